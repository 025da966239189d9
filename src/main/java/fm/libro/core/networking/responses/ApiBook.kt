package fm.libro.core.networking.responses

import fm.libro.domain.book.CatalogInfo

/**
 * A book as lists carry it; wishlist books come without catalogInfo.
 */
data class ApiBook(
        val isbn: Long,
        val title: String,
        val authors: List<String>,
        val catalogInfo: CatalogInfo?)
