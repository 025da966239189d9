package fm.libro.data.networking

/**
 * The library service of the API.
 */
interface LibraryApi
