package fm.libro.presentation.screens.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fm.libro.core.utils.Event
import javax.inject.Inject

class DetailViewModelImpl @Inject constructor() : ViewModel() {

    /**
     * A share request, handled once by the screen that shares the book.
     */
    val shareEvent = MutableLiveData<Event<Any?>>(null)

    fun share() {
        // A new Event on each call, so each share is handled once even though the payload carries
        // nothing.
        shareEvent.value = Event(Any())
    }
}
