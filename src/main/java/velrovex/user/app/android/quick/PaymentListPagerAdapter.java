/*
 * Supplies the order history pager with its pages. All five page fragments are created up front in
 * the constructor and stored in a SparseArray keyed by position; createFragment hands them out.
 * The item count follows the fragment's tab list, so with four tabs the family page at key 4 is
 * never requested.
 */
package velrovex.user.app.android.quick;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import velrovex.user.app.android.localfree.PaymentLocalProductFragment;

public class PaymentListPagerAdapter extends FragmentStateAdapter {

    private int type = 0;
    private SparseArray<Fragment> pagerFragments;
    private final ArrayList<String> tabList;

    public PaymentListPagerAdapter(@NonNull Fragment fragment, int type, boolean isLocal, boolean isMarket , ArrayList<String> tab_list_item, boolean isOpenCurrentOrder) {
        super(fragment);
        this.type = type;
        this.tabList = tab_list_item;
        this.pagerFragments = new SparseArray<>();
        // The delivery page opens the current order only when neither flag is set and
        // isOpenCurrentOrder is true.
        this.pagerFragments.append(0, PaymentOrderListFragment.newInstance(!isLocal && !isMarket && isOpenCurrentOrder));
        this.pagerFragments.append(1, PaymentMarketFragment.newInstance(this.type,  isLocal,  isMarket));
        this.pagerFragments.append(2, PaymentLocalProductFragment.newInstance());
        this.pagerFragments.append(3, PaymentLocalFragment.newInstance());
        this.pagerFragments.append(4, PaymentFamilyFragment.newInstance());
        notifyDataSetChanged();
    }
    /**
     * Called from PaymentListFragment.onDestroyView before the adapter is detached.
     */
    public void clearFragments() {
        this.pagerFragments.clear();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 1 to 4 map to their own keys. Any other position gets page 0.
        switch (position){
            case 4:return pagerFragments.get(4);
            case 3:return pagerFragments.get(3);
            case 2:return pagerFragments.get(2);
            case 1:return pagerFragments.get(1);
            default:return pagerFragments.get(0);

        }
    }

    @Override
    public int getItemCount() {
        // The size of the tab list shared with the fragment, which is 4 or 5.
        return tabList.size();
    }
}
