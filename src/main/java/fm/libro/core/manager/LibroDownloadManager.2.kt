package fm.libro.core.manager

private const val TITLE_LIMIT = 25
/**
 * Five minutes: 5 * 60 * 1000 = 300000 milliseconds.
 */
private const val UNZIP_TIMEOUT_MILLIS = 5 * 60 * 1000L
