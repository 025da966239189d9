/*
 * Footer adapter that turns each Paging LoadState into a GenericLoadState published on a
 * StateFlow. Every bind rewrites that flow, and the item built by setData holds the same flow, so
 * the bound layout can observe changes through it. Errors wrapped in a PagingNetworkThrowable pick
 * network- or service-specific text, and any other error uses the general text.
 */
package fm.libro.presentation.adapters

import android.view.ViewGroup

import androidx.paging.LoadState

import fm.libro.domain.repository.paging.PagingNetworkThrowable
import fm.libro.presentation.R
import fm.libro.presentation.utils.getViewDataBinding
import fm.libro.rest.response.NetworkResponse
import fm.libro.rest.response.ServiceFailure

import kotlinx.coroutines.flow.MutableStateFlow

class BindableGenericLoadStateAdapter(
    private val errorText: CharSequence,
    private val networkErrorText: CharSequence,
    private val serviceErrorText: CharSequence,
) : BindableLoadStateAdapter<Any, BindableGenericLoadStateItem>() {

    /**
     * Starts as Success and is shared with every item that toBindableItem builds.
     */
    val state: MutableStateFlow<GenericLoadState> = MutableStateFlow(GenericLoadState.Success)

    override fun setData(data: Any) {
        item = data.toBindableItem()
    }

    override fun onBindViewHolder(holder: BindableRecyclerViewHolder, loadState: LoadState) {
        item?.bind(holder.binding)
        bindLoadState(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ) = BindableRecyclerViewHolder(parent.getViewDataBinding(layoutId()))

    override fun bindLoadState(loadState: LoadState) {
        state.value = when (loadState) {
            is LoadState.Loading -> GenericLoadState.Loading
            is LoadState.Error -> {
                // An error that is not a PagingNetworkThrowable casts to null, so it falls through
                // to the general errorText.
                when ((loadState.error as? PagingNetworkThrowable)?.response) {
                    is NetworkResponse.NetworkFailure -> GenericLoadState.Error(networkErrorText)
                    is ServiceFailure -> GenericLoadState.Error(serviceErrorText)
                    else -> GenericLoadState.Error(errorText)
                }
            }
            else -> GenericLoadState.Success
        }
    }

    /**
     * The data value is ignored, so only the shared state flow reaches the item.
     */
    override fun Any.toBindableItem() = BindableGenericLoadStateItem(state)

    override fun layoutId() = R.layout.item_load_state_footer
}
