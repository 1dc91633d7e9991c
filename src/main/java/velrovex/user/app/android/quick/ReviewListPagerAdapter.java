/*
 * Supplies the three review pages for the ViewPager in ReviewListFragment. All three fragments are
 * created once in the constructor, and getItem returns those same instances in tab order: store,
 * local, market.
 */
package velrovex.user.app.android.quick;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import velrovex.user.app.android.localfree.LocalReviewListFragment;

public class ReviewListPagerAdapter extends FragmentStatePagerAdapter {

    private StoreReviewListFragment storeListFrag;
    private MarketReviewListFragment marketListFrag;
    private LocalReviewListFragment localListFrag;

    /**
     * The store and market pages get the parent fragment so they can call back into it. The local
     * page is created without it.
     */
    public ReviewListPagerAdapter(FragmentManager manager, ReviewListFragment reviewListFrag) {
        super(manager);
        storeListFrag = StoreReviewListFragment.newInstance(reviewListFrag);
        marketListFrag = MarketReviewListFragment.newInstance(reviewListFrag);
        localListFrag = LocalReviewListFragment.newInstance();
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return storeListFrag;
            case 1:
                return localListFrag;
            case 2:
                return marketListFrag;
        }
        // Indexes outside 0 to 2 give null, and getCount keeps the pager inside that range.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
