/*
 * Backs a ViewPager with one StoreLiveCategoryPagerFragment per category. Page count and titles
 * come from the shared Define.g_categoryName list, and category ids come from
 * Define.g_categoryIdx. getItem builds a new page set up with its category id, position, sp_arr
 * string and the current GPS coordinates. instantiateItem caches each page by position so later
 * requests return it directly. destroyItem does nothing, so removeFragments is the only path that
 * detaches pages and empties the cache.
 */
package velrovex.user.app.android.store;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.GPSInfo;

public class StoreLiveCategoryAdapter extends FragmentPagerAdapter {
    private Activity m_activity = null;
    /**
     * Position-keyed cache of pages handed to the pager; getCurrentFragment and removeFragments
     * read it.
     */
    private SparseArray<StoreLiveCategoryPagerFragment> m_registeredFragments = new SparseArray<>(); // SparseArray 메모리 save
    private FragmentManager m_fragmentManager;
    private StoreLiveListFragment parentFrag;


    private String m_sp_arr = "";
    public void setSpArr(String sp_arr) {this.m_sp_arr = sp_arr;}

    private int type = 0;




    public StoreLiveCategoryAdapter(FragmentManager fm, int type_) {
        super(fm);
        m_fragmentManager = fm;
        type = type_;
    }

    public void setFrag(StoreLiveListFragment frag){
        parentFrag = frag;
    }

    public void setActivity(Activity activity){
        m_activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // A cached page is returned as-is without receiving the current m_sp_arr; only a page
        // passing through the lines below gets the latest value.
        if(m_registeredFragments.get(position) != null) {
            StoreLiveCategoryPagerFragment fragment = m_registeredFragments.get(position);
            return fragment;
        }
        // The superclass may reuse a fragment the FragmentManager already holds or call getItem to
        // build a new one.
        StoreLiveCategoryPagerFragment fragment = (StoreLiveCategoryPagerFragment) super.instantiateItem(container, position);
        fragment.setSp_arr(m_sp_arr);
        m_registeredFragments.put(position, fragment);
        return fragment;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


    @Override
    public Fragment getItem(int position) {
        // parentFrag is whatever setFrag last stored, or null if it was never called before pages
        // are built.
        StoreLiveCategoryPagerFragment fragment = new StoreLiveCategoryPagerFragment(parentFrag);
        fragment.setSp_category(getCateIndex(position));
        fragment.setPosition(position);
        fragment.setSp_arr(m_sp_arr);
        // Coordinates are read once, as strings, when the page is built, so each page keeps the
        // location from its creation.
        String lat = String.valueOf(GPSInfo.getInstance().getLatitude());
        String lng = String.valueOf(GPSInfo.getInstance().getLongitude());
        fragment.setLat(lat);
        fragment.setLng(lng);
        return fragment;
    }

    /**
     * ViewPager메소드 getItemPosition 내부에서 호출
     * 즉, 여기서 가정했을때나, 아니면 다른 곳에서 ViewPager에 변화가 일어났으면 아답터를 초기화 시킬 경우
     * ViewPager의 변화가 필요한 경우 즉시 화면에 적용되길 바라면...POSITION_NONE을 리턴...
     * 캐쉬된 fragment의 viewpager도 즉시 변경 되어 있어야 한다.
     */
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged treat all existing
        // pages as gone and request them again through instantiateItem.
        return POSITION_NONE;
    }

    public StoreLiveCategoryPagerFragment getCurrentFragment(){
        // Define.menu_idx selects the page; the result is null if that position was never
        // instantiated or the cache has since been cleared.
        return m_registeredFragments.get(Define.menu_idx);
    }

    public StoreLiveCategoryPagerFragment getCurrentFragment(int idx){
        return m_registeredFragments.get(idx);
    }

    /**
     * fragmentCount acts as the center position. With bFlag false, the page at that index and its
     * two neighbours stay attached; for example, center 4 removes every cached page except 3, 4
     * and 5. With bFlag true, every cached page is removed.
     */
    public void removeFragments(ViewGroup container, int fragmentCount, boolean bFlag){
        final int count = m_registeredFragments.size();
        for(int i=0; i<count; i++) {
            int fragmentId = m_registeredFragments.keyAt(i);
            if (m_registeredFragments.get(fragmentId) != null) {

                if(bFlag == true || (fragmentId != fragmentCount && fragmentId != fragmentCount + 1 && fragmentId != fragmentCount - 1)) {
                    StoreLiveCategoryPagerFragment fragment = m_registeredFragments.get(fragmentId);
                    super.destroyItem(container, fragmentId, fragment);
                    FragmentTransaction ft = m_fragmentManager.beginTransaction();
                    ft.remove(fragment);
                    // Runs the removal immediately and does not throw if the FragmentManager has
                    // already saved its state.
                    ft.commitNowAllowingStateLoss();
                }
            }
        }
        // The cache is emptied even for the kept neighbours, so the next instantiateItem for them
        // goes back through the FragmentManager.
        m_registeredFragments.clear();
    }


    @Override
    public int getCount() {
        // Page count follows the shared category-name list, so changing that list and calling
        // notifyDataSetChanged changes the number of pages.
        return Define.g_categoryName.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Define.g_categoryName.get(position);
    }

    private String getCateIndex(int position){
        // g_categoryIdx needs at least as many entries as g_categoryName; otherwise a position
        // past its end throws, as does a null entry when intValue is called.
        return String.valueOf(Define.g_categoryIdx.get(position).intValue());
    }

}
