/*
 * Shows the user's reviews in a vertical RecyclerView and loads them page by page through
 * RequestLocalReviewList. onCreateView builds the view, prepares the scroll listener and asks for
 * page 1. In each response, doList turns the JSON "list" into ReviewListItem objects and either
 * fills a new LocalReviewAdapter or appends to the existing one. After the first page it attaches
 * the scroll listener, which calls doList again when the end of the list is reached. The
 * possibleLoading, possibleRequest and m_bIsCanLoading flags guard those later calls, and m_nPage,
 * shared by all these paths, holds the page number the next doList call will ask for.
 */
package velrovex.user.app.android.localfree;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import velrovex.user.app.android.Item.ReviewListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestLocalReviewList;
import velrovex.user.app.android.quick.ReviewList;
import velrovex.user.app.android.quick.ReviewListFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalReviewListFragment extends BaseFragment {
    private ReviewList m_list;
    private LocalReviewAdapter reviewAdapter = null;
    private RecyclerView listReview;
    private RequestLocalReviewList request;
    private RecyclerView.OnScrollListener m_ScrollListener;
    /**
     * Threshold for possibleRequest: with 1, paging stops only after a page comes back with zero
     * items, so a page of, say, 5 rows still allows another request even though 20 rows are asked
     * for.
     */
    private final int rows = 1;
    /**
     * doList sends the current value and then increments it, so after page 1 is sent it equals 2,
     * which is how the response handler recognises the first page.
     */
    private int m_nPage = 1;
    private boolean m_bIsCanLoading = true;
    private boolean checkLoading = true;
    private boolean m_bIsRemovedListener = false;
    /**
     * False while a scroll-triggered request is pending, so repeated onScrolled calls do not stack
     * requests; a response with a list, a parse failure or an HTTP error sets it back to true.
     */
    private boolean possibleLoading = true;
    /**
     * Whether more pages may exist, recomputed from the size of each returned page.
     */
    private boolean possibleRequest = true;

    private static ReviewListFragment parentFrag;

    /**
     * Static, so shared by every instance of the fragment; each response clears it and refills it
     * with only that page's items before passing it to the adapter.
     */
    private static ArrayList<ReviewListItem> reviewListItems = new ArrayList<ReviewListItem>();

    public static LocalReviewListFragment newInstance(){
        return new LocalReviewListFragment();
    }

    public LocalReviewListFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, layout manager setup and the first request run only while m_rootView is null,
        // so an existing root view is returned unchanged.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_local_review_list, container, false);
            listReview = m_rootView.findViewById(R.id.list_review);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            listReview.setLayoutManager(linearLayoutManager);
            // The listener must exist before the first response arrives, because that response
            // attaches it to the list.
            initPageing();
            viewFilter();
        }
        return m_rootView;
    }

    public void doList(){

        // A new request object is made only for page 1; later pages reuse it with a new page
        // number, and both listeners are set again on each call.
        if(m_nPage == 1){

            request = new RequestLocalReviewList(getActivity());
        }

        // Post-increment: page 1 is sent and m_nPage becomes 2 before the response returns; the
        // error listener decrements it so the same page is asked for again.
        request.setPage(String.valueOf(m_nPage++));
        request.setType("");
        request.setRow("20");

        request
                .setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject response) {
                        try {
                            // A response without a "list" key leaves the adapter, the flags and
                            // the scroll listener as they were.
                            if (!response.isNull("list")) {
                                JSONArray array = response.getJSONArray("list");

                                reviewListItems.clear();
                                // m_nPage == 2 here means the page just answered was page 1; an
                                // empty first page hides the list and shows a no-reviews message
                                // in tv_empty_title.
                                if(m_nPage == 2 && array.length() == 0){
                                    listReview.setVisibility(View.GONE);
                                    TextView tv_empty = m_rootView.findViewById(R.id.tv_empty_title);
                                    tv_empty.setText("작성된 리뷰가 없습니다.");
                                }else{
                                    for (int i = 0; i < array.length(); i++) {
                                        try {
                                            JSONObject item = (JSONObject)array.get(i);
                                            // Gson maps the item's fields; an item that fails to
                                            // parse throws and is skipped by the inner catch
                                            // without stopping the rest of the page.
                                            ReviewListItem reviewListItem = new Gson().fromJson(item.toString(), ReviewListItem.class);
                                            // The menu is set from the raw JSON. A missing "menu"
                                            // throws, and only that item is then skipped.
                                            reviewListItem.setMenu(item.getJSONObject("menu"));
                                            reviewListItems.add(reviewListItem);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // An existing adapter gets this page appended via insertItems;
                                // otherwise the adapter is created empty, attached to the list and
                                // then filled with setItems.
                                if (reviewAdapter != null) {
                                    reviewAdapter.insertItems(reviewListItems);
                                } else {
                                    // resetReviewList drops the adapter and restarts from page 1,
                                    // so the next response builds a fresh adapter instead of
                                    // appending to the old one.
                                    reviewAdapter = new LocalReviewAdapter(getContext(), new ArrayList<ReviewListItem>(), new LocalReviewAdapter.OnReviewListener() {
                                        @Override
                                        public void resetReviewList() {
                                            reviewAdapter = null;
                                            m_nPage = 1;
                                            doList();
                                        }
                                    });
                                    listReview.setAdapter(reviewAdapter);
                                    reviewAdapter.setItems(reviewListItems);
                                }

                                // An empty page sets possibleRequest to false, which stops the
                                // end-of-list check in the scroll listener from asking for more.
                                possibleRequest = array.length() < rows ? false : true;
                                possibleLoading = true;

                                // The listener is attached only once the first page has arrived,
                                // and earlier listeners are cleared first so it is not registered
                                // twice.
                                if (m_nPage == 2) {
                                    listReview.clearOnScrollListeners();
                                    listReview.addOnScrollListener(m_ScrollListener);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            possibleLoading = true;
                        }
                    }

                })

                .setOnHttpResponseErrorListener(
                        new Response.OnHttpResponseErrorListener() {
                            @Override
                            public void onHttpResponseError(
                                    Request<?> request, HttpError error) {
                                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                                // Undoes the increment made in setPage so the failed page number
                                // is sent again on the next call.
                                m_nPage--;
                                possibleLoading = true;
                            }
                        }

                ).send(getActivity());
    }

    private void initPageing() {

        m_ScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // When the list cannot scroll further down and loading is not locked, it locks
                // m_bIsCanLoading, jumps to the last row and asks for the next page through
                // viewFilter.
                if (!recyclerView.canScrollVertically(1) && m_bIsCanLoading && !m_bIsRemovedListener) {
                    setLoadingStatus(true, recyclerView);
                    possibleLoading = false;
                    viewFilter();
                } else {
                    // Otherwise it checks whether the last visible row is the last item: with 20
                    // items, lastVisible 19 gives 19 >= 19, and a load starts if no request is
                    // pending and more pages may exist.
                    LinearLayoutManager mLayoutManger = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    int totalItemCount = mLayoutManger.getItemCount();
                    int lastVisible = mLayoutManger.findLastVisibleItemPosition();

                    if (lastVisible >= totalItemCount - 1 && possibleLoading && possibleRequest) {
                        possibleLoading = false;
                        // doList is posted to the current thread's Handler instead of being called
                        // directly, so the request is sent after this scroll callback returns.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doList();
                            }
                        },1);

                    }
                }
            }
        };
    }

    /**
     * true locks scroll-end loading at once and scrolls to the last adapter position; false
     * unlocks it 500 ms later through a delayed Handler message.
     */
    private void setLoadingStatus(boolean status, RecyclerView recyclerView) {

        if (status) {
            m_bIsCanLoading = false;
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        } else {
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    m_bIsCanLoading = true;
                    return false;
                }
            });
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Clears m_bIsRemovedListener so the scroll-end branch stays enabled, then loads whatever page
     * m_nPage points to without resetting it.
     */
    private void viewFilter() {
        m_bIsRemovedListener = false;
        checkLoading = true;

        this.doList();


    }




}
