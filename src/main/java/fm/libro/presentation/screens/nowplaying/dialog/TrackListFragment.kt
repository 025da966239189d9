/*
 * Shows a plain RecyclerView filled from TrackListViewModel, which reads the book's isbn from the
 * same arguments that hold the track to scroll to.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fm.libro.core.book.track.Track
import fm.libro.presentation.di.componentViewModelFactory

/**
 * The Tracks page of the tracks and bookmarks sheet: the book's track titles, scrolled to the
 * current track.
 */
class TrackListFragment : Fragment() {

    private val viewModel by viewModels<TrackListViewModel>()

    /**
     * viewModels reads this factory lazily on first access, which happens in onViewCreated after
     * attach, so requireContext has a context by then.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireContext().componentViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value replaces the adapter with a new one over the whole list and scrolls again;
        // when the view is recreated the new observer gets the held list at once.
        viewModel.tracks.observe(viewLifecycleOwner) { tracks ->
            (view as RecyclerView).adapter = TracksAdapter(tracks)
            // A missing TRACK argument reads as 0, the first row.
            view.scrollToPosition(requireArguments().getInt(TRACK))
        }
    }

    private class TracksAdapter(private val tracks: List<Track>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The framework's simple_list_item_1 has a TextView as its root, which the cast in
         * onBindViewHolder relies on.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = tracks[position].trackTitle.title
        }

        override fun getItemCount() = tracks.size
    }

    companion object {
        /**
         * track is the zero-based index of the current track.
         */
        fun newInstance(isbn: Long, track: Int): Fragment = TrackListFragment().apply {
            arguments = bundleOf(ISBN to isbn, TRACK to track)
        }
    }
}
