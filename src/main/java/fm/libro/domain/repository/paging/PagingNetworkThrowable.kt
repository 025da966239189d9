/*
 * Throwable that wraps a failed NetworkResponse so that paging can report it as LoadResult.Error.
 */
package fm.libro.domain.repository.paging

import fm.libro.rest.response.NetworkResponse

data class PagingNetworkThrowable(
    val response: NetworkResponse<*>
) : Throwable()
