/*
 * Registers BookmarkListViewModelImpl in two class-keyed multibinding maps: one maps the class to
 * the view model bound as a ViewModel, the other maps it to a constant flag.
 */
package fm.libro.presentation.screens.nowplaying.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookmarkListViewModelImpl_HiltModules {
  private BookmarkListViewModelImpl_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookmarkListViewModelImpl.class)
    public abstract ViewModel binds(BookmarkListViewModelImpl vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookmarkListViewModelImpl.class)
    public static boolean provide() {
      // The value is fixed; the entry's purpose is to put the class in the flag map as a key.
      return true;
    }
  }
}
