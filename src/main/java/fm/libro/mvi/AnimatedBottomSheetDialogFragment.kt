package fm.libro.mvi

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that slides up fully expanded and, when dragged down, closes rather than
 * stopping half way.
 */
open class AnimatedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Without this, dragging down from expanded stops at the collapsed peek height.
            behavior.skipCollapsed = true
            // Opens fully expanded, not at peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
}
