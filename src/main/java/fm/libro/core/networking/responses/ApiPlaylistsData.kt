package fm.libro.core.networking.responses

/**
 * One page of the playlist list.
 */
data class ApiPlaylistsData(
        val page: Int,
        val totalPages: Int,
        val playlists: List<ApiPlaylist>)
