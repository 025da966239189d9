/*
 * Saves a bookmark, identified by ISBN, track index, seconds into the track and a note, through
 * the action repository.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fm.libro.core.DispatcherProvider
import fm.libro.domain.repository.ActionRepo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookmarkDialogViewModel @Inject constructor(
    private val actionRepo: ActionRepo,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    fun createBookmark(
        isbn: Long,
        trackIndex: Int,
        trackSeconds: Float,
        note: String,
    ) {
        // The write runs in a coroutine on the context that dispatchers.onIo builds from
        // viewModelScope, so createBookmark returns before the repository call finishes.
        CoroutineScope(dispatchers.onIo(viewModelScope)).launch {
            actionRepo.createBookmark(isbn, trackIndex, trackSeconds, note)
        }
    }

}
