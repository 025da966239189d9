/*
 * Defines the kinds of row a paged collection list can hold: a header, a description, a sort and
 * filter bar, and one row per book. Because the class is sealed, code that renders rows can match
 * on every kind without an else branch.
 */
package fm.libro.domain.repository.paging

import fm.libro.core.networking.responses.ApiSortFilterContent
import fm.libro.domain.book.CatalogInfo

/**
 * The rows of a collection or search list; fields keep the API's values.
 */
sealed class AudiobookCollectionPagingItem {

    /**
     * Only the name is required. Banner colors, image, share link and analytics id may each be
     * missing.
     */
    data class AudiobookCollectionHeaderItem(
        val name: String,
        val bannerColors: String?,
        val imageUrl: String?,
        val shareUrl: String?,
        val analyticsId: String?,
    ) : AudiobookCollectionPagingItem()

    data class AudiobookCollectionDescriptionItem(
        val description: String,
        val bannerColor: String?,
    ) : AudiobookCollectionPagingItem()

    data class AudiobookCollectionSortFilterItem(
        val sortFilterContent: ApiSortFilterContent,
    ) : AudiobookCollectionPagingItem()

    data class AudiobookCollectionBookItem(
        val isbn: Long,
        val title: String,
        val authors: List<String>,
        val catalogInfo: CatalogInfo?,
    ) : AudiobookCollectionPagingItem()
}
