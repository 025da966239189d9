/*
 * Shows a bottom sheet with two swipeable tabs: a track list and a bookmark list for the book
 * given by the isbn argument. It closes itself when the view model signals dismissal. onCreateView
 * wires up the pager and tabs. onViewCreated then stretches the sheet and starts observing the
 * dismiss event.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import fm.libro.mvi.AnimatedBottomSheetDialogFragment
import fm.libro.presentation.R
import fm.libro.presentation.adapters.DialogPagerAdapter
import fm.libro.presentation.databinding.DialogTracksBookmarksBinding

const val ISBN = "isbn"
const val TRACK = "track"

class TracksBookmarksDialog : AnimatedBottomSheetDialogFragment() {
    private val viewModel: TracksBookmarksDialogViewModel by viewModels()
    private val args: TracksBookmarksDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Using the view lifecycle as lifecycleOwner makes data-bound LiveData stop updating once
        // the view is destroyed.
        val binding = DialogTracksBookmarksBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            // Page order matters: position 0 is the track list and 1 is the bookmark list, which
            // matches the tab titles below.
            masterViewPager.adapter = DialogPagerAdapter(
                childFragmentManager,
                lifecycle,
                listOf(
                    TrackListFragment.newInstance(args.isbn, args.track),
                    BookmarkListFragment.newInstance(args.isbn)
                )
            )
        }

        TabLayoutMediator(
            binding.tabLayout, binding.masterViewPager
        ) { tab, position ->
            tab.text = getString(
                if (position == 0) R.string.track_bookmark_track_tab
                else R.string.track_bookmark_bookmark_tab
            )
        }.attach()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let the bottom sheet take the full height
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }

        viewModel.dismiss.observe(viewLifecycleOwner) {
            // The sheet dismisses only when contentIfNotHandled returns a non-null value.
            it?.contentIfNotHandled?.let { dismiss() }
        }
    }
}
