/*
 * Feeds a ViewPager2 from a fixed fragment list: page n is the nth list entry, and the page count
 * is the list size.
 */
package fm.libro.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages a fixed list of fragments, in list order.
 */
class DialogPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>,
) : FragmentStateAdapter(fragmentManager, lifecycle), BindableFragmentStateAdapter {

    /**
     * Hands back the list's own instance for the position, so any position outside 0 until size
     * throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
