/*
 * Shows a paged list of stores matching a search word and loads further pages as the user scrolls
 * near the end. onCreateView builds the view once, reads the search word and market flag from the
 * arguments, installs the scroll and touch listeners, and asks for page 1 through doStoreList.
 * doStoreList sends a RequestStoreList with the saved location, the page number and a seed. Its
 * success callback filters the items, then shows the empty state, replaces the list or appends to
 * it. possibleLoading blocks a second request while one is in flight, and possibleRequest stops
 * paging once a later page comes back empty.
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

public class SearchStoreListFragment extends BaseFragment implements View.OnClickListener {

    private ListView m_listView;

    /**
     * Random value from 1000 to 9999 sent with every page request; it is renewed only when page 1
     * is requested, so all pages of one listing carry the same seed.
     */
    private int m_SEED;

    /**
     * Number of the next page to request. It is post-incremented when a request is built, so the
     * callback for page 1 already sees 2.
     */
    public int m_nPage = 1;

    private SearchStoreList list;

    private ArrayList<StoreListItem> m_items = null;

    private String m_strSearchWord = "";

    private boolean isMarket = false;

    /**
     * possibleLoading is false while a request is outstanding and is reset by both callbacks;
     * possibleRequest turns false once a page after the first yields no usable items.
     */
    private boolean possibleLoading = true;
    private boolean possibleRequest = true;

    private TextView m_tvToolTip;

    public static SearchStoreListFragment newInstance() {
        SearchStoreListFragment fragment = new SearchStoreListFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built and page 1 requested only on the first call; later calls return the
        // existing root without a new request.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_search_store_list, container, false);

            m_listView = (ListView) m_rootView.findViewById(R.id.list_searchstore);

            m_tvToolTip = (TextView) m_rootView.findViewById(R.id.tv_tooltip);

            m_strSearchWord = getArguments().getString("SEARCH");
            isMarket = getArguments().getBoolean("ISMARKET", false);

            m_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    // Loads more when the last visible row is within five rows of the end, but
                    // only once at least 20 rows exist. For example, with 100 rows, first visible
                    // 88 and 8 visible, 96 >= 95 triggers a load.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount - 5 && totalItemCount >= 20) {
                        if (possibleLoading && possibleRequest) {
                            possibleLoading = false;
                            doStoreList(m_strSearchWord);
                        }
                    }
                    if (m_tvToolTip.getVisibility() == View.VISIBLE)
                        m_tvToolTip.setVisibility(View.GONE);
                }
            });

            m_listView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (m_tvToolTip.getVisibility() == View.VISIBLE)
                        m_tvToolTip.setVisibility(View.GONE);
                    // Returning false leaves the touch to the ListView, so scrolling still works
                    // after the tooltip is hidden.
                    return false;
                }
            });

            m_nPage = 1;
            doStoreList(m_strSearchWord);
        }

        return m_rootView;
    }

    // 리스트뷰 생성
    public void doStoreList(String sp_name) {


        // Page 1 starts a fresh SearchStoreList bound to the list view and a new seed; later pages
        // reuse the same list object.
        if (m_nPage == 1) {
            list = new SearchStoreList(getActivity(), m_listView);
            initSeed();
        }

        // 매장 리스트 요청
        RequestStoreList request_sp_list = new RequestStoreList(getActivity());
        request_sp_list.setSp_arr("1");
        request_sp_list.setRow("500");
        request_sp_list.setLat(ShareData.getInstance().getPfData("od_latitude"));
        request_sp_list.setLng(ShareData.getInstance().getPfData("od_longitude"));
        request_sp_list.setSp_name(sp_name);
        // Sends the current page and advances the counter before any response arrives; the error
        // callback steps it back.
        request_sp_list.setPage(String.valueOf(m_nPage++));
        request_sp_list.setSeed(String.valueOf(m_SEED));
        request_sp_list.setSp_bcode(ShareData.getInstance().getPfData("od_bc_code",""));
        request_sp_list.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {

            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {

                m_items = new ArrayList<>();

                for (int i = 0; i < response.size(); i++) {
                    try {
                        // Keeps only items whose getMk_idx parses to a non-negative int; an item
                        // whose value fails to parse is dropped and its exception printed.
                        if (Integer.parseInt(response.get(i).getMk_idx()) >= 0) {
                            m_items.add(response.get(i));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                possibleLoading = true;

                list.setIs_market(isMarket);

                // 결과값이 없을 경우
                if (m_nPage == 2 && m_items.size() == 0) {

                    list.setItems(null);
                    list.execute();

                    m_rootView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                    ((TextView) m_rootView.findViewById(R.id.tv_empty_title)).setText("검색결과가 없습니다");
                    m_rootView.findViewById(R.id.tv_empty_sub_title).setVisibility(View.VISIBLE);
                    ((TextView) m_rootView.findViewById(R.id.tv_empty_sub_title)).setText("키워드나 매장, 메뉴 이름을 다시 확인해주세요");

                } else {

                    m_rootView.findViewById(R.id.ll_empty).setVisibility(View.GONE);

                    // A non-empty page keeps paging enabled; an empty later page stops further
                    // scroll-triggered requests.
                    possibleRequest = m_items.size() >= 1;

                    // The first page clears and refills the list; later pages are appended to what
                    // is already shown.
                    if (m_nPage == 2) {
                        list.clearItem();
                        list.setItems(m_items);
                        list.execute();

                    } else {
                        list.addItems(m_items);

                    }
                }

            }
        });

        // 에러 리스너 셋팅 부분입니다. 에러 발생시 에러 메세지를 토스트로 띄우는 등의 기능을 수행합니다.
        request_sp_list.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {

            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Stepping the counter back means the next scroll trigger asks for the same page
                // again.
                m_nPage--;
                possibleLoading = true;
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });

        // 네트워크를 이용하여 데이터를 받아오는 send 함수 부분입니다.
        request_sp_list.send(getActivity());
    }

    public void initSeed() {
        // nextInt(9000) yields 0 to 8999, so adding 1000 always gives a four-digit seed from 1000
        // to 9999.
        m_SEED = new Random().nextInt(9000) + 1000;
    }
}
