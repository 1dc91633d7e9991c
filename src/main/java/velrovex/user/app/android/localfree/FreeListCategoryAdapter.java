/*
 * Supplies the category pages of a fragment pager. The page count and titles come from
 * Define.g_freeCategoryName, and each page is a FreeCategoryPagerFragment set up with its category
 * index, shared parameters and stored coordinates. Pages are cached in a sparse array keyed by
 * position and reused on later instantiateItem calls. removeFragments drops pages and empties the
 * cache, so pages instantiated afterwards pick up the current sp_arr and free-delivery setting.
 */
package velrovex.user.app.android.localfree;

import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;

public class FreeListCategoryAdapter extends FragmentPagerAdapter {
    private FragmentManager m_fragmentManager;
    /**
     * Held per instance. instantiateItem applies it to each fragment on every call.
     */
    private String url_type;
    private SparseArray<FreeCategoryPagerFragment> m_registeredFragments = new SparseArray<FreeCategoryPagerFragment>();
    private String m_sp_arr = "";
    private FreeListFragment parentFrag;
    private boolean isFreeDelivery = true;

    public FreeListCategoryAdapter(FragmentManager fm, int behavior) {
        super(fm);

        this.m_fragmentManager = fm;

    }

    public void setSpArr(String sp_arr){
        this.m_sp_arr = sp_arr;
    }

    public void setFrag(FreeListFragment parentFrag){
        this.parentFrag = parentFrag;
    }

    public void setIsFreeDelivery(boolean isFreeDelivery) {
        this.isFreeDelivery = isFreeDelivery;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FreeCategoryPagerFragment fragment;
        // A cached page is returned unchanged, so sp_arr and the free-delivery flag are set only
        // when a page first enters the cache.
        if (m_registeredFragments.get(position) != null) {
            fragment = m_registeredFragments.get(position);
        } else {
            fragment = (FreeCategoryPagerFragment) super.instantiateItem(container, position);
            fragment.setSp_arr(m_sp_arr);
            // A true flag is passed as "Y" and a false flag as null.
            fragment.setIsFreeDelivery(isFreeDelivery ? "Y" : null);
            m_registeredFragments.put(position, fragment);
        }
        fragment.setUrl_type(url_type);
        return fragment;
    }

    // Fragments stay cached in m_registeredFragments; they are removed only through removeFragments.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Fragment getItem(int position) {
        FreeCategoryPagerFragment fragment = new FreeCategoryPagerFragment(parentFrag);

        String category = getCateIndex(position);
        fragment.setSp_category(category);
        fragment.setPosition(position);
        fragment.setSp_arr(m_sp_arr);
        // setSp_same_category is called only when that list has an entry for this position.
        if (Define.g_freeSameCategoryIdx.size()> position)
            fragment.setSp_same_category(Define.g_freeSameCategoryIdx.get(position));

        // Coordinates are read from stored preferences when the page is created, so later changes
        // reach only pages created afterwards.
        String latitude = ShareData.getInstance().getPfData("od_latitude");
        String longitude = ShareData.getInstance().getPfData("od_longitude");
        fragment.setLat(latitude);
        fragment.setLng(longitude);
        return fragment;
    }


    public FreeCategoryPagerFragment getCurrentFragment() {
        // Returns null when no page is cached at Define.menu_idx.
        return m_registeredFragments.get(Define.menu_idx);
    }

    public FreeCategoryPagerFragment getCurrentFragment(int position) {
        return m_registeredFragments.get(position);
    }

    public void removeFragments(ViewGroup container, int currentPos, boolean pAll) {
        int totalFrag = m_registeredFragments.size() ;
        for (int i = 0; i < totalFrag; ++i) {
            int nIndex = m_registeredFragments.keyAt(i);
            if (m_registeredFragments.get(nIndex) !=null) {
                // When pAll is false, the current page and its two neighbours are kept. For
                // currentPos 2, keys 1, 2 and 3 stay while keys 0 and 4 are removed. Each removal
                // commits its own transaction and allows state loss.
                if (pAll || (!pAll && (nIndex != currentPos && nIndex != currentPos + 1 && nIndex != currentPos - 1))) {
                    Object obj = m_registeredFragments.get(nIndex);
                    super.destroyItem(container, nIndex, obj);
                    FragmentTransaction fts = m_fragmentManager.beginTransaction();
                    fts.remove((Fragment) obj);
                    fts.commitAllowingStateLoss();
                }
            }
        }
        // The cache is emptied even for pages that were kept. Their next instantiateItem call
        // therefore goes through super.instantiateItem and sets sp_arr and the flag again.
        m_registeredFragments.clear();
    }

    @Override
    public int getCount() {
        return Define.g_freeCategoryName.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager re-instantiate its pages whenever
        // notifyDataSetChanged runs.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Define.g_freeCategoryName.get(position);
    }

    public String getCateIndex(int position) {
        String category;
        Log.d("FreeListCategoryAdapter","Define.g_freeCategoryIdx.size() "+Define.g_freeCategoryIdx.size());
        // A position past the end of the index list yields "0"; with three indexes, position 5
        // gives "0".
        if (Define.g_freeCategoryIdx.size()> position){
            category = String.valueOf(Define.g_freeCategoryIdx.get(position));
        }else{
            category = "0";
        }
        Log.d("FreeListCategoryAdapter","Define.g_freeCategoryIdx category "+category);
        return category;
    }

    public void setUrl_type(String url) {
        url_type = url;
    }
}
