package fm.libro.presentation.screens.nowplaying.dialog

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import fm.libro.presentation.di.componentViewModelFactory
import fm.libro.presentation.di.generatedComponent

/**
 * Written in place of Hilt's generated base of [BookmarkListFragment]: injects it on attach and
 * builds its view models with the component's factory.
 */
abstract class Hilt_BookmarkListFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Injects after super.onAttach; the cast fails unless the component implements this fragment's
     * injector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.generatedComponent as BookmarkListFragment_GeneratedInjector)
            .injectBookmarkListFragment(this as BookmarkListFragment)
    }

    /**
     * View models asked of this fragment come from the component's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireContext().componentViewModelFactory
}
