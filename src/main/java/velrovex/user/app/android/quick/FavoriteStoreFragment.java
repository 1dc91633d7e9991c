/*
 * Shows the user's favorite stores as a paged list. Each resume resets to page 1 and calls doList,
 * which sends a location-based request. On reply it either shows the empty state or fills or
 * extends the FavoriteList. A scroll listener requests the next page near the end of the list.
 * possibleLoading blocks overlapping requests until a reply or error arrives, and possibleRequest
 * stops paging once a page comes back empty.
 */
package velrovex.user.app.android.quick;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import velrovex.user.app.android.Item.FavoriteListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestFavorite;
import velrovex.user.app.android.util.Utils;

public class FavoriteStoreFragment extends Fragment {

    private View m_rootView;
    private FavoriteList m_list = null;
    private ArrayList<FavoriteListItem> m_favorites = null;
    /**
     * Page number sent with the next request. It starts at 1 and advances after every reply except
     * an empty first page.
     */
    private int m_nPage = 1;
    private boolean possibleLoading = true;
    private boolean possibleRequest = true;

    private RequestFavorite request;

    private ListView ListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and returned again whenever the fragment's view is
        // recreated.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_favorite_store, container, false);
        }
        return m_rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView = m_rootView.findViewById(R.id.list_favorite);
        // Rebuilt on each view creation because onDestroyView drops the previous instance.
        m_list = new FavoriteList(requireActivity(), ListView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, which replaces the rows through setItems instead of
        // appending.
        init();
        doList();
    }

    public void init() {
        m_nPage = 1;
        possibleLoading = true;
    }

    public void doList() {
        if (isAdded() && !isRemoving()) {
            String latitude = String.valueOf(GPSInfo.getInstance().getLatitude());
            String longitude = String.valueOf(GPSInfo.getInstance().getLongitude());
            String idx = "";

            // The previous request is cancelled first, so only the newest request's reply is
            // applied.
            if (request != null)
                request.cancel();
            request = new RequestFavorite(m_rootView.getContext(), latitude, longitude, idx);
            request.setPage(String.valueOf(m_nPage));
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<FavoriteListItem>>() {
                    @Override
                    public void onHttpResponse(Request<?> request, ArrayList<FavoriteListItem> response) {
                        // An empty first page shows the empty-state layout and hides the list; the
                        // page counter stays at 1.
                        if (m_nPage == 1 && response.isEmpty()) {
                            ((LinearLayout)m_rootView.findViewById(R.id.ll_view_empty)).setVisibility(View.VISIBLE);
                            ((TextView)m_rootView.findViewById(R.id.tv_empty_title)).setText("등록된 단골가게가 없습니다");
                            m_rootView.findViewById(R.id.list_favorite).setVisibility(View.GONE);
                        } else {
                            m_rootView.findViewById(R.id.list_favorite).setVisibility(View.VISIBLE);
                            ((LinearLayout)m_rootView.findViewById(R.id.ll_view_empty)).setVisibility(View.GONE);
                            ListView.setOnScrollListener(scrollListener);

                            // An empty later page clears this flag, so the scroll listener stops
                            // asking for more pages.
                            possibleRequest = !response.isEmpty();
                            m_favorites = response;

                            if (m_nPage == 1) m_list.setItems(m_favorites);
                            else m_list.addItems(m_favorites);

                            m_nPage++;
                        }

                        // Reset here and in the error listener, so the next scroll near the end
                        // can start another load.
                        possibleLoading = true;
                    }
                })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError response) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                        possibleLoading = true;
                    }
                })
                .send(m_rootView.getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels any pending request and drops the list wrapper; onViewCreated builds a new one
        // the next time the view is created.
        if (request != null)
            request.cancel();
        if (m_list != null) {
            m_list.removeAdapter();
            m_list = null;
        }
    }

    private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView listView, int i) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 리스트뷰가 맨 아래에 있고 더 불러올 자료가 있다면 호출 한다.
            if (firstVisibleItem + visibleItemCount >= totalItemCount - 5 && totalItemCount >= 20) {
                // A load fires when the last visible row is within five of the end and the list
                // holds at least 20 rows. Example: with 20 rows, first visible 10 and 6 visible,
                // 16 >= 15, so a load starts. possibleLoading is cleared first so repeated
                // onScroll calls queue no more requests. doList runs from a 1 ms Handler post,
                // outside the scroll callback.
                if (possibleLoading && possibleRequest) {
                    possibleLoading = false;

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            FavoriteStoreFragment.this.doList();
                        }
                    }, 1);

                }
            }
        }
    };

}
