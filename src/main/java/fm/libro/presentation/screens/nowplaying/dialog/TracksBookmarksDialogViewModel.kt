/*
 * Tells the dialog to close: each dismiss() call sets a new Event on the dismiss LiveData, which
 * starts out as null.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import fm.libro.core.utils.Event

class TracksBookmarksDialogViewModel: ViewModel() {

    val dismiss = MutableLiveData<Event<Any?>>(null)

    fun dismiss() {
        dismiss.value = Event(Any())
    }

}
