/*
 * Holds the intro dialog's navigation state: a cancel click posts a back-press event that the
 * dialog observes and acts on.
 */
package fm.libro.presentation.screens.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fm.libro.logger.LogUtils
import fm.libro.navigation.NavEvent
import javax.inject.Inject

class LibraryIntroDialogViewModel @Inject constructor(
    private val logUtils: LogUtils
) : ViewModel() {

    val navEvent = MutableLiveData<NavEvent>()

    fun onCancelClick() {
        navEvent.postValue(NavEvent.BackPress())

    }

    /**
     * The dialog passes this to navigate as the error callback.
     */
    fun logNavigationError(error: Exception, message: String) {
        logUtils.logSafeNavException(error, message)
    }
}
