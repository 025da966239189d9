package fm.libro.presentation.screens.sortandfilter.filter

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fm.libro.core.DispatcherProvider
import fm.libro.core.providers.ConnectivityProvider
import fm.libro.core.providers.DateProvider
import fm.libro.logger.LogUtils
import fm.libro.presentation.screens.sortandfilter.SortFilterBridgeProvider
import javax.inject.Inject

/**
 * The filter screen's view model; its constructor is what FilterFragmentViewModel_Factory builds.
 */
@Suppress("UNUSED_PARAMETER", "LongParameterList")
class FilterFragmentViewModel @Inject constructor(
    context: Context,
    savedStateHandle: SavedStateHandle,
    sortFilterBridgeProvider: SortFilterBridgeProvider,
    dispatchers: DispatcherProvider,
    connectivityProvider: ConnectivityProvider,
    dateProvider: DateProvider,
    logUtils: LogUtils,
) : ViewModel()
