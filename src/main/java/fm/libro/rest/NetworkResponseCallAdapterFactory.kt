/*
 * Retrofit asks get about each service method; on a match the method's Call is wrapped so that
 * enqueue and execute turn the raw Response or failure into a NetworkResponse carried inside
 * Response.success. The rest of the Call contract passes straight to the wrapped call.
 */
package fm.libro.rest

import fm.libro.rest.response.NetworkResponse
import fm.libro.rest.response.ServiceFailure
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit service methods return NetworkResponse<T>: every outcome of the call becomes a
 * successful Response holding the matching NetworkResponse, so suspend callers never see an
 * exception.
 */
class NetworkResponseCallAdapterFactory : CallAdapter.Factory() {

    /**
     * A suspend method declared to return NetworkResponse<User> reaches this method as
     * Call<NetworkResponse<User>>; returning null for any other shape lets Retrofit try its next
     * adapter factory.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != NetworkResponse::class.java) return null
        // In that example bodyType is User, the type the converter decodes, which Retrofit learns
        // through responseType.
        val bodyType = getParameterUpperBound(0, callType as ParameterizedType)

        return object : CallAdapter<Any, Call<NetworkResponse<Any>>> {
            override fun responseType() = bodyType
            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any>> = NetworkResponseCall(call)
        }
    }

    private class NetworkResponseCall<T : Any>(private val delegate: Call<T>) : Call<NetworkResponse<T>> {

        override fun enqueue(callback: Callback<NetworkResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@NetworkResponseCall, Response.success(response.toNetworkResponse()))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // An IOException, such as a lost connection or a timeout, becomes
                    // NetworkFailure; any other throwable becomes UnknownFailure.
                    val result = if (t is IOException) NetworkResponse.NetworkFailure(t) else NetworkResponse.UnknownFailure(t)
                    callback.onResponse(this@NetworkResponseCall, Response.success(result))
                }
            })
        }

        private fun Response<T>.toNetworkResponse(): NetworkResponse<T> {
            val body = body()
            // The status is checked before the body, so an error response such as 404 yields
            // ServiceFailure(404) whatever it carries, and a success with no body, such as 204,
            // yields SuccessNoBody.
            return when {
                !isSuccessful -> ServiceFailure(code())
                body == null -> NetworkResponse.SuccessNoBody
                else -> NetworkResponse.SuccessWithBody(body)
            }
        }

        override fun execute(): Response<NetworkResponse<T>> = Response.success(delegate.execute().toNetworkResponse())
        /**
         * The clone wraps a clone of the delegate, so the copy keeps the same mapping.
         */
        override fun clone(): Call<NetworkResponse<T>> = NetworkResponseCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
