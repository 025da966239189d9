/*
 * Builds BookmarkDialogViewModel instances from an ActionRepo and a DispatcherProvider, either
 * through get() on a stored factory or directly through the static newInstance.
 */
package fm.libro.presentation.screens.nowplaying.dialog;

import dagger.internal.Factory;

import fm.libro.core.DispatcherProvider;
import fm.libro.domain.repository.ActionRepo;

import javax.inject.Provider;

public final class BookmarkDialogViewModel_Factory implements Factory<BookmarkDialogViewModel> {
  private final Provider<ActionRepo> actionRepoProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public BookmarkDialogViewModel_Factory(Provider<ActionRepo> actionRepoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.actionRepoProvider = actionRepoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BookmarkDialogViewModel get() {
    // Arguments are fetched in constructor order, repository first and then dispatchers; each call
    // yields a new view model built from whatever the two providers return at that moment.
    return newInstance(actionRepoProvider.get(), dispatchersProvider.get());
  }

  public static BookmarkDialogViewModel_Factory create(Provider<ActionRepo> actionRepoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // The providers are kept unresolved; nothing is fetched from them until get() runs.
    return new BookmarkDialogViewModel_Factory(actionRepoProvider, dispatchersProvider);
  }

  public static BookmarkDialogViewModel newInstance(ActionRepo actionRepo,
      DispatcherProvider dispatchers) {
    return new BookmarkDialogViewModel(actionRepo, dispatchers);
  }
}
