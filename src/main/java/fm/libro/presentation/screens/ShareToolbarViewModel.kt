package fm.libro.presentation.screens

import kotlinx.coroutines.flow.StateFlow

/**
 * What the share toolbar binds: whether the share icon shows, its tint, and the tap on it.
 */
interface ShareToolbarViewModel {
    val shareVisible: StateFlow<Boolean>
    /**
     * A color int, used as the tint of the share icon.
     */
    val shareColor: StateFlow<Int>

    fun onShare()
}
