package fm.libro.presentation.utils

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import fm.libro.presentation.adapters.BindableAdapter

/**
 * Shown when visible, otherwise gone.
 */
@BindingAdapter("visible")
fun setVisibility(view: View, visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Puts the adapter on the list once and hands it the data; a null adapter leaves the list empty.
 */
@BindingAdapter("adapter", "data")
fun <T> setRecyclerViewData(recyclerView: RecyclerView, adapter: BindableAdapter<T>?, data: T) {
    // Compared by identity, so rebinding the same adapter leaves it in place and only the new data
    // goes through.
    if (recyclerView.adapter !== adapter) {
        recyclerView.adapter = adapter as RecyclerView.Adapter<*>?
    }
    // A null adapter also clears the list's adapter above, and the data is dropped.
    adapter?.setData(data)
}

/**
 * Tints the image with the color; null removes the tint.
 */
@BindingAdapter("imageTint")
fun setImageTintValue(view: ImageView, color: Int?) {
    view.imageTintList = color?.let { ColorStateList.valueOf(it) }
}

/**
 * Inflates a data-binding layout as a child of this group, not attached to it.
 */
fun ViewGroup.getViewDataBinding(@LayoutRes layoutId: Int): ViewDataBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, false)
