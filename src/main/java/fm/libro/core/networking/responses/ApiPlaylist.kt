package fm.libro.core.networking.responses

/**
 * A playlist entry; bookstore is set only for playlists a bookstore curates.
 */
data class ApiPlaylist(
        val playlistId: String,
        val name: String,
        val imageUrl: String?,
        val bookstore: ApiBookstore?)
