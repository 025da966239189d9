/*
 * Shows an alert that saves a bookmark at the position given in the navigation arguments, with a
 * custom view holding a note field. The body names the one-based track number, the chapter name
 * when one is passed, and the time formatted by secondsToHMS. Pressing save reads the note and
 * passes it, with the isbn, track index and seconds, to the view model's createBookmark.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fm.libro.navigation.DialogData
import fm.libro.navigation.createAlertDialog
import fm.libro.presentation.R
import fm.libro.presentation.utils.secondsToHMS

@AndroidEntryPoint
class BookmarkDialog : Hilt_BookmarkDialog() {
    
    private val viewModel by viewModels<BookmarkDialogViewModel>()
    
    private val args by navArgs<BookmarkDialogArgs>()
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreate(savedInstanceState)
        val context = requireActivity()
        val view = View.inflate(context, R.layout.dialog_bookmark, null)
        val message = args.run {
            // The chapter-name text is used only when trackName is non-null; either way trackIndex
            // is shown one-based, so index 0 displays as track 1.
            if (trackName != null) getString(R.string.bookmark_dialog_body_chapter_name).format(
                trackIndex + 1, trackName, secondsToHMS(trackSeconds)
            )
            else getString(R.string.bookmark_dialog_body).format(trackIndex + 1, secondsToHMS(trackSeconds))
        }
        val alert = context.createAlertDialog(
            DialogData(
                title = getString(R.string.bookmark_dialog_title),
                body = message,
                customView = view,
                buttonOne = getString(R.string.save),
                buttonOneAction = { _, _ ->
                    val note = view.findViewById<TextView>(R.id.note).text.toString()
                    viewModel.createBookmark(args.isbn, args.trackIndex, args.trackSeconds, note)
                },
                buttonTwo = getString(R.string.cancel)
            )
        )
        // Set on the fragment so back presses and taps outside do not dismiss the dialog.
        isCancelable = false
        return alert
    }
}
