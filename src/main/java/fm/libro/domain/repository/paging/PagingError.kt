/*
 * Throwable that carries a string resource for display and a retry flag.
 */
package fm.libro.domain.repository.paging

import androidx.annotation.StringRes

open class PagingError(
    @param:StringRes val stringRes: Int,
    val retry: Boolean,
) : Throwable()
