package fm.libro.presentation.screens.nowplaying.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import fm.libro.core.book.track.Track
import fm.libro.domain.repository.LibraryRepo

/**
 * The tracks of the book whose isbn is in the arguments, read once.
 */
class TrackListViewModel(
    savedStateHandle: SavedStateHandle,
    private val libraryRepo: LibraryRepo,
) : ViewModel() {

    /**
     * Without the argument isbn is 0, and the tracks of book 0 are asked for rather than failing.
     */
    private val isbn: Long = savedStateHandle[ISBN] ?: 0L

    val tracks: LiveData<List<Track>> = liveData { emit(libraryRepo.getTracksForBook(isbn)) }
}
