package fm.libro.presentation.utils

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The binding of the fragment's current view, made by factory once per view. A data binding gets
 * the view's lifecycle owner, so the flows it observes update it while the view lives.
 */
fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var binding: T? = null
    return ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        // A new view after the old one is destroyed has a different root, so the cached binding is
        // replaced rather than reused.
        binding?.takeIf { it.root === view } ?: factory(view).also {
            (it as? ViewDataBinding)?.lifecycleOwner = fragment.viewLifecycleOwner
            binding = it
        }
    }
}
