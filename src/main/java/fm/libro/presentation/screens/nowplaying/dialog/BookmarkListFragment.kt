/*
 * Shows a book's bookmarks in a swipeable list: tapping a row plays that bookmark, and swiping a
 * row left asks whether to delete it. The fragment binds the view model and a new adapter into the
 * data-binding layout. It starts the view model each time the view reaches STARTED and shows
 * view-model effects as error dialogs. Its navigation events become navigation calls. A "yes"
 * answer deletes the row at its adapter position, while "no" or cancelling calls invalidateDelete;
 * rows are redrawn when positions arrive through invalidateBookmark.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import fm.libro.lib.ui.compose.UiText
import fm.libro.navigation.DialogData
import fm.libro.navigation.NavEvent
import fm.libro.navigation.displayAlertDialog
import fm.libro.navigation.navigate
import fm.libro.presentation.R
import fm.libro.presentation.databinding.FragmentBookmarkListBinding
import fm.libro.presentation.utils.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Suppress("TooManyFunctions")
class BookmarkListFragment : Hilt_BookmarkListFragment(R.layout.fragment_bookmark_list) {

    private val binding by viewBinding(FragmentBookmarkListBinding::bind)
    private val viewModel by viewModels<BookmarkListViewModelImpl>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel
        binding.adapter = BookmarksAdapter(view.context, viewModel::playSelectedBookmark)

        viewLifecycleOwner.lifecycleScope.launch {
            // init receives this block's coroutine scope, which is cancelled when the view drops
            // below STARTED and replaced by a fresh one each time it starts again, so work
            // launched there runs only while the view is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.init(this)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while RESUMED, so a dialog is never opened for a paused
            // fragment.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.effect.collectLatest { effect ->
                    when (effect) {
                        is Effect.ShowErrorDialog -> showErrorDialog(effect.title, effect.body)
                    }
                }
            }
        }

        // The position is taken through contentIfNotHandled, and nothing is refreshed when that
        // yields null; notifyItemChanged redraws the row in its resting place.
        viewModel.invalidateBookmark.observe(viewLifecycleOwner) { invalidatedPosition ->
            invalidatedPosition.contentIfNotHandled?.let { binding.adapter?.notifyItemChanged(it) }
        }

        viewModel.navEvent.observe(viewLifecycleOwner) { event -> navigate(this, event, viewModel::logNavigationError) }

        // Drag flags of 0 and a swipe flag of LEFT allow only left swipes, no dragging.
        val callback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            private var initiated = false
            private val textMargin by lazy { resources.getDimension(R.dimen.bookmark_delete_margin).toInt() }
            private val background: Drawable by lazy { ColorDrawable(Color.RED) }
            // The paint is built on first draw by init, with initiated guarding against rebuilding
            // it.
            private var paint: Paint? = null

            private fun init() {
                paint = Paint().apply { color = Color.WHITE }
                paint?.textSize = 48f
                paint?.textAlign = Paint.Align.CENTER
                initiated = true
            }

            // Returning false rejects every move, which matches the absent drag flags.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            // Each button reads bindingAdapterPosition when pressed, not when the swipe ended.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                displayAlertDialog(
                    view.context,
                    DialogData(
                        body = getString(R.string.bookmark_delete_prompt),
                        buttonOne = getString(R.string.yes),
                        buttonOneAction = { _, _ -> viewModel.deleteBookmark(viewHolder.bindingAdapterPosition) },
                        buttonTwo = getString(R.string.no_caps),
                        buttonTwoAction = { _, _ -> viewModel.invalidateDelete(viewHolder.bindingAdapterPosition) },
                        onCancelListener = { viewModel.invalidateDelete(viewHolder.bindingAdapterPosition) }
                    )
                )
            }

            // Paints a red background with a "delete" label behind the swiped item
            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                val itemView = viewHolder.itemView
                if (!initiated) {
                    init()
                }

                // With top 200 and bottom 360, itemHeight is 160, so textY is 200 + 80 + 10 = 290,
                // just below the vertical middle because text is drawn from its baseline.
                val itemHeight: Int = itemView.bottom - itemView.top
                val textX = itemView.right - textMargin
                val textY = (itemView.top + itemHeight / 2) + 10

                // dX is negative for a left swipe: with right 1080 and dX -300 the red strip spans
                // x 780 to 1080, growing with the swipe while the label stays fixed.
                background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                background.draw(c)

                c.drawText(getString(R.string.delete), textX.toFloat(), textY.toFloat(), paint!!)
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }

        // Attaching the callback to binding.list is what turns on swiping for the list.
        ItemTouchHelper(callback).attachToRecyclerView(binding.list)
    }

    private fun showErrorDialog(title: UiText, body: UiText) {
        // Both texts are resolved here, and requireContext throws if the fragment is no longer
        // attached.
        val data = DialogData(title.asString(requireContext()), body.asString(requireContext()), buttonOne = getString(R.string.ok_capitalized))
        navigate(this, NavEvent.Dialog(data), ::onNavigationError)
    }

    private fun onNavigationError(error: Exception, message: String) {
        // Navigation failures are sent to the view model as an action instead of being handled
        // here.
        viewModel.submitAction(Action.OnNavigationError(error, message))
    }

    companion object {
        /**
         * Passing bookId through the arguments bundle keeps it available after the system
         * recreates the fragment.
         */
        fun newInstance(bookId: Long): BookmarkListFragment {
            val fragment = BookmarkListFragment()
            val args = Bundle()
            // The key is ISBN even though the value is bookId; whatever reads it must use the
            // same key.
            args.putLong(ISBN, bookId)
            fragment.arguments = args

            return fragment
        }
    }
}
