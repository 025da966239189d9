/*
 * Hosts Compose content in a bottom sheet. The parent class creates the dialog fully expanded,
 * then this class turns dragging on or off. The sheet's view is a ComposeView that renders
 * ComposeContent.
 */
package fm.libro.mvi

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet whose content is ComposeContent, for a screen driven by viewModel. The sheet
 * can be dragged down unless draggable is false.
 */
abstract class ComposeBottomSheetDialogFragment<VM : BaseViewModel<*, *, *>> : AnimatedBottomSheetDialogFragment() {

    open val draggable: Boolean = true

    abstract val viewModel: VM

    @Composable
    abstract fun ComposeContent()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Runs after the parent has already set skipCollapsed and the expanded state.
            behavior.isDraggable = draggable
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        // The composition is disposed when the view tree's lifecycle (the fragment's view
        // lifecycle) is destroyed. Detaching the view from its window does not dispose it.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { ComposeContent() }
    }
}
