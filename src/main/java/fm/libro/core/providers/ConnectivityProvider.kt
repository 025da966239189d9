package fm.libro.core.providers

/**
 * Network connectivity for the sort and filter screen.
 */
interface ConnectivityProvider
