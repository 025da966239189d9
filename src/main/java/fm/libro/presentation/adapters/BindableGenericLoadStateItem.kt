package fm.libro.presentation.adapters

import fm.libro.presentation.BR
import fm.libro.presentation.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The footer row; its layout observes state, so the footer follows each change of load state.
 */
class BindableGenericLoadStateItem(
    val state: MutableStateFlow<GenericLoadState>
) : BindableItem(R.layout.item_load_state_footer, BR.item)
