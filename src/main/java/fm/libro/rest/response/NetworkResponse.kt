package fm.libro.rest.response

import java.io.IOException

/**
 * Outcome of an API call, as the call adapter reports it: a body, a body-less success, a failure
 * to reach the server, a server error with its HTTP code, or any other failure.
 */
sealed class NetworkResponse<out T> {
    /**
     * T is covariant, so the Nothing-typed outcomes fit any NetworkResponse<T>.
     */
    data class SuccessWithBody<T>(val body: T) : NetworkResponse<T>()
    data object SuccessNoBody : NetworkResponse<Nothing>()
    data class NetworkFailure(val error: IOException) : NetworkResponse<Nothing>()
    /**
     * Any failure that is not an IOException.
     */
    data class UnknownFailure(val error: Throwable) : NetworkResponse<Nothing>()
}

/**
 * The server answered with an error status; code is that HTTP status.
 */
data class ServiceFailure(val code: Int?) : NetworkResponse<Nothing>()
