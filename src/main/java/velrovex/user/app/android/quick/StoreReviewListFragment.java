/*
 * Shows a paged list of reviews in a vertical RecyclerView, fetching one more page from the server
 * each time the user reaches the bottom. onCreateView inflates the layout once, builds the scroll
 * listener in initPageing and requests the first page through viewFilter, which calls doList.
 * doList sends the current page number and then advances it, so inside the response callback
 * m_nPage == 2 means the first page has just arrived. The possibleLoading and possibleRequest
 * flags are shared by doList's callbacks and the scroll listener. They keep one request in flight
 * at a time and stop paging once a page comes back empty.
 */
package velrovex.user.app.android.quick;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class StoreReviewListFragment extends Fragment {
    // Layout
    private View rootView = null;
    private RecyclerView listReview;
    private StoreReviewAdapter reviewAdapter = null;
    /**
     * Built in initPageing and attached to the list only after the first page arrives, so
     * scrolling can't start a load before the adapter exists.
     */
    private RecyclerView.OnScrollListener m_ScrollListener;

    // parent fragment
    private static ReviewListFragment parentFrag;
    // list
    private static final ArrayList<ReviewListItem> reviewListItems = new ArrayList<>();

    // receive
    private ReviewList m_list;

    // Paging
    private int m_nPage = 1;
    /**
     * Cleared by setLoadingStatus(true) when the bottom-reached path starts a load. It is set back
     * to true 500 ms after setLoadingStatus(false).
     */
    private boolean m_bIsCanLoading = true;
    private boolean checkLoading = true;
    private boolean m_bIsRemovedListener = false;
    /**
     * False while a page request is in flight. Both the success and the error callback set it back
     * to true.
     */
    private boolean possibleLoading = true;
    /**
     * True when the last page returned at least rows items. With rows = 1, an empty page stops
     * further paging.
     */
    private boolean possibleRequest = true;
    private final int rows = 1;

    private RequestReviewList request;

    public StoreReviewListFragment() {
    }

    /**
     * The parent is stored in a static field, so every instance shares it and the last call to
     * newInstance wins.
     */
    public static StoreReviewListFragment newInstance(ReviewListFragment parenr) {
        StoreReviewListFragment fragment = new StoreReviewListFragment();

        parentFrag = parenr;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached. When the view is created again, such as after returning
        // from the back stack, the same list is reused and the first page is not requested again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_review_list, container, false);

            listReview = rootView.findViewById(R.id.list_review);
            // Overriding canScrollHorizontally keeps the list scrolling vertically only.
            listReview.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false; // 가로 스크롤 막기
                }
            });

            initPageing(); // 페이징 초기화
            viewFilter(); // 목록 호출
        }

        return rootView;
    }

    /**
     * Page 1 creates a fresh request object, and later pages reuse it with only the page changed.
     * The response callback appends the parsed items to the adapter, or builds the adapter on the
     * first response.
     */
    public void doList() {
        if(m_nPage == 1) {
            request = new RequestReviewList(getActivity());
        }

        // Post-increment sends the current page and then advances it. For example, the first call
        // sends "1" and leaves m_nPage at 2.
        request.setPage(String.valueOf(m_nPage++));
        request.setType("order");
        request.setRow("20");
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject json) {
                try {
                    if (!json.isNull("list")) {

                        JSONArray jsonArray = json.getJSONArray("list");
                        // The shared static list is emptied so that it holds only this page's
                        // items when handed to the adapter.
                        reviewListItems.clear();

                        // 빈값인 경우 리스트를 지운다.
                        if (m_nPage == 2 && jsonArray.length() == 0) {
                            // Reached only when the first page (m_nPage already 2) is empty. The
                            // list is hidden and the empty-state title is filled in.
                            listReview.setVisibility(View.GONE);
                            TextView tv_title = rootView.findViewById(R.id.tv_empty_title);
                            tv_title.setText("작성된 리뷰가 없습니다.");
                        }else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject reviewObject = (JSONObject) jsonArray.get(i);
                            ReviewListItem item = new Gson().fromJson(reviewObject.toString(), ReviewListItem.class);

                            reviewListItems.add(item);
                        }
                        }
                        // Once the adapter exists, each page is appended with insertItems. The
                        // first response creates the adapter, attaches it to the list and then
                        // sets its items.
                        if (reviewAdapter != null) {
                            reviewAdapter.insertItems(reviewListItems);
                        } else {
                            reviewAdapter = new StoreReviewAdapter(getContext(), new ArrayList<>(), new StoreReviewAdapter.OnReviewListener() {
                                @Override
                                public void resetReviewList() {
                                    // Resetting nulls the adapter and restarts at page 1, so the
                                    // next response builds a new adapter and reattaches the scroll
                                    // listener.
                                    reviewAdapter = null;
                                    m_nPage = 1;
                                    doList();
                                }
                            });
                            listReview.setAdapter(reviewAdapter);
                            reviewAdapter.setItems(reviewListItems);
                        }

                        // For example, 20 items keeps paging on and 0 items turns it off.
                        possibleRequest = jsonArray.length() >= rows;
                        possibleLoading = true;

                        // page 1인 경우 리스너 추가
                        if (m_nPage == 2) {
                            // Clearing first means a reset back to page 1 doesn't leave the
                            // listener attached twice.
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
            public void onHttpResponseError(Request<?> request, HttpError httpError) {

                // Re-enables loading so the next scroll can send another request after a network
                // error.
                possibleLoading = true;
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }

        }).send(getActivity());
    }

    // 페이징 설정
    private void initPageing() {
        // Two paths can start a load. The first fires when the list can't scroll further down and
        // m_bIsCanLoading is set. The second fires when the last item is visible, and it posts
        // doList instead of calling viewFilter.
        m_ScrollListener = new RecyclerView.OnScrollListener() {

            // 스크롤 상태에 따른 처리
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // 스크롤 동작에 따른 하단 페이지 처리
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false when the list can't move further down, meaning
                // it is at the bottom.
                boolean isBottom = !recyclerView.canScrollVertically(1);
                // setLoadingStatus(true) clears m_bIsCanLoading, so this path fires once. Later
                // bottom events fall through to the else branch.
                if (isBottom && m_bIsCanLoading && !m_bIsRemovedListener && possibleLoading && possibleRequest) {
                    possibleLoading = false;
                    setLoadingStatus(true, recyclerView);
                    viewFilter();
                } else {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // 마지막 항목이 보이면 추가 데이터 로드
                    if (lastVisibleItem >= totalItemCount - 1) {
                        if(possibleLoading){
                            if(possibleRequest) {
                                possibleLoading = false;

                                // doList is posted with a 1 ms delay so that it runs outside the
                                // scroll callback. possibleLoading is cleared first so repeated
                                // scroll events queue only one request.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        doList();
                                    }
                                }, 1);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Passing true blocks the bottom-reached path and jumps to the last item. Passing false
     * re-enables that path after 500 ms through a Handler message.
     */
    private void setLoadingStatus(boolean flag, RecyclerView recyclerView) {
        if (flag) {
            m_bIsCanLoading = false;
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        }
        else {
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message message) {

                    m_bIsCanLoading = true;
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Resets the listener and loading flags before asking doList for the current page.
     */
    private void viewFilter() {
        m_bIsRemovedListener = false;
        checkLoading = true;
        doList();
    }
}
