/*
 * Walkthrough view model contract, which previews subclass with a stub.
 */
package fm.libro.presentation.screens.walkthrough

import fm.libro.mvi.BaseViewModel

abstract class WalkThroughViewModel : BaseViewModel<State, Action, Effect>()
