/*
 * Shows market-type reviews in a vertical list, loading them from the server page by page.
 * onCreateView builds the list once and makes the first request through viewFilter and doList.
 * doList sends the current page number and then advances m_nPage, so m_nPage is 2 by the time the
 * first response arrives, and the callback uses that to recognise the first page. Each response is
 * parsed into reviewListItems and handed to the adapter, which the first response creates. After
 * the first page, the scroll listener built in initPageing is attached; it calls doList again near
 * the bottom while the possibleLoading and possibleRequest flags allow it.
 */
package velrovex.user.app.android.quick;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import velrovex.user.app.android.Item.ReviewListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestReviewList;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketReviewListFragment extends Fragment
{
    private View rootView = null;
    private RecyclerView listReview;
    private StoreReviewAdapter reviewAdapter = null;

    private static ReviewListFragment parentFrag = null;
    private RequestReviewList request;
    private ReviewList m_list;

    /**
     * Static, so every instance shares one list; each response clears and refills it, so it holds
     * only the latest page before that page reaches the adapter.
     */
    private static final ArrayList<ReviewListItem> reviewListItems = new ArrayList<>();
    private RecyclerView.OnScrollListener m_ScrollListener;

    /**
     * Next page to request; 1 means a fresh start, which also makes doList build a new request
     * object.
     */
    private int m_nPage = 1;
    private boolean m_bIsCanLoading = true;

    private boolean checkLoading = true;
    private boolean m_bIsRemovedListener = false;
    /**
     * Cleared when the scroll listener starts a load, and set again when a response with a list
     * arrives or the request fails, so only one scroll-triggered request runs at a time.
     */
    private boolean possibleLoading = true; // 로딩 중복 방지를 위한 변수

    /**
     * Becomes false when a page returns no items, which stops scroll-triggered requests until a
     * later response contains items.
     */
    private boolean possibleRequest = true;

    private final int rows = 1;

    public static MarketReviewListFragment newInstance(ReviewListFragment pFrag)
    {
        MarketReviewListFragment m_instance = new MarketReviewListFragment();
        parentFrag = pFrag;

        return m_instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is inflated only once and then kept, so a recreated view reuses the same list
        // and does not send the first request again.
        if (this.rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_market_review_list, container, false);
            listReview = rootView.findViewById(R.id.list_review);

            // Horizontal scrolling is turned off here, and the scroll listener relies on the
            // layout manager being a LinearLayoutManager when it casts it.
            listReview.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });


            initPageing();
            viewFilter();
        }

        return this.rootView;
    }


    /**
     * Requests page m_nPage with 20 rows of type market and increments m_nPage at once, before any
     * reply; for example, the first call sends page 1 and leaves m_nPage at 2.
     */
    public void doList()
    {
        // Only a fresh start builds a new request; later pages reuse that request with a new page
        // number and new listeners.
        if (this.m_nPage == 1)
            this.request = new RequestReviewList(getActivity());

        this.request.setPage(String.valueOf(this.m_nPage++));
        this.request.setType("market");
        this.request.setRow("20");
        this.request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>()
        {
            @Override
            public void onHttpResponse(Request<?> pRequest, JSONObject response)
            {
                try {
                    if (!response.isNull("list")) {
                        JSONArray NJSONObject = response.getJSONArray("list");

                        // Clearing before parsing means the list handed to the adapter contains
                        // only this response's items.
                        reviewListItems.clear();

                        // first page came back empty
                        if (m_nPage == 2 && NJSONObject.length() == 0)
                        {
                            // On an empty first page the list is hidden, the empty-state text is
                            // shown, and nothing is parsed.
                            listReview.setVisibility(View.GONE);
                            TextView tvEmptyTitle = rootView.findViewById(R.id.tv_empty_title);
                            tvEmptyTitle.setText("작성된 리뷰가 없습니다.");
                        }
                        else
                        {
                            for (int i = 0; i < NJSONObject.length(); i++) {
                                JSONObject param = (JSONObject) NJSONObject.get(i);
                                // Gson maps each array entry onto a ReviewListItem from its JSON
                                // text.
                                ReviewListItem item = new Gson().fromJson(param.toString(), ReviewListItem.class);
                                reviewListItems.add(item);
                            }
                        }

                        // Later pages are appended through insertItems; the first response creates
                        // the adapter with an empty list and then sets this page's items.
                        if (reviewAdapter != null)
                            reviewAdapter.insertItems(reviewListItems);
                        else {
                            reviewAdapter = new StoreReviewAdapter(getContext(), new ArrayList<>(), new StoreReviewAdapter.OnReviewListener() {
                                @Override
                                public void resetReviewList() {
                                    // A reset drops the adapter and restarts at page 1, so the
                                    // next response builds a new adapter and attaches the scroll
                                    // listener again.
                                    reviewAdapter = null;
                                    m_nPage = 1;
                                    doList();
                                }
                            });
                            listReview.setAdapter(reviewAdapter);
                            reviewAdapter.setItems(reviewListItems);
                        }
                        // Any items mean more pages may follow; for example, an empty third page
                        // sets this to false and blocks further scroll loads.
                        possibleRequest = NJSONObject.length() >= 1;
                        possibleLoading = true;

                        // m_nPage is 2 only after the first page's request, so the listener is
                        // attached once per start, after any earlier listener is cleared.
                        if (m_nPage == 2) {
                            listReview.clearOnScrollListeners();
                            listReview.addOnScrollListener(m_ScrollListener);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Re-enabling possibleLoading on failure lets a later scroll send another request.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                possibleLoading = true;
            }
        }).send(getActivity());
    }

    /**
     * Only builds the scroll listener; doList attaches it once the first page has arrived.
     */
    private void initPageing()
    {
        m_ScrollListener = new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView pView, int nState)
            {
                super.onScrollStateChanged(pView, nState);
            }

            @Override
            public void onScrolled(RecyclerView pView, int dx, int dy) {
                super.onScrolled(pView, dx, dy);

                // When the list cannot scroll any further down and every flag allows it, loading
                // starts through setLoadingStatus and then viewFilter.
                if (!pView.canScrollVertically(1) && m_bIsCanLoading && !m_bIsRemovedListener && possibleLoading && possibleRequest)
                {
                    possibleLoading = false;
                    setLoadingStatus(true, pView);
                    viewFilter();
                }
                else
                {
                    // Position-based check: with 20 items and item 19 last visible, 19 >= 19
                    // triggers the next page, and doList is posted with a 1 ms delay instead of
                    // being called inside the scroll callback.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) pView.getLayoutManager();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisible >= totalItemCount - 1 && possibleLoading && possibleRequest) {
                        possibleLoading = false;

                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                doList();
                            }
                        }, 1);
                    }
                }
            }
        };
    }

    /**
     * With true, blocks the first loading branch through m_bIsCanLoading and scrolls to the last
     * item; with false, re-enables that branch 500 ms later through a Handler message.
     */
    private void setLoadingStatus(boolean bIsLoading, RecyclerView pView)
    {
        if (bIsLoading)
        {
            m_bIsCanLoading = false;
            pView.scrollToPosition(pView.getAdapter().getItemCount() - 1);
        }
        else
        {
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    m_bIsCanLoading = true;
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Resets the listener flags and then requests the current page.
     */
    private void viewFilter() {

        m_bIsRemovedListener = false;
        checkLoading = true;

        doList();
    }
}
