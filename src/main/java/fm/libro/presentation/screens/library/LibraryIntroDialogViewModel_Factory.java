/*
 * Builds LibraryIntroDialogViewModel instances from a LogUtils provider, either through get() on a
 * stored factory or directly through the static newInstance.
 */
package fm.libro.presentation.screens.library;

import dagger.internal.Factory;

import fm.libro.logger.LogUtils;

import javax.inject.Provider;

public final class LibraryIntroDialogViewModel_Factory implements Factory<LibraryIntroDialogViewModel> {
  private final Provider<LogUtils> logUtilsProvider;

  public LibraryIntroDialogViewModel_Factory(Provider<LogUtils> logUtilsProvider) {
    this.logUtilsProvider = logUtilsProvider;
  }

  @Override
  public LibraryIntroDialogViewModel get() {
    // Every call asks the provider again and constructs a new view model, so no instance is kept
    // in this factory.
    return newInstance(logUtilsProvider.get());
  }

  public static LibraryIntroDialogViewModel_Factory create(Provider<LogUtils> logUtilsProvider) {
    return new LibraryIntroDialogViewModel_Factory(logUtilsProvider);
  }

  public static LibraryIntroDialogViewModel newInstance(LogUtils logUtils) {
    return new LibraryIntroDialogViewModel(logUtils);
  }
}
