/*
 * Shows a complete list of domain items as data-bound rows. setData maps every element through
 * toBindableItem into items and redraws all rows. Each row's layout id serves as its view type.
 */
package fm.libro.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fm.libro.presentation.utils.getViewDataBinding

abstract class BindableRecyclerViewAdapter<D, T : BindableItem> :
    RecyclerView.Adapter<BindableRecyclerViewHolder>(), BindableAdapter<List<D>?> {
    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder, but assigning it directly
     * notifies nothing.
     */
    var items: List<T> = emptyList()

    @Suppress("NotifyDataSetChanged")
    override fun setData(data: List<D>?) {
        // Null input clears the list, giving zero rows.
        items = data?.map { it.toBindableItem() } ?: emptyList()
        // Rebinds every row without diffing, so even a one-item change redraws the whole list.
        notifyDataSetChanged()
    }

    abstract fun D.toBindableItem(): T

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int) =
        BindableRecyclerViewHolder(parent.getViewDataBinding(layoutId))

    override fun onViewAttachedToWindow(holder: BindableRecyclerViewHolder) {
        holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: BindableRecyclerViewHolder) {
        holder.markDetach()
    }

    override fun onBindViewHolder(holder: BindableRecyclerViewHolder, position: Int) {
        items[position].bind(holder.binding)
        holder.binding.lifecycleOwner = holder
        holder.binding.executePendingBindings()
    }
}
