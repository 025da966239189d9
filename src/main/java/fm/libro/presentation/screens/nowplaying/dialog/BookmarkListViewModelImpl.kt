/*
 * Drives the bookmark list: init collects the book's bookmarks, pairs each with its track title
 * and publishes the rows through data and emptyVisibility. The view refers to rows by their
 * position in data, and deleteBookmark turns that position into a bookmark id for the repository
 * delete. Playback first checks the bookmark's track index against the book's tracks, then either
 * starts the audio controller and posts a pop-back NavEvent or submits an error-dialog effect.
 * Loading, validation and playback all use the ISBN read from saved state at construction.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import fm.libro.core.DispatcherProvider
import fm.libro.core.controllers.AudioController
import fm.libro.core.db.entities.junctions.librarybook.bookmark.Bookmark
import fm.libro.core.utils.Event
import fm.libro.domain.repository.ActionRepo
import fm.libro.domain.repository.LibraryRepo
import fm.libro.lib.ui.compose.UiText
import fm.libro.logger.LogUtils
import fm.libro.navigation.NavEvent
import fm.libro.presentation.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BookmarkListViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val audioController: AudioController,
    private val libraryRepo: LibraryRepo,
    private val actionRepo: ActionRepo,
    private val dispatchers: DispatcherProvider,
    private val logUtils: LogUtils,
) : BookmarkListViewModel() {

    /**
     * A missing ISBN argument falls back to 0L instead of failing construction.
     */
    private val isbn: Long = savedStateHandle[ISBN] ?: 0L

    val navEvent = MutableLiveData<NavEvent>()
    val data = MutableStateFlow<List<BookmarkWithTrackName>>(emptyList())
    /**
     * Receives the row index from invalidateDelete, wrapped in an Event.
     */
    val invalidateBookmark = MutableLiveData<Event<Int>>()
    val emptyVisibility = MutableStateFlow(false)

    override fun initState(): State {
        return State
    }

    override fun handleAction(action: Action) {
        when (action) {
            is Action.OnNavigationError -> {
                logNavigationError(action.error, action.message)
            }
        }
    }

    /**
     * The track list is read once before collecting, so every later bookmark emission is mapped
     * against that same snapshot; distinctUntilChanged skips an emission equal to the previous
     * list.
     */
    fun init(scope: CoroutineScope) {
        scope.launch {
            val tracks = libraryRepo.getTracksForBook(isbn)

            libraryRepo.getBookmarks(isbn)
                .distinctUntilChanged()
                .onEach { bookmarks ->
                    data.value = bookmarks.map { bookmark ->
                        val track = tracks.getOrNull(bookmark.trackIndex)
                        BookmarkWithTrackName(
                            bookmark = bookmark,
                            trackName = track?.trackTitle?.title,
                        )
                    }
                    emptyVisibility.value = bookmarks.isEmpty()
                }
                .launchIn(scope)
        }
    }

    /**
     * bookmarkIndex must be a valid position in data at call time, because the id is looked up in
     * the captured snapshot inside the coroutine.
     */
    fun deleteBookmark(bookmarkIndex: Int) {
        // The index refers to the list as it was shown when the delete was requested.
        val currentList = data.value
        CoroutineScope(dispatchers.onIo(viewModelScope)).launch {
            val bookmarkId = currentList[bookmarkIndex].bookmark.id
            actionRepo.deleteBookmark(bookmarkId)
        }
    }

    fun invalidateDelete(bookmarkIndex: Int) {
        invalidateBookmark.postValue(Event(bookmarkIndex))
    }

    /**
     * True when the book has more tracks than trackIndex: with 3 tracks, index 2 passes and index
     * 3 fails. The tracks are fetched again on each call.
     */
    private suspend fun validateTrackIndex(trackIndex: Int): Boolean {
        return libraryRepo.getTracksForBook(isbn).size > trackIndex
    }

    fun playSelectedBookmark(bookmark: Bookmark) {
        // postValue is used for navEvent because this block runs on the io dispatcher rather than
        // the main thread.
        viewModelScope.launch(dispatchers.io()) {
            if (validateTrackIndex(bookmark.trackIndex)) {
                audioController.playSelectedTrackAndPosition(
                    isbn,
                    true,
                    bookmark.trackIndex,
                    bookmark.trackSeconds,
                )
                // Pops back only after playback of the bookmarked track and position has been
                // requested.
                navEvent.postValue(NavEvent.PopBack())
            } else {
                showErrorDialog(
                    UiText.StringResource(R.string.bookmark_list_invalid_title),
                    UiText.StringResource(R.string.bookmark_list_invalid_body),
                )
            }
        }
    }

    private fun showErrorDialog(title: UiText, message: UiText) {
        submitEffect(Effect.ShowErrorDialog(title, message))
    }

    /**
     * Also reached through handleAction when an OnNavigationError action arrives.
     */
    fun logNavigationError(error: Exception, message: String) {
        logUtils.logSafeNavException(error, message)
    }
}
