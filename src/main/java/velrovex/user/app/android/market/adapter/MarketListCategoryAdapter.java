/*
 * Pages one MarketCategoryPagerFragment per category listed in the static lists
 * MarketConstant.g_marketCategoryName and g_marketCategoryIdx, so the two lists must stay the same
 * length. getItem builds each fragment with its category number, position, sp_arr and saved
 * coordinates. instantiateItem caches fragments by position and re-applies url_type on every call.
 * destroyItem does nothing, so pages stay in the FragmentManager until removeFragments removes
 * them. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager
 * re-instantiate every page. setFrag and setSpArr must be called before pages are created.
 */
package velrovex.user.app.android.market.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.market.marketconstant.MarketConstant;
import velrovex.user.app.android.market.store.MarketCategoryPagerFragment;
import velrovex.user.app.android.market.store.MarketListFragment;

public class MarketListCategoryAdapter extends FragmentPagerAdapter {
    /**
     * Kept so removeFragments can commit its own remove transactions.
     */
    private FragmentManager m_fragmentManager = null;
    private Activity m_activity = null;
    private int type;
    /**
     * Held per instance, so each adapter keeps its own market and URL type.
     */
    private String url_type;
    private String market_idx;
    /**
     * Copied into a fragment only when that fragment is created or first cached, so a later
     * setSpArr does not reach fragments already in the cache.
     */
    private String m_sp_arr = "";

    /**
     * Maps page position to fragment; it is also what both getCurrentFragment methods read.
     */
    private SparseArray<MarketCategoryPagerFragment> m_registeredFragments =  new SparseArray<MarketCategoryPagerFragment>();
    private MarketListFragment parentFrag;

    public MarketListCategoryAdapter(FragmentManager fm, int type, String idx) {
        super(fm);
        this.m_fragmentManager = fm;
        this.type = type;
        this.market_idx = idx;
    }

    public void setSpArr(String m_sp_arr) {
        this.m_sp_arr = m_sp_arr;
    }

    public void setFrag(MarketListFragment frag)
    {
        parentFrag = frag;
    }

    public void setActivity(Activity activity) {
        m_activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MarketCategoryPagerFragment fragment = null;
        if (m_registeredFragments.get(position) != null) {
            fragment = m_registeredFragments.get(position);
        } else {
            // The superclass either reattaches a fragment already held by the FragmentManager or
            // calls getItem, so sp_arr is set here again for the reattached case.
            fragment = (MarketCategoryPagerFragment)super.instantiateItem(container, position);
            fragment.setSp_arr(m_sp_arr);
            m_registeredFragments.put(position, fragment);
        }

        // Applied on every instantiate, so a changed url_type reaches cached fragments the next
        // time their page is shown.
        fragment.setUrl_type(url_type);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        MarketCategoryPagerFragment fragment = new MarketCategoryPagerFragment(parentFrag, market_idx);
        fragment.setSp_category(getCateIndex(position));
        fragment.setPosition(position);
        fragment.setSp_arr(m_sp_arr);

        // Read once when the fragment is created; later changes to the stored coordinates do not
        // reach existing pages.
        String latitude = ShareData.getInstance().getPfData("od_latitude");
        String longitude = ShareData.getInstance().getPfData("od_longitude");
        fragment.setLat(latitude);
        fragment.setLng(longitude);

        return fragment;
    }

    public MarketCategoryPagerFragment getCurrentFragment() {
        // Keyed by the shared market_menu_idx and null when that page isn't cached.
        return m_registeredFragments.get(MarketConstant.market_menu_idx);
    }

    public MarketCategoryPagerFragment getCurrentFragment(int position) {
        return m_registeredFragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments are kept here; removeFragments() takes care of removing them
    }

    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }

    public void removeFragments(ViewGroup container, int currentPosition, boolean isAll) {
        for (int i=0; i<m_registeredFragments.size(); i++) {

            int position = m_registeredFragments.keyAt(i);
            if (m_registeredFragments.get(position) != null) {
                // With isAll false, only pages more than one step from the current one are
                // removed: for currentPosition 3, pages 2, 3 and 4 stay attached and every other
                // cached page is destroyed and removed.
                if (isAll || (position != currentPosition && position != currentPosition + 1 && position != currentPosition - 1)) {
                    Object item = m_registeredFragments.get(position);
                    super.destroyItem(container, position, item);
                    FragmentTransaction trans = m_fragmentManager.beginTransaction();
                    trans.remove((Fragment) item);
                    trans.commitAllowingStateLoss();
                }
            }
        }
        // Drops every entry, including the neighbours kept attached, so their next instantiateItem
        // goes through the superclass and finds them in the FragmentManager.
        m_registeredFragments.clear();
    }

    @Override
    public int getCount() { return MarketConstant.g_marketCategoryName.size(); }

    @Override
    public CharSequence getPageTitle(int position) {
        return MarketConstant.g_marketCategoryName.get(position);
    }


    /**
     * Unboxes the stored Integer, so 12 becomes "12", and a null entry throws.
     */
    private String getCateIndex(int position) { return String.valueOf(MarketConstant.g_marketCategoryIdx.get(position).intValue()); }

    public void setUrl_type(String type) {
        this.url_type = type;
    }
}
