/*
 * Builds BookmarkListViewModelImpl instances from six providers: saved state, the audio
 * controller, the library and action repositories, dispatchers and logging. The static create
 * wraps the providers without resolving them. get() resolves all six on each call and hands them
 * to newInstance, which is the plain constructor path and can also be called with ready-made
 * values.
 */
package fm.libro.presentation.screens.nowplaying.dialog;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import fm.libro.core.DispatcherProvider;
import fm.libro.core.controllers.AudioController;
import fm.libro.domain.repository.ActionRepo;
import fm.libro.domain.repository.LibraryRepo;
import fm.libro.logger.LogUtils;

import javax.inject.Provider;

public final class BookmarkListViewModelImpl_Factory implements Factory<BookmarkListViewModelImpl> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<LibraryRepo> libraryRepoProvider;

  private final Provider<ActionRepo> actionRepoProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<LogUtils> logUtilsProvider;

  /**
   * The six providers are stored as given with no null checks, so a null one fails only when get()
   * calls it.
   */
  public BookmarkListViewModelImpl_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AudioController> audioControllerProvider, Provider<LibraryRepo> libraryRepoProvider,
      Provider<ActionRepo> actionRepoProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<LogUtils> logUtilsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.libraryRepoProvider = libraryRepoProvider;
    this.actionRepoProvider = actionRepoProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.logUtilsProvider = logUtilsProvider;
  }

  @Override
  public BookmarkListViewModelImpl get() {
    // Providers are called left to right in the constructor's parameter order; a provider that
    // throws stops the build before the view model exists, and each successful call makes a new
    // view model.
    return newInstance(savedStateHandleProvider.get(), audioControllerProvider.get(), libraryRepoProvider.get(), actionRepoProvider.get(), dispatchersProvider.get(), logUtilsProvider.get());
  }

  public static BookmarkListViewModelImpl_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AudioController> audioControllerProvider, Provider<LibraryRepo> libraryRepoProvider,
      Provider<ActionRepo> actionRepoProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<LogUtils> logUtilsProvider) {
    return new BookmarkListViewModelImpl_Factory(savedStateHandleProvider, audioControllerProvider, libraryRepoProvider, actionRepoProvider, dispatchersProvider, logUtilsProvider);
  }

  public static BookmarkListViewModelImpl newInstance(SavedStateHandle savedStateHandle,
      AudioController audioController, LibraryRepo libraryRepo, ActionRepo actionRepo,
      DispatcherProvider dispatchers, LogUtils logUtils) {
    // Argument order must match the constructor; all six parameter types differ, so a misplaced
    // argument would fail to compile rather than silently mix up dependencies.
    return new BookmarkListViewModelImpl(savedStateHandle, audioController, libraryRepo, actionRepo, dispatchers, logUtils);
  }
}
