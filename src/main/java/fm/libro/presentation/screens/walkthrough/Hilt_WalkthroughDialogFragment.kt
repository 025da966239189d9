package fm.libro.presentation.screens.walkthrough

import androidx.lifecycle.ViewModelProvider
import fm.libro.mvi.BaseViewModel
import fm.libro.mvi.ComposeBottomSheetDialogFragment
import fm.libro.presentation.di.componentViewModelFactory

/**
 * Written in place of Hilt's generated base of [WalkthroughDialogFragment], generic as that class
 * declares it. The fragment has no injected members (and no injector); its view models are built
 * with the component's factory.
 */
abstract class Hilt_WalkthroughDialogFragment<VM : BaseViewModel<*, *, *>> : ComposeBottomSheetDialogFragment<VM>() {

    /**
     * With no injector there is no onAttach override; only the view model factory is replaced.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireContext().componentViewModelFactory
}
