package fm.libro.domain.repository.paging

/**
 * The rows of the playlist list; bookstore is the curating bookstore's logo file name.
 */
sealed class PlaylistsPagingItem {

    /**
     * id is a String, unlike the Long isbn of book rows.
     */
    data class PlaylistItem(
        val id: String,
        val name: String,
        val imageUrl: String?,
        val bookstore: String?,
    ) : PlaylistsPagingItem()
}
