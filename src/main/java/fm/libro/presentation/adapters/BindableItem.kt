/*
 * Base for items shown through data binding: bind keeps the binding and sets the item as the
 * layout variable variableId.
 */
package fm.libro.presentation.adapters

import androidx.databinding.ViewDataBinding

abstract class BindableItem(
    open val layoutId: Int,
    open val variableId: Int,
) {
    var binding: ViewDataBinding? = null
    open fun bind(binding: ViewDataBinding) {
        this.binding = binding
        binding.setVariable(variableId, this)
    }
}
