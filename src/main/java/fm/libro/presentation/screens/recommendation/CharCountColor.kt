/*
 * Enumerates two states, Default and Error, for colouring a character count.
 */
package fm.libro.presentation.screens.recommendation

enum class CharCountColor {
    Default,
    Error
}
