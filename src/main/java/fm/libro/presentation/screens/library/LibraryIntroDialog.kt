/*
 * Displays the library intro dialog by inflating a data-bound layout and giving it the view model.
 * Each navigation event the view model emits is forwarded to the shared navigate helper, and
 * navigation failures are reported back to the view model for logging.
 */
package fm.libro.presentation.screens.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fm.libro.navigation.navigate
import fm.libro.presentation.databinding.DialogLibraryIntroBinding

@AndroidEntryPoint
class LibraryIntroDialog : Hilt_LibraryIntroDialog() {

    private val viewModel: LibraryIntroDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogLibraryIntroBinding.inflate(inflater, container, false)
        binding.apply {
            // Binding to the view's lifecycle lets LiveData expressions in the layout update and
            // stop with the view.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing on viewLifecycleOwner ties the subscription to this view, so recreated views
        // don't stack duplicate observers.
        viewModel.navEvent.observe(viewLifecycleOwner) { navigate(this, it, viewModel::logNavigationError)
        }
    }
}
