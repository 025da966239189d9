package fm.libro.domain.book

/**
 * A book's store listing, passed through from the API as it comes.
 */
data class CatalogInfo(
    val price: String?,
    val currency: String?,
)
