/*
 * Shows a paged stream of domain items as data-bound list rows by collecting the stream in a
 * coroutine scope the adapter owns, and reports paging load states to subclasses. Each setData
 * call cancels the previous scope and launches two collectors. One converts each page to bindable
 * items through toBindableItem and submits them. The other forwards loadStateFlow to
 * onLoadStateChanged. Each row's view type is its layout id, and each holder's lifecycle follows
 * its attachment to the window.
 */
package fm.libro.presentation.adapters

import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import fm.libro.presentation.utils.getViewDataBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BindablePagingDataAdapter<D : Any, T : BindableItem>(
    private val dispatcher: CoroutineDispatcher,
    differ: DiffUtil.ItemCallback<T>,
) : PagingDataAdapter<T, BindableRecyclerViewHolder>(differ), BindableConcatAdapter<Any?> {

    /**
     * Owns the current collectors and is null until the first setData call, so replacing it is the
     * only way they get stopped.
     */
    private var dataScope: CoroutineScope? = null

    open fun setData(data: Flow<PagingData<D>>) {
        // Each call cancels the previous call's collectors and starts new ones in a fresh scope,
        // so calling setData again replaces the collectors rather than adding to them.
        dataScope?.cancel()
        val scope = CoroutineScope(dispatcher).also { dataScope = it }
        scope.launch {
            // collectLatest cancels a submitData still suspended on an older PagingData as soon as
            // a newer one arrives.
            data.collectLatest { pagingData ->
                submitData(pagingData.map { it.toBindableItem() })
            }
        }

        scope.launch {
            // Collected in the same scope as the data, so both collectors stop together on the
            // next setData.
            loadStateFlow.collect {
                onLoadStateChanged(it)
            }
        }
    }

    abstract fun onLoadStateChanged(loadState: CombinedLoadStates)

    abstract fun D.toBindableItem(): T

    /**
     * The layout id doubles as the view type, so onCreateViewHolder inflates straight from it, and
     * a null (not yet loaded) item yields 0.
     */
    override fun getItemViewType(position: Int) = getItem(position)?.layoutId ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int) =
        BindableRecyclerViewHolder(parent.getViewDataBinding(layoutId))

    override fun onViewAttachedToWindow(holder: BindableRecyclerViewHolder) {
        holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: BindableRecyclerViewHolder) {
        holder.markDetach()
    }

    override fun onBindViewHolder(holder: BindableRecyclerViewHolder, position: Int) {
        // A position whose item is not loaded yet is left unbound.
        getItem(position)?.let { bindableItem ->
            bindableItem.bind(holder.binding)
            holder.binding.lifecycleOwner = holder
            // Applies the bindings now instead of on the next frame, so the row shows its final
            // content when measured.
            holder.binding.executePendingBindings()
        }
    }

    override fun setData(data: Any?) {
        // A non-Flow argument throws ClassCastException here, but a flow of the wrong element type
        // only fails later, during mapping.
        @Suppress("UNCHECKED_CAST")
        setData(data as Flow<PagingData<D>>)
    }

    // Only a load state adapter is attached (as footer); any other adapter is ignored.
    override fun concat(adapter: RecyclerView.Adapter<*>): ConcatAdapter =
        if (adapter is LoadStateAdapter<*>) {
            // withLoadStateFooter also feeds this adapter's load states to the footer.
            withLoadStateFooter(adapter)
        } else {
            ConcatAdapter(this)
        }
}
