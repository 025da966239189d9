package fm.libro.domain.repository.paging

/**
 * A wishlist row.
 */
data class WishlistPagingItem(
    val isbn: Long,
    val title: String,
    val authors: List<String>,
)
