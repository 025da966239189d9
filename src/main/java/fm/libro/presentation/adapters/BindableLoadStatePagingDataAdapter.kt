/*
 * Paging adapter that adds a load-state footer and turns combined load states into a
 * GenericViewState for subclasses. setData gives the same flow to the footer and to the paging
 * base. Callers attach concatAdapter rather than this adapter so that the footer shows. Refresh is
 * classified first: Loading, or an error chosen by its PagingNetworkThrowable response; otherwise
 * the append state decides between a content-visible error and Loaded.
 */
package fm.libro.presentation.adapters

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil

import fm.libro.domain.repository.paging.PagingNetworkThrowable
import fm.libro.presentation.customviews.ContentVisibleNetworkError
import fm.libro.presentation.customviews.ContentVisibleOtherError
import fm.libro.presentation.customviews.GenericViewState
import fm.libro.presentation.customviews.Loaded
import fm.libro.presentation.customviews.Loading
import fm.libro.presentation.customviews.NetworkError
import fm.libro.presentation.customviews.OtherError
import fm.libro.rest.response.NetworkResponse
import fm.libro.rest.response.ServiceFailure

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BindableLoadStatePagingDataAdapter<D : Any, T : BindableItem>(
    dispatcher: CoroutineDispatcher,
    differ: DiffUtil.ItemCallback<T>,
    private val errorText: CharSequence,
    private val networkErrorText: CharSequence,
    private val serviceErrorText: CharSequence,
) : BindablePagingDataAdapter<D, T>(dispatcher, differ) {

    /**
     * Declared before concatAdapter because property initializers run in order and
     * withLoadStateFooter needs this value.
     */
    private val loadStateAdapter = BindableGenericLoadStateAdapter(errorText, networkErrorText, serviceErrorText)
    val concatAdapter: ConcatAdapter = withLoadStateFooter(loadStateAdapter)
    private val viewState: MutableStateFlow<GenericViewState> = MutableStateFlow(Loading)

    override fun setData(data: Flow<PagingData<D>>) {
        // The footer ignores the flow itself and only builds its item around its own state flow.
        loadStateAdapter.setData(data)
        super.setData(data)
    }

    override fun onLoadStateChanged(loadState: CombinedLoadStates) {
        when (loadState.refresh) {
            is LoadState.Loading -> onLoadStateChanged(Loading)
            is LoadState.Error -> when ((loadState.refresh as LoadState.Error).error.run { (this as? PagingNetworkThrowable)?.response }) {
                is NetworkResponse.NetworkFailure -> onLoadStateChanged(NetworkError(networkErrorText))
                is ServiceFailure -> onLoadStateChanged(OtherError(serviceErrorText))
                else -> onLoadStateChanged(OtherError(errorText))
            }
            else -> when (((loadState.append as? LoadState.Error)
                ?.error as? PagingNetworkThrowable)?.response) {
                is NetworkResponse.NetworkFailure -> onLoadStateChanged(ContentVisibleNetworkError)
                else -> onLoadStateChanged(if (loadState.append is LoadState.Error) ContentVisibleOtherError else Loaded)
            }
        }
    }

    /**
     * No-op hook that subclasses override to receive each classified state.
     */
    open fun onLoadStateChanged(viewState: GenericViewState) {
    }
}
