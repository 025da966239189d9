/*
 * Declares per-position fragment creation and an item count, without a setData contract.
 */
package fm.libro.presentation.adapters

import androidx.fragment.app.Fragment

interface BindableFragmentStateAdapter {

    fun createFragment(position: Int): Fragment

    fun getItemCount(): Int
}
