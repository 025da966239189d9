package fm.libro.mvi

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * A screen's view model: actions come in through submitAction, state goes out as uiState and
 * one-off effects through effect, each delivered to one collector once.
 */
abstract class BaseViewModel<S : UiState, A : UiAction, E : UiEffect> : ViewModel() {

    // Lazy, so initState runs once the subclass is constructed.
    private val state by lazy { MutableStateFlow(initState()) }
    /**
     * A read-only view; state changes only through submitState.
     */
    val uiState: StateFlow<S>
        get() = state

    /**
     * With BUFFERED capacity, trySend drops an effect once the buffer is full instead of waiting.
     */
    private val effects = Channel<E>(Channel.BUFFERED)
    val effect: Flow<E> = effects.receiveAsFlow()

    abstract fun initState(): S

    abstract fun handleAction(action: A)

    fun submitAction(action: A) {
        handleAction(action)
    }

    fun submitState(reducer: (S) -> S) {
        // update can run the reducer more than once under concurrent updates, so reducers must
        // have no side effects.
        state.update(reducer)
    }

    /**
     * Safe from any thread; effects wait in the buffer until collected.
     */
    fun submitEffect(effect: E) {
        effects.trySend(effect)
    }
}
