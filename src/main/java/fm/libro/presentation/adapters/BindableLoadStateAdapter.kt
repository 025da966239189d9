/*
 * Generic LoadStateAdapter that holds one BindableItem built by setData. Each bind first passes
 * the holder's binding to that item, if there is one. It then calls bindLoadState so a subclass
 * can react to the new LoadState, and the layout comes from layoutId.
 */
package fm.libro.presentation.adapters

import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

import fm.libro.presentation.utils.getViewDataBinding

abstract class BindableLoadStateAdapter<D, T : BindableItem> : LoadStateAdapter<BindableRecyclerViewHolder>(), BindableAdapter<D> {

    /**
     * Stays null until setData runs, and until then binding skips the item.
     */
    var item: T? = null

    override fun setData(data: D) {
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

    abstract fun layoutId(): Int

    abstract fun D.toBindableItem(): T

    abstract fun bindLoadState(loadState: LoadState)
}
