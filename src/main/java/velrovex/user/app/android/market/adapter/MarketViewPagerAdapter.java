/*
 * Supplies ViewPager pages through FragmentStatePagerAdapter. The page count comes from the
 * constructor, but only position 0 maps to a fragment: a single MarketViewFragment_setMenu built
 * once in the constructor and returned on every call. MenuSetData and getTabCategory pass straight
 * through to that fragment.
 */
package velrovex.user.app.android.market.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.market.store.MarketViewFragment_setMenu;

import org.json.JSONObject;

public class MarketViewPagerAdapter extends FragmentStatePagerAdapter {

    private int mPageCount;

    private MarketViewFragment parentFrag;

    private MarketViewFragment_setMenu setMenuFragment;

    public MarketViewPagerAdapter(FragmentManager fragment, int numOfTabs, MarketViewFragment marketViewFragment){
        super(fragment);
        this.mPageCount = numOfTabs;
        this.parentFrag = marketViewFragment;
        this.setMenuFragment = MarketViewFragment_setMenu.newInstance(marketViewFragment);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return setMenuFragment;
        }
        return null;

    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    /**
     * Sends the menu data to the single set-menu page, whether or not the pager has attached that
     * page yet.
     */
    public void MenuSetData(JSONObject jsonObject) {
        setMenuFragment.setData(jsonObject);
    }

    public ArrayList<JSONObject> getTabCategory() {
        return setMenuFragment.getTabCategory();
    }
}
