/*
 * Supplies the four pages of the search results pager: a merged summary at position 0, followed by
 * the store, market and local lists. All four fragments are created once in the constructor and
 * share one argument bundle. The summary also receives the three preloaded item lists and a
 * listener that asks the owning SearchStoreFragment to switch tabs.
 */
package velrovex.user.app.android.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;

public class SearchStoreListPagerAdapter extends FragmentStatePagerAdapter {

    private SearchStoreMergeFragment storeMergeFragment;
    private SearchStoreListFragment storeListFragment;
    private SearchMarketListFragment marketListFragment;
    private SearchLocalListFragment localListFragment;

    public SearchStoreListPagerAdapter(FragmentManager fm, Bundle bundle, SearchStoreFragment searchStoreFragment,
                                       ArrayList<StoreListItem> items, ArrayList<StoreListItem> itemsMarket, ArrayList<StoreListItem> itemsLocal) {
        super(fm);
        // The positions reported by clickTag (1 to 3) match getItem's positions, so a summary
        // section's show link opens its full list.
        storeMergeFragment = SearchStoreMergeFragment.newInstance(new SearchStoreMergeFragment.ChangeTabListener() {
            @Override
            public void clickTag(int position) {
                searchStoreFragment.setChangeTab(position);
            }
        });
        storeListFragment = new SearchStoreListFragment();
        marketListFragment = new SearchMarketListFragment();
        localListFragment = new SearchLocalListFragment();
        storeMergeFragment.setItems(items, itemsMarket, itemsLocal);
        // The same Bundle instance goes to all four fragments, and each of them reads its search
        // word from it.
        storeMergeFragment.setArguments(bundle);
        storeListFragment.setArguments(bundle);
        marketListFragment.setArguments(bundle);
        localListFragment.setArguments(bundle);
    }

    public void resetSearchWord(String search_word) {

    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instances rather than creating new ones. Null is returned only for
        // positions outside 0 to 3, and since getCount is 4 the pager never asks for those.
        switch (position){
            case 0:
                return storeMergeFragment;
            case 1:
                return storeListFragment;
            case 2:
                return marketListFragment;
            case 3:
                return localListFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
