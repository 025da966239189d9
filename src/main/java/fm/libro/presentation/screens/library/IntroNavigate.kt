/*
 * Sealed set of intro navigation choices, holding just a cancel case.
 */
package fm.libro.presentation.screens.library

sealed class IntroNavigate {
    object Cancel : IntroNavigate()
}
