package fm.libro.presentation.screens.sortandfilter

/**
 * Carries sort and filter choices between the filter screen and the list it filters.
 */
interface SortFilterBridgeProvider
