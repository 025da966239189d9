/*
 * Holds one book's ISBN together with the URL of its cover image.
 */
package fm.libro.core.db.entities.book

data class BookCover(
    val isbn: Long,
    val coverUrl: String,
)
