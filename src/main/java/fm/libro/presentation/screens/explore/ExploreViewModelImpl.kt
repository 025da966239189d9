package fm.libro.presentation.screens.explore

import fm.libro.mvi.BaseViewModel
import fm.libro.mvi.UiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The explore toolbar's state: whether the bat cave and the bookstore show, and the bookstore's
 * icon. The toolbar sends no actions; its icons submit navigation effects.
 */
class ExploreViewModelImpl @Inject constructor() :
    BaseViewModel<ExploreViewModelImpl.ToolbarState, Nothing, Effect>() {

    val batCaveVisible = MutableStateFlow(false)

    // Data binding observes this flow, so it is mutable and public.
    val toolbarState = MutableStateFlow(initState())

    /**
     * The same default seeds toolbarState, so it starts with the bookstore hidden and no icon
     * path.
     */
    override fun initState() = ToolbarState()

    /**
     * Nothing has no values, so this can never be called.
     */
    override fun handleAction(action: Nothing) = Unit

    data class ToolbarState(
        val bookstoreVisible: Boolean = false,
        val bookstoreIconPath: String? = null,
    ) : UiState
}
