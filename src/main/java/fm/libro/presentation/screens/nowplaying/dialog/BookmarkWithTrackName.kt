/*
 * Pairs a bookmark with its track name, which may be null.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import fm.libro.core.db.entities.junctions.librarybook.bookmark.Bookmark

data class BookmarkWithTrackName(
    val bookmark: Bookmark,
    val trackName: String?
)
