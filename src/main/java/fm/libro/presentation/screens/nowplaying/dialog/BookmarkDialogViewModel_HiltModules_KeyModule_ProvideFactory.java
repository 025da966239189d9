/*
 * Supplies the KeyModule flag for BookmarkDialogViewModel as a Factory<Boolean>, passing every
 * lookup on to KeyModule.provide().
 */
package fm.libro.presentation.screens.nowplaying.dialog;

import dagger.internal.Factory;

public final class BookmarkDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookmarkDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookmarkDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized only when the holder class is first touched, so one stateless factory is built
     * lazily and shared by every create() call.
     */
    private static final BookmarkDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarkDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
