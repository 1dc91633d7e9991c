/*
 * Shows the store results for a search word taken from the fragment arguments, loading them page
 * by page as the user nears the end of the list. onCreateView builds the view only on its first
 * call, reads the arguments, wires scroll and touch listeners, and requests page 1. doStoreList
 * sends a store list request; its success callback filters the result, toggles the empty-state
 * view and hands the items to a SearchMarketList. Two flags gate paging: possibleLoading blocks
 * overlapping requests until a response or error arrives, and possibleRequest stops paging once a
 * page yields no items.
 */
package velrovex.user.app.android.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStoreList;
import velrovex.user.app.android.util.Utils;

/**
 * 입점 업체 리스트
 */
public class SearchMarketListFragment extends BaseFragment {
    private SearchMarketList list;
    private int m_SEED;
    private TextView m_tvToolTip;
    /**
     * Number of the next page to request. doStoreList sends it and then increments it, so it reads
     * 2 while the first page's response is being handled.
     */
    public int m_nPage = 1;
    private ArrayList<StoreListItem> m_items = null;
    private String              m_strSearchWord = null;             // 검색어
    private boolean             isMarket            = false;
    private ListView            m_listView          = null;
    private boolean             possibleLoading     = true;
    private boolean             possibleRequest     = true;

    public static SearchMarketListFragment newInstance() { return new SearchMarketListFragment(); }

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // m_rootView is kept across view recreation, so the layout, the listeners and the first
        // request are set up only once per fragment instance.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_search_market_list, container, false);
            m_listView = (ListView) m_rootView.findViewById(R.id.list_searchstore);
            m_tvToolTip = m_rootView.findViewById(R.id.tv_tooltip);

            // getArguments must be non-null here. SEARCH holds the search word, and ISMARKET
            // defaults to false.
            Bundle b = getArguments();
            m_strSearchWord = b.getString("SEARCH");
            isMarket = b.getBoolean("ISMARKET", false);

            m_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) { }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Loads the next page when the last visible row is within 5 of the end and the
                    // list has at least 20 rows. For example, 12 first visible plus 4 visible
                    // gives 16, which meets 20 - 5 = 15. Clearing possibleLoading first keeps
                    // further scroll events from sending duplicate requests.
                    if ((firstVisibleItem + visibleItemCount >= totalItemCount - 5) && totalItemCount >= 20 && possibleLoading && possibleRequest) {
                        possibleLoading = false;
                        doStoreList(m_strSearchWord);
                    }

                    // Any scroll or touch on the list dismisses the tooltip.
                    if(m_tvToolTip.getVisibility() == View.VISIBLE){
                        m_tvToolTip.setVisibility(View.GONE);
                    }
                }
            }) ;

            m_listView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                        if(m_tvToolTip.getVisibility() == View.VISIBLE){
                            m_tvToolTip.setVisibility(View.GONE);
                        }
                    return false;
                }
            });

            m_nPage = 1;
            doStoreList(m_strSearchWord);
        }
        return m_rootView;
    }

    private void doStoreList(String key) {
        // A new search starts at page 1, which creates a fresh result list and picks a new seed.
        // Later pages reuse both, so every page of one search sends the same seed.
        if (1 == m_nPage) {
            list = new SearchMarketList(getActivity(), m_listView);
            initSeed();
        }

        RequestStoreList requestStoreList = new RequestStoreList(getActivity());
        requestStoreList.setSp_arr("1");
        requestStoreList.setRow("500");
        requestStoreList.setLat(ShareData.getInstance().getPfData("od_latitude"));
        requestStoreList.setLng(ShareData.getInstance().getPfData("od_longitude"));
        requestStoreList.setSp_name(key);
        // The post-increment sends the current page number and advances the counter before the
        // response arrives.
        requestStoreList.setPage(String.valueOf(m_nPage++));
        requestStoreList.setSeed(String.valueOf(m_SEED));
        requestStoreList.setMc_type("3");
        requestStoreList.setSp_bcode(ShareData.getInstance().getPfData("od_bc_code",""));
        requestStoreList.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> result) {
                possibleLoading = true;
                m_items = new ArrayList<>();
                // Keeps only items whose mk_idx parses to a negative integer. An item with an
                // unparseable mk_idx is logged and dropped.
                for(int i=0;i<result.size();i++){
                    StoreListItem item = result.get(i);
                    try{
                        int pickvalue = Integer.parseInt(item.getMk_idx());
                        if(pickvalue < 0){
                            m_items.add(item);
                        }
                    }catch(Exception el){
                        el.printStackTrace();
                    }
                }

                if ((m_items != null && m_items.size() > 0)) {
                    m_rootView.findViewById(R.id.ll_empty).setVisibility(View.GONE);
                } else {
                    m_rootView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                    ((TextView) m_rootView.findViewById(R.id.tv_empty_title)).setText("검색결과가 없습니다.");
                    m_rootView.findViewById(R.id.tv_empty_sub_title).setVisibility(View.VISIBLE);
                    ((TextView) m_rootView.findViewById(R.id.tv_empty_sub_title)).setText("키워드나 매장, 메뉴 이름을 다시 확인해주세요");
                }

                list.setIs_market(isMarket);
                // m_nPage equal to 2 means this response is for the first page. An empty first
                // page hands the list null, a non-empty first page replaces the list's contents,
                // and later pages append.
                if (m_nPage == 2 && m_items.size() == 0) {
                    list.setItems(null);
                    list.execute();
                } else {
                    // An empty later page turns off possibleRequest, which stops further
                    // scroll-triggered loads.
                    possibleRequest = m_items.size() < 1 ? false : true;
                    if (m_nPage == 2) {
                        list.clearItem();
                        list.setItems(m_items);
                        list.execute();
                    } else {
                        list.addItems(m_items);
                    }
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Rolls the counter back so the next scroll requests the same page again, and
                // reopens loading.
                m_nPage--;
                possibleLoading = true;
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }

    public void initSeed(){
        // The seed falls between 1000 and 9999 inclusive, because nextInt(9000) gives 0 to 8999
        // and 1000 is added.
        m_SEED = new Random().nextInt(9000) + 1000;
    }
}
