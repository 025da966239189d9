package fm.libro.presentation.screens.nowplaying.dialog

/**
 * Key strings must stay identical to those used in the args bundle.
 */
const val ISBN = "isbn"
const val TRACK = "track"
