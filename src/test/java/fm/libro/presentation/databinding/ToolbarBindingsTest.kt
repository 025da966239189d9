/*
 * Inflates three toolbar data-binding layouts in a Robolectric activity and checks that their
 * views follow view model state and forward taps. Each test binds a view model, changes its state
 * and settles the binding. It then reads the views' visibility, tint or drawable, clicks icons and
 * checks the calls or effects that result.
 */
package fm.libro.presentation.databinding

import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import fm.libro.presentation.screens.ShareToolbarViewModel
import fm.libro.presentation.screens.detail.DetailViewModelImpl
import fm.libro.presentation.screens.explore.Effect
import fm.libro.presentation.screens.explore.ExploreViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolbarBindingsTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    /** Lets the bound flows deliver their values, then binds. */
    private fun androidx.databinding.ViewDataBinding.settle() {
        // Idling the main looper first lets flow-backed values reach the binding.
        // executePendingBindings then applies them to the views at once, without waiting for the
        // next frame.
        shadowOf(Looper.getMainLooper()).idle()
        executePendingBindings()
    }

    @Test
    fun collectionShareIconFollowsVisibilityAndColorAndSharesOnTap() {
        // A hand-written view model counts taps in shares, so the click can be checked without a
        // real implementation.
        val vm = object : ShareToolbarViewModel {
            override val shareVisible = MutableStateFlow(false)
            override val shareColor = MutableStateFlow(Color.RED)
            var shares = 0
            override fun onShare() {
                shares++
            }
        }
        val binding = ToolbarCollectionBinding.inflate(inflater)
        // Data binding observes StateFlow fields only when a lifecycle owner is set. Without one,
        // later changes to visibility and color would not reach the icon.
        binding.lifecycleOwner = activity
        binding.vm = vm
        binding.settle()
        val icon = binding.playlistShareIcon
        assertEquals(View.GONE, icon.visibility)
        // The hidden state and red tint come from the flows' starting values.
        assertEquals(Color.RED, icon.imageTintList!!.defaultColor)

        vm.shareVisible.value = true
        vm.shareColor.value = Color.BLUE
        binding.settle()
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(Color.BLUE, icon.imageTintList!!.defaultColor)
        icon.performClick()
        assertEquals(1, vm.shares)
    }

    @Test
    fun detailShareTapShares() {
        // No lifecycle owner is set here. Only the click listener matters, and the tap should
        // leave an unhandled share event.
        val vm = DetailViewModelImpl()
        val binding = ToolbarDetailBinding.inflate(inflater)
        binding.vm = vm
        binding.settle()
        assertNull(vm.shareEvent.value)

        binding.detailShareIcon.performClick()
        assertNotNull(vm.shareEvent.value?.contentIfNotHandled)
    }

    @Test
    fun exploreIconsFollowStateAndSubmitTheirEffects() {
        val vm = ExploreViewModelImpl()
        val binding = ToolbarExploreBinding.inflate(inflater)
        binding.lifecycleOwner = activity
        binding.vm = vm
        binding.settle()
        val bookstore = listOf(binding.exploreBookstoreIcon, binding.exploreToolbarDivider1)
        val batCave = listOf(binding.exploreBatCaveIcon, binding.exploreToolbarDivider2)
        (bookstore + batCave).forEach { assertEquals(View.GONE, it.visibility) }

        // Making only the bookstore visible shows the bookstore icon and its divider, while the
        // bat cave pair stays hidden.
        vm.toolbarState.value = ExploreViewModelImpl.ToolbarState(bookstoreVisible = true, bookstoreIconPath = null)
        binding.settle()
        bookstore.forEach { assertEquals(View.VISIBLE, it.visibility) }
        batCave.forEach { assertEquals(View.GONE, it.visibility) }
        // With no path the fallback drawable shows.
        assertNotNull(binding.exploreBookstoreIcon.drawable)

        vm.batCaveVisible.value = true
        binding.settle()
        batCave.forEach { assertEquals(View.VISIBLE, it.visibility) }

        binding.exploreLibroIcon.performClick()
        binding.exploreBookstoreIcon.performClick()
        binding.exploreBatCaveIcon.performClick()
        // The three clicks submit effects that are read back in order. The timeout fails the test
        // if fewer than three arrive within a second.
        val effects = runBlocking { withTimeout(1_000) { vm.effect.take(3).toList() } }
        assertEquals(listOf(Effect.NavigateToOurStory, Effect.NavigateToBookstore, Effect.NavigateToBatCave), effects)
    }
}
