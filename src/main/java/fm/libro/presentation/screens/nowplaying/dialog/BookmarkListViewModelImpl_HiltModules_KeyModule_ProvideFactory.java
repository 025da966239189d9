/*
 * Supplies the KeyModule flag for BookmarkListViewModelImpl as a Factory<Boolean>, passing every
 * lookup on to KeyModule.provide().
 */
package fm.libro.presentation.screens.nowplaying.dialog;

import dagger.internal.Factory;

public final class BookmarkListViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookmarkListViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookmarkListViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access to INSTANCE, giving one shared, lazily built
     * factory without locking; sharing works because the factory has no fields.
     */
    private static final BookmarkListViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarkListViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
