package velrovex.user.app.android.gift

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the gift box (received, sent), built up front by GiftListFragment.
 */
class GiftListPagerAdapter(
    private val itemList: List<Fragment>,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * The prebuilt page at position; it is the page shown once the pager has created it.
     */
    fun getFragmentAtPosition(position: Int): Fragment = itemList[position]

    override fun getItemCount(): Int = itemList.size

    override fun createFragment(position: Int): Fragment = itemList[position]
}
