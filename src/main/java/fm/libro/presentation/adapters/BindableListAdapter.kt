/*
 * ListAdapter that maps domain values to BindableItems and binds each one through data binding.
 * Each item's layoutId also serves as its view type, so onCreateViewHolder inflates that layout
 * directly. The holder receives attach and detach calls and acts as the binding's lifecycle owner.
 */
package fm.libro.presentation.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import fm.libro.presentation.utils.getViewDataBinding

abstract class BindableListAdapter<D, T : BindableItem> (
    differ: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BindableRecyclerViewHolder>(differ), BindableAdapter<List<D>?> {

    override fun setData(data: List<D>?) {
        // A null list submits an empty list, which clears the adapter.
        submitList(data?.map { it.toBindableItem() }.orEmpty())
    }

    override fun getItemViewType(position: Int) = getItem(position).layoutId

    override fun onBindViewHolder(holder: BindableRecyclerViewHolder, position: Int) {
        getItem(position).bind(holder.binding)
        holder.binding.lifecycleOwner = holder
        // Applies the new variable now rather than waiting for the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int) =
        BindableRecyclerViewHolder(parent.getViewDataBinding(layoutId))

    override fun onViewAttachedToWindow(holder: BindableRecyclerViewHolder) {
        holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: BindableRecyclerViewHolder) {
        holder.markDetach()
    }

    abstract fun D.toBindableItem(): T
}
