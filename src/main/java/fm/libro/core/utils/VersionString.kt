package fm.libro.core.utils

/**
 * The app version as the API is told it, such as "1.0.0 (1)".
 */
fun getVersionString(versionName: String, versionCode: Long) = "$versionName ($versionCode)"
