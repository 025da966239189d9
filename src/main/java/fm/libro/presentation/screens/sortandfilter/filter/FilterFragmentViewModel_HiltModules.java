/*
 * Registers FilterFragmentViewModel in two class-keyed multibinding maps: one maps the class to
 * the view model bound as a ViewModel, the other maps it to a constant flag.
 */
package fm.libro.presentation.screens.sortandfilter.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FilterFragmentViewModel_HiltModules {
  private FilterFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FilterFragmentViewModel.class)
    public abstract ViewModel binds(FilterFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FilterFragmentViewModel.class)
    public static boolean provide() {
      // The value never varies; this provider exists so the class shows up as a key in the flag
      // map.
      return true;
    }
  }
}
