package fm.libro.presentation.screens.nowplaying.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import fm.libro.presentation.di.componentViewModelFactory
import fm.libro.presentation.di.generatedComponent

/**
 * Written in place of Hilt's generated base of [BookmarkDialog]: injects it on attach and builds
 * its view models with the component's factory.
 */
abstract class Hilt_BookmarkDialog : DialogFragment() {

    /**
     * Injects after super.onAttach; the cast fails unless the component implements this dialog's
     * injector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.generatedComponent as BookmarkDialog_GeneratedInjector)
            .injectBookmarkDialog(this as BookmarkDialog)
    }

    /**
     * View models asked of this dialog come from the component's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireContext().componentViewModelFactory
}
