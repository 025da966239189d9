/*
 * Supplies the KeyModule flag for LibraryIntroDialogViewModel as a Factory<Boolean>, passing every
 * lookup on to KeyModule.provide().
 */
package fm.libro.presentation.screens.library;

import dagger.internal.Factory;

public final class LibraryIntroDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryIntroDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryIntroDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access to INSTANCE, giving one shared, lazily built
     * factory without locking; sharing works because the factory has no fields.
     */
    private static final LibraryIntroDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryIntroDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
