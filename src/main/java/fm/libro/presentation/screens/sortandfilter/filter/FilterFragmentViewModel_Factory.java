/*
 * Builds FilterFragmentViewModel instances from seven providers: an Android Context, saved state,
 * the sort/filter bridge, dispatchers, connectivity, a date source and logging. The constructor
 * and the static create only store the providers. get() resolves all seven on each call and passes
 * them to newInstance, which calls the view model's constructor directly, so a caller holding
 * ready values can skip the providers entirely.
 */
package fm.libro.presentation.screens.sortandfilter.filter;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import fm.libro.core.DispatcherProvider;
import fm.libro.core.providers.ConnectivityProvider;
import fm.libro.core.providers.DateProvider;
import fm.libro.logger.LogUtils;
import fm.libro.presentation.screens.sortandfilter.SortFilterBridgeProvider;

import javax.inject.Provider;

public final class FilterFragmentViewModel_Factory implements Factory<FilterFragmentViewModel> {
  /**
   * Supplies the Context given to the view model; which Context that is depends on the binding
   * feeding this provider, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SortFilterBridgeProvider> sortFilterBridgeProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ConnectivityProvider> connectivityProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<LogUtils> logUtilsProvider;

  public FilterFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SortFilterBridgeProvider> sortFilterBridgeProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ConnectivityProvider> connectivityProvider, Provider<DateProvider> dateProvider,
      Provider<LogUtils> logUtilsProvider) {
    // Each field is assigned once and never changed, so one factory can serve any number of get()
    // calls.
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sortFilterBridgeProvider = sortFilterBridgeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.connectivityProvider = connectivityProvider;
    this.dateProvider = dateProvider;
    this.logUtilsProvider = logUtilsProvider;
  }

  @Override
  public FilterFragmentViewModel get() {
    // All seven providers are called in constructor order on every call, so each view model gets
    // freshly requested dependencies; if any provider throws, no view model is built.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), sortFilterBridgeProvider.get(), dispatchersProvider.get(), connectivityProvider.get(), dateProvider.get(), logUtilsProvider.get());
  }

  public static FilterFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SortFilterBridgeProvider> sortFilterBridgeProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ConnectivityProvider> connectivityProvider, Provider<DateProvider> dateProvider,
      Provider<LogUtils> logUtilsProvider) {
    return new FilterFragmentViewModel_Factory(contextProvider, savedStateHandleProvider, sortFilterBridgeProvider, dispatchersProvider, connectivityProvider, dateProvider, logUtilsProvider);
  }

  public static FilterFragmentViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, SortFilterBridgeProvider sortFilterBridgeProvider,
      DispatcherProvider dispatchers, ConnectivityProvider connectivityProvider,
      DateProvider dateProvider, LogUtils logUtils) {
    // All seven parameter types differ, so an argument placed out of order would not compile.
    return new FilterFragmentViewModel(context, savedStateHandle, sortFilterBridgeProvider, dispatchers, connectivityProvider, dateProvider, logUtils);
  }
}
