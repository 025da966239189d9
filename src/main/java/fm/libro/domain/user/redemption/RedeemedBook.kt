/*
 * Holds the details of one redeemed book as an immutable data class: text, cover, catalog and
 * audio info, genres, recommendations and user metadata. Subtitle, lead, series and seriesNum
 * default to null, so callers may omit them, and the dates stay plain strings.
 */
package fm.libro.domain.user.redemption

import fm.libro.domain.book.AudioInfo
import fm.libro.domain.book.CatalogInfo
import fm.libro.domain.book.Genre
import fm.libro.domain.book.Recommendation
import fm.libro.domain.book.UserMetadata

data class RedeemedBook(
    val isbn: Long,
    val title: String,
    val subtitle: String? = null,
    val authors: List<String>,
    val coverUrl: String,
    val catalogInfo: CatalogInfo,
    val audioInfo: AudioInfo,
    val publisher: String,
    val description: String,
    val lead: String? = null,
    val abridged: Boolean,
    val series: String? = null,
    val seriesNum: Int? = null,
    val genres: List<Genre>,
    val recommendations: List<Recommendation>,
    val userMetadata: UserMetadata,
    val publicationDate: String,
    val createdAt: String,
    val updatedAt: String
)
