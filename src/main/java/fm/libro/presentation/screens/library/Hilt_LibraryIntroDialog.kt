package fm.libro.presentation.screens.library

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import fm.libro.mvi.AnimatedBottomSheetDialogFragment
import fm.libro.presentation.di.componentViewModelFactory
import fm.libro.presentation.di.generatedComponent

/**
 * Written in place of Hilt's generated base of [LibraryIntroDialog]: injects it on attach and
 * builds its view models with the component's factory.
 */
abstract class Hilt_LibraryIntroDialog : AnimatedBottomSheetDialogFragment() {

    /**
     * Injects after super.onAttach; the cast fails unless the component implements this dialog's
     * injector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.generatedComponent as LibraryIntroDialog_GeneratedInjector)
            .injectLibraryIntroDialog(this as LibraryIntroDialog)
    }

    /**
     * View models asked of this dialog come from the component's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireContext().componentViewModelFactory
}
