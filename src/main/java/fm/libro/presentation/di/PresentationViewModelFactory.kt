/*
 * Picks the constructor by comparing the requested class for equality with each listed view model
 * class, so only an exact match gets the held dependencies; a subclass or an interface type falls
 * through to the no-argument path. The five dependencies are shared by every model the factory
 * builds, while each SavedStateHandle is made new from the extras of that one request.
 */
package fm.libro.presentation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import fm.libro.core.DispatcherProvider
import fm.libro.core.controllers.AudioController
import fm.libro.domain.repository.ActionRepo
import fm.libro.domain.repository.LibraryRepo
import fm.libro.logger.LogUtils
import fm.libro.presentation.screens.library.LibraryIntroDialogViewModel
import fm.libro.presentation.screens.library.LibraryIntroDialogViewModel_Factory
import fm.libro.presentation.screens.nowplaying.dialog.BookmarkDialogViewModel
import fm.libro.presentation.screens.nowplaying.dialog.BookmarkDialogViewModel_Factory
import fm.libro.presentation.screens.nowplaying.dialog.BookmarkListViewModelImpl
import fm.libro.presentation.screens.nowplaying.dialog.BookmarkListViewModelImpl_Factory
import fm.libro.presentation.screens.nowplaying.dialog.TrackListViewModel
import fm.libro.presentation.screens.walkthrough.WalkThroughDataProvider
import fm.libro.presentation.screens.walkthrough.WalkThroughViewModelImpl

/**
 * Builds the presentation view models from the component's dependencies, in place of Hilt's
 * view model factory; a SavedStateHandle comes from the CreationExtras. Other view models are
 * built with their no-argument constructor.
 */
class PresentationViewModelFactory(
    private val logUtils: LogUtils,
    private val actionRepo: ActionRepo,
    private val libraryRepo: LibraryRepo,
    private val audioController: AudioController,
    private val dispatchers: DispatcherProvider,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Each branch builds a new instance; caching it per owner and key is left to the
        // ViewModelProvider that calls create.
        val viewModel: ViewModel = when (modelClass) {
            LibraryIntroDialogViewModel::class.java -> LibraryIntroDialogViewModel_Factory.newInstance(logUtils)
            BookmarkDialogViewModel::class.java -> BookmarkDialogViewModel_Factory.newInstance(actionRepo, dispatchers)
            // createSavedStateHandle needs the saved-state and view-model-store owners in the
            // extras and throws without them; its initial values come from the extras' default
            // arguments, such as a fragment's arguments.
            BookmarkListViewModelImpl::class.java -> BookmarkListViewModelImpl_Factory.newInstance(
                extras.createSavedStateHandle(), audioController, libraryRepo, actionRepo, dispatchers, logUtils
            )
            WalkThroughViewModelImpl::class.java -> WalkThroughViewModelImpl(WalkThroughDataProvider())
            TrackListViewModel::class.java -> TrackListViewModel(extras.createSavedStateHandle(), libraryRepo)
            else -> return ViewModelProvider.NewInstanceFactory().create(modelClass, extras)
        }
        // The cast only checks the type at run time, and it holds because every branch built
        // exactly the class it matched.
        return modelClass.cast(viewModel)!!
    }
}
