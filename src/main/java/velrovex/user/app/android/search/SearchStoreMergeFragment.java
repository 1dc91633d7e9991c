/*
 * Shows a summary of search results in three sections (delivery/packing stores, market stores and
 * local stores), built from lists handed in through setItems before the view is created. Each
 * section is hidden when its list is empty. Otherwise it gets a SearchStoreRecyclerAdapter and a
 * count caption taken from the first item's total count. An empty-state message appears only when
 * all three lists are empty. Tapping a section's show link reports tab 1, 2 or 3 through the
 * listener given to newInstance.
 */
package velrovex.user.app.android.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;

public class SearchStoreMergeFragment extends BaseFragment {

    // 탭 이동 listener
    private static ChangeTabListener m_listener;
    /**
     * Callback the fragment uses to ask its host to switch to the pager tab at the given position.
     */
    public interface ChangeTabListener{
        void clickTag(int position);
    }

    private RecyclerView m_listView;
    private RecyclerView m_listViewLocal;
    private RecyclerView m_listViewMarket;
    private LinearLayout ll_delivery_packing;
    private LinearLayout ll_market;
    private LinearLayout ll_local;

    private int m_SEED;

    public int m_nPage = 1;

    private boolean possibleLoading = true;
    private boolean possibleRequest = true;

    private String m_strSearchWord = "";

    /**
     * The lists default to empty, so onCreateView still works if setItems is never called.
     */
    private ArrayList<StoreListItem> m_items = new ArrayList<>();
    private ArrayList<StoreListItem> m_itemsMarket = new ArrayList<>();
    private ArrayList<StoreListItem> m_itemsLocal = new ArrayList<>();

    /**
     * The listener is kept in a static field, so it is shared by every instance, and creating
     * another instance replaces it for all of them.
     */
    public static SearchStoreMergeFragment newInstance(ChangeTabListener listener) {
        SearchStoreMergeFragment fragment = new SearchStoreMergeFragment();
        m_listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the global Constant.isBasketNew flag on every call, including calls that reuse an
        // existing root view.
        Constant.isBasketNew = true;

        // The sections are filled only when the root is first built, so lists passed to setItems
        // after that are not shown.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_search_store_merge, container, false);

            m_rootView.findViewById(R.id.ll_view_empty).setVisibility(View.GONE);
            // The fragment itself handles the three show links; onClick maps each one to a tab
            // position.
            m_rootView.findViewById(R.id.tv_delivery_packing_show).setOnClickListener(this);
            m_rootView.findViewById(R.id.tv_market_show).setOnClickListener(this);
            m_rootView.findViewById(R.id.tv_local_show).setOnClickListener(this);

            m_strSearchWord = getArguments().getString("SEARCH");

            m_listView = (RecyclerView) m_rootView.findViewById(R.id.list_searchstore);
            // Scrolling is disabled in both directions so the section list does not scroll on its
            // own; the market and local lists get the same setup below.
            m_listView.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            ll_delivery_packing = m_rootView.findViewById(R.id.ll_delivery_packing);

            m_listViewMarket = (RecyclerView) m_rootView.findViewById(R.id.list_searchMarket);
            m_listViewMarket.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            ll_market = m_rootView.findViewById(R.id.ll_market);

            m_listViewLocal = (RecyclerView) m_rootView.findViewById(R.id.list_searchLocal);
            m_listViewLocal.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            ll_local = m_rootView.findViewById(R.id.ll_local);

            if(m_items.size() == 0){
                ll_delivery_packing.setVisibility(View.GONE);
            } else {
                // The adapter's third argument is false for the delivery/packing and local
                // sections and true only for the market section.
                SearchStoreRecyclerAdapter adapter = new SearchStoreRecyclerAdapter(getContext(), m_items, false);
                m_listView.setAdapter(adapter);
                try{
                    TextView totalCount = m_rootView.findViewById(R.id.tv_title2_sub);
                    // The caption is the first item's total count followed by "건", for example 37
                    // gives "37건". Any exception while reading it is printed and the caption is
                    // left as it was.
                    totalCount.setText(m_items.get(0).getTotal_count() + "건");
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(m_itemsMarket.size() == 0){
                ll_market.setVisibility(View.GONE);
            } else {
                SearchStoreRecyclerAdapter adapter = new SearchStoreRecyclerAdapter(getContext(), m_itemsMarket, true);
                m_listViewMarket.setAdapter(adapter);
                try{
                    TextView totalCount = m_rootView.findViewById(R.id.tv_title2_sub_market);
                    totalCount.setText(m_itemsMarket.get(0).getTotal_count() + "건");
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(m_itemsLocal.size() == 0){
                ll_local.setVisibility(View.GONE);
            } else {
                SearchStoreRecyclerAdapter adapter = new SearchStoreRecyclerAdapter(getContext(), m_itemsLocal, false);
                // The local section is further marked with isLocal("Y"), which is the only
                // difference from the delivery/packing adapter.
                adapter.isLocal("Y");
                m_listViewLocal.setAdapter(adapter);
                try{
                    TextView totalCount = m_rootView.findViewById(R.id.tv_title2_sub_local);
                    totalCount.setText(m_itemsLocal.get(0).getTotal_count() + "건");
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The sections were already hidden one by one above; this shows the shared empty
            // message only when all three lists have no items.
            if(m_items.size() == 0 && m_itemsLocal.size() == 0 && m_itemsMarket.size() == 0){
                m_rootView.findViewById(R.id.ll_view_empty).setVisibility(View.VISIBLE);
                ((TextView) m_rootView.findViewById(R.id.tv_empty_title)).setText("검색결과가 없습니다");
                ((TextView) m_rootView.findViewById(R.id.tv_empty_sub_title)).setText("키워드나 메뉴 이름을 다시 확인해주세요");
            }

            m_nPage = 1;

        }

        return m_rootView;
    }

    public void initSeed() {
        // Produces a seed from 1000 to 9999, with the same range as the store list fragment.
        m_SEED = new Random().nextInt(9000) + 1000;
    }

    public void setItems(ArrayList<StoreListItem> items, ArrayList<StoreListItem> itemsMarket, ArrayList<StoreListItem> itemsLocal){
        // Stores the caller's list references as given; onCreateView reads them only when it first
        // builds the view.
        m_items = items;
        m_itemsMarket = itemsMarket;
        m_itemsLocal = itemsLocal;
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        // Delivery/packing maps to tab 1, market to tab 2 and local to tab 3, which are the pager
        // positions of the matching full lists. Any other click goes only to the base class.
        if(v.getId() == R.id.tv_delivery_packing_show){
            m_listener.clickTag(1);
        } else if(v.getId() == R.id.tv_market_show){
            m_listener.clickTag(2);
        } else if(v.getId() == R.id.tv_local_show){
            m_listener.clickTag(3);
        }
    }
}
