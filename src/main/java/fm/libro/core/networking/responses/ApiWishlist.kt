package fm.libro.core.networking.responses

/**
 * One page of the user's wishlist.
 */
data class ApiWishlist(
        val books: List<ApiBook>,
        val page: Int,
        val totalPages: Int)
