/*
 * Binds the bookmark list's MVI base to its State, Action and Effect types.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import fm.libro.mvi.BaseViewModel

abstract class BookmarkListViewModel : BaseViewModel<State, Action, Effect>()
