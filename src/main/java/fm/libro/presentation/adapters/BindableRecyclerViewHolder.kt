/*
 * Gives each list row its own lifecycle so that data-bound observers follow the row. The lifecycle
 * is INITIALIZED at creation, STARTED while the row is attached and CREATED once it is detached.
 */
package fm.libro.presentation.adapters

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

class BindableRecyclerViewHolder(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root),
    LifecycleOwner {

    override val lifecycle = LifecycleRegistry(this)

    init {
        lifecycle.currentState = Lifecycle.State.INITIALIZED
    }

    fun markAttach() {
        lifecycle.currentState = Lifecycle.State.STARTED
    }

    fun markDetach() {
        // Dropping to CREATED rather than DESTROYED lets a recycled holder start again when it is
        // reattached.
        lifecycle.currentState = Lifecycle.State.CREATED
    }
}
