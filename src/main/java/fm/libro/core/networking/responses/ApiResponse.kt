package fm.libro.core.networking.responses

/**
 * Gson maps the JSON "data" field onto this wrapper.
 */
data class ApiResponse<T>(
        val data: T)
