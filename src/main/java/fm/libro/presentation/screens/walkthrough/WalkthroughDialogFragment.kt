/*
 * Shows the walkthrough screen in a dialog that can't be dragged, using a view model from Hilt;
 * going back and closing both just dismiss the dialog.
 */
package fm.libro.presentation.screens.walkthrough

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fm.libro.lib.ui.compose.theme.AppTheme

@AndroidEntryPoint
class WalkthroughDialogFragment : Hilt_WalkthroughDialogFragment<WalkThroughViewModelImpl>() {

    override val draggable = false

    override val viewModel: WalkThroughViewModelImpl by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so a recreated fragment sends Initialize again to the same
        // retained view model.
        viewModel.submitAction(Action.Initialize)
    }

    @Composable
    override fun ComposeContent() {
        AppTheme(edgeToEdge = true) {
            WalkThroughScreen(
                viewModel = viewModel,
                onNavigateBack = { dismiss() },
                onCloseScreen = { dismiss() },
            )
        }
    }
}
