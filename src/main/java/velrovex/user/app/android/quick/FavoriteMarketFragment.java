/*
 * Loads and pages the market-type favorites list. On each resume, paging resets to page 1 and
 * doList sends a RequestFavorite built from the current GPS coordinates, then fills
 * FavoriteMarketList from the response. A scroll listener, attached once a response shows the
 * list, asks for the next page as the user nears the end. Two flags gate this: possibleLoading
 * blocks another scroll-triggered request while one is pending, and possibleRequest stops paging
 * after an empty page. The request object is created only for page 1 and is reused for later pages
 * with a new page number and fresh listeners.
 */
package velrovex.user.app.android.quick;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.FavoriteListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestFavorite;
import velrovex.user.app.android.util.Utils;

public class FavoriteMarketFragment extends BaseFragment {
    private ListView FavoriteList;
    private FavoriteMarketList m_list = null;
    private ArrayList<FavoriteListItem> m_favorites = null;
    private RequestFavorite request;
    /**
     * Next page to request; starts at 1, is reset by init and advances after each response that
     * takes the list branch.
     */
    private int m_nPage = 1;
    /**
     * Cleared when the scroll listener schedules a load and set true again by every response and
     * error callback, so the listener does not queue another load while one is pending.
     */
    private boolean possibleLoading = true;
    /**
     * Turns false when a page returns no items, which stops scroll paging until a later non-empty
     * response sets it again.
     */
    private boolean possibleRequest = true;
    private boolean isFrist = true;

    private boolean isFirstView = true;

    public FavoriteMarketFragment() {
        // Required empty public constructor
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (m_rootView == null) {
            // Inflation and list setup run once; afterward the cached view is reused, so m_list
            // stays bound to the same ListView.
            m_rootView = inflater.inflate(R.layout.fragment_favorite_market, container, false);

            FavoriteList = (ListView) m_rootView.findViewById(R.id.list_favorite);

            m_list = new FavoriteMarketList(getActivity(), FavoriteList);
        }
        return m_rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // init runs first, so each resume starts again at page 1; that makes doList build a new
        // request and replace the list instead of appending to it.
        init();

        doList();
    }

    /**
     * Always asks the server for page 1, while m_nPage still decides whether a new request object
     * is built and whether the list is replaced or appended.
     */
    public void doLiveList() {
        //위/경도
        final String strLat = String.valueOf(GPSInfo.getInstance().getLatitude());
        final String strLon = String.valueOf(GPSInfo.getInstance().getLongitude());
        if (m_nPage == 1) {
            request = new RequestFavorite(getActivity(), strLat, strLon, "market");
        }
        request.setPage(String.valueOf(1));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<FavoriteListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<FavoriteListItem> response) {
                // The empty view here covers m_nPage values up to 2, while doList shows it only
                // for page 1.
                if (m_nPage <= 2 && response.isEmpty()) { // TEST
                    ((TextView) m_rootView.findViewById(R.id.tv_empty_title)).setText("등록된 단골가게가 없습니다");
                    m_rootView.findViewById(R.id.list_favorite).setVisibility(View.GONE);
                    ((LinearLayout) m_rootView.findViewById(R.id.ll_view_empty)).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) m_rootView.findViewById(R.id.ll_view_empty)).setVisibility(View.GONE);
                    m_rootView.findViewById(R.id.list_favorite).setVisibility(View.VISIBLE);

                    FavoriteList.setOnScrollListener(scrollListener);
                    possibleRequest = !response.isEmpty();

                    if (m_nPage == 1) {
                        m_list.setItems(m_favorites);
                    } else {
                        m_list.addItems(m_favorites);
                    }
                    m_nPage++;
                }
                possibleLoading = true;
            }
        });
        request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                possibleLoading = true;
            }
        });
        request.send(getActivity());
    }

    public void init() {
        m_nPage = 1;
        possibleLoading = true;
    }


    public void doList() {
        //위/경도
        final String strLat = String.valueOf(GPSInfo.getInstance().getLatitude());
        final String strLon = String.valueOf(GPSInfo.getInstance().getLongitude());

        // Later pages reuse this request, so within one paging run the coordinates stay as they
        // were captured for page 1.
        if (m_nPage == 1) {
            request = new RequestFavorite(getActivity(), strLat, strLon, "market");
        }
        request.setPage(String.valueOf(m_nPage));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<FavoriteListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<FavoriteListItem> response) {
                Log.d("TEST", "mPage " + m_nPage);
                Log.d("TEST", "response " + response);

                // An empty first page shows the empty view and leaves m_nPage at 1. An empty later
                // page takes the else branch instead: for example, an empty page 3 appends
                // nothing, clears possibleRequest and moves m_nPage to 4.
                if (m_nPage <= 1 && response.size() == 0) {
                    ((LinearLayout) m_rootView.findViewById(R.id.ll_view_empty)).setVisibility(View.VISIBLE);
                    ((TextView) m_rootView.findViewById(R.id.tv_empty_title)).setText("등록된 단골가게가 없습니다");
                    m_rootView.findViewById(R.id.list_favorite).setVisibility(View.GONE);
                } else {
                    m_rootView.findViewById(R.id.list_favorite).setVisibility(View.VISIBLE);
                    ((LinearLayout) m_rootView.findViewById(R.id.ll_view_empty)).setVisibility(View.GONE);
                    // The scroll listener is attached only once a list is shown, so an empty first
                    // page never triggers paging.
                    FavoriteList.setOnScrollListener(scrollListener);
                    possibleRequest = response.size() >= 1 ? true : false;
                    // m_favorites holds only the latest page, not the accumulated list.
                    m_favorites = response;
                    if (m_nPage == 1) {
                        m_list.setItems(m_favorites);
                    } else {
                        m_list.addItems(m_favorites);
                    }
                    m_nPage++;
                }

                // Reset on every outcome so scrolling can try again; on error m_nPage is
                // unchanged, so the same page is requested next time.
                possibleLoading = true;
            }
        });
        request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                possibleLoading = true;
            }
        });
        request.send(getActivity());
    }

    private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 목록 끝에 가까워지면 다음 페이지 요청
            if (firstVisibleItem + visibleItemCount >= totalItemCount - 5) {
                // The 20-item minimum means a list with fewer than 20 rows never pages.
                if (totalItemCount >= 20 && possibleLoading && possibleRequest) {
                    // Cleared before posting, so repeated onScroll calls during the delay cannot
                    // schedule extra loads.
                    possibleLoading = false;
                    // The Handler binds to the looper of the main thread, where onScroll runs;
                    // posting moves doList out of the scroll callback itself.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doList();
                        }
                    }, 1);
                }
            }
        }
    };
}
