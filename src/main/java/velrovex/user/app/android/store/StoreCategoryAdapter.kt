package velrovex.user.app.android.store

import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import velrovex.user.app.android.data.ShareData

class StoreCategoryAdapter : FragmentStateAdapter {
    /**
     * Caches fragments by position. unregisterAdapter nulls it, and createFragment recreates it on
     * demand.
     */
    private var mRegisteredFragments: SparseArray<StoreCategoryPagerFragment>? = SparseArray()
    private var filteredCategoryIdxList: List<Int>? = null
    private var m_sp_arr = ""

    fun setSpArr(spArr: String) {
        m_sp_arr = spArr
    }

    constructor(fragment: Fragment) : super(fragment)


    /**
     * Returns -1 after unregisterAdapter. Otherwise it counts cached fragments, not getItemCount.
     */
    fun getSize(): Int {
        return if (mRegisteredFragments != null) {
            mRegisteredFragments!!.size()
        } else -1
    }

    /**
     * An unset list or an out-of-range index falls back to category 0.
     */
    fun getCateIndex(menuIndex: Int): Int {
        filteredCategoryIdxList?.let {
            return try {
                // List<Int>로 가정 - 직접 int 값 반환
                it[menuIndex]
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
        // 카테고리 리스트가 초기화되지 않은 경우 기본값 반환
        return 0
    }

    override fun getItemCount(): Int {
        return filteredCategoryIdxList?.size ?: 0
    }

    fun setFilteredCategoryIdxList(list: List<Int>) {
        this.filteredCategoryIdxList = list
    }

    override fun createFragment(position: Int): Fragment {
        Log.d("TEST ", "INSTANCIATE ITEM $position")

            if (mRegisteredFragments == null) {
                mRegisteredFragments = SparseArray()
            }

        Log.d("TEST", "createFragment pos $position")
        val fragment = StoreCategoryPagerFragment()
        mRegisteredFragments!!.put(position, fragment)
        // Each returned fragment is a new instance; the cache entry for the position is replaced.
        // Arguments are applied so it gets the current category list, sp_arr and coordinates.
        fragment.sp_category = getCateIndex(position).toString()
        fragment.setPosition(position)
        fragment.sp_arr = m_sp_arr
        fragment.lat = ShareData.getInstance().getPfData("od_latitude")
        fragment.lng = ShareData.getInstance().getPfData("od_longitude")
        return fragment
    }

    /** The fragment last created for this position, or null. */
    fun getFragment(position: Int): StoreCategoryPagerFragment? {
        return mRegisteredFragments?.get(position)
    }

    fun removeFragments() {
        mRegisteredFragments?.clear()
    }

    fun unregisterAdapter(){
        if(mRegisteredFragments != null){
            mRegisteredFragments!!.clear()
            mRegisteredFragments = null
        }
    }
}
