/*
 * Page sizes used when fetching playlists, a single playlist and the wishlist from the network.
 */
package fm.libro.domain.repository

const val PLAYLISTS_NETWORK_PAGE_SIZE = 24
const val PLAYLIST_NETWORK_PAGE_SIZE = 24
const val WISHLIST_NETWORK_PAGE_SIZE = 24
