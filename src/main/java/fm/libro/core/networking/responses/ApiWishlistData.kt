package fm.libro.core.networking.responses

/**
 * Wraps one ApiWishlist under the field wishlist.
 */
data class ApiWishlistData(
        val wishlist: ApiWishlist)
