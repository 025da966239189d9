package fm.libro.core.networking.responses

/**
 * One page of a collection's books with the collection's header fields; search results leave the
 * header fields out.
 */
data class ApiAudiobookCollection(
        val page: Int,
        val totalPages: Int,
        val name: String,
        val bannerColor: String?,
        val imageUrl: String?,
        val shareUrl: String?,
        val analyticsId: String?,
        val description: String?,
        val sortFilterContent: ApiSortFilterContent?,
        val books: List<ApiBook>)
