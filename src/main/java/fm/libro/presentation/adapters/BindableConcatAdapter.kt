/*
 * A bindable adapter that can also be joined with another adapter into a ConcatAdapter.
 */
package fm.libro.presentation.adapters

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

interface BindableConcatAdapter<T> : BindableAdapter<T> {
    fun concat(adapter: RecyclerView.Adapter<*>): ConcatAdapter
}
