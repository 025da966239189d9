/*
 * Registers LibraryIntroDialogViewModel in two class-keyed multibinding maps: one maps the class
 * to the view model bound as a ViewModel, the other maps it to a constant flag.
 */
package fm.libro.presentation.screens.library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LibraryIntroDialogViewModel_HiltModules {
  private LibraryIntroDialogViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LibraryIntroDialogViewModel.class)
    public abstract ViewModel binds(LibraryIntroDialogViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LibraryIntroDialogViewModel.class)
    public static boolean provide() {
      // The value is fixed; what this contributes is the class appearing as a key in the flag map.
      return true;
    }
  }
}
