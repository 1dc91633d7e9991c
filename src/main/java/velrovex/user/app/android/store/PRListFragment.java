/*
 * Shows a paged list of a store's PR posts and opens the chosen post in a PRFragment. onCreateView
 * builds the scroll listener and the adapter, and requests page 1 only when the view is first
 * inflated. After that, the scroll listener asks for each further page when the list reaches its
 * bottom. Each response appends its rows to m_itemPr, which the adapter reads directly. The
 * m_isLoading flag is set by the scroll listener and cleared by both response callbacks, so only
 * one page request is in flight at a time.
 */
package velrovex.user.app.android.store;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStoreViewDetail;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PRListFragment extends BaseFragment {
    /**
     * Holds the array from the most recent successful response; rows are copied out of it into
     * m_itemPr.
     */
    private JSONArray				PR_DATA								= null;
    /**
     * The same list object is handed to the adapter, so adding rows here and calling
     * notifyDataSetChanged is enough to show them.
     */
    private ArrayList<JSONObject> m_itemPr							= new ArrayList<JSONObject>();
    private ListView                m_Listview                          = null;
    private String                  m_SpIdx;
    private PRMoreListAdapter       adapter                             = null;
    /**
     * Last page requested, starting at 1; the scroll listener increments it before each further
     * request.
     */
    private int                     m_page                              = 1;
    /**
     * True from the moment a further page is requested until its success or error callback runs;
     * it blocks repeat requests from repeated onScroll calls.
     */
    private boolean                 m_isLoading  	                    = false;

    private AbsListView.OnScrollListener m_ScrollListener1to1 = null;
    /**
     * Minimum row count before paging starts; it matches the 20 rows requested per page, so a
     * first page with fewer rows never triggers a second request.
     */
    private int PAGE_COUNT = 20;

    public static PRListFragment newInstance() {
        PRListFragment f = new PRListFragment();
        return f;
    }

    /**
     * Stores the ContentValues under "params"; the code below reads sp_idx and isMarket from
     * mParams.
     */
    public static PRListFragment newInstance(ContentValues params) {
        PRListFragment f = new PRListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("params", params);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and reused when the fragment comes back. The
        // listeners and adapter still run on every call; the m_page request runs on first inflation.
        boolean firstView = m_rootView == null;
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_pr_list, container, false);
        }

        // Must run before init, because init attaches m_ScrollListener1to1; in the other order the
        // list would get a null listener on first inflation.
        pageingInit();

        init();

        if (firstView) {
            doGetPrData(m_page);
        }

        return m_rootView;
    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_title05_back:
                getCurActivity().onBackPressed();
                break;
        }
    }

    private void init() {
        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

        // A new adapter is created on every onCreateView, wrapping the same m_itemPr, so rows
        // already loaded survive a return to this fragment.
        adapter		= new PRMoreListAdapter(getCurActivity(), R.layout.pr_more_list_row, m_itemPr);
        m_Listview  = (ListView) m_rootView.findViewById(R.id.lv_pr);
        m_Listview.setOnScrollListener(m_ScrollListener1to1);
        m_Listview.setAdapter(adapter);
        m_Listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row is the raw JSON object from the server; it is passed on serialized as a
                // string under "PR".
                JSONObject data = (JSONObject)adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("PR", data.toString());
                bundle.putBoolean("isMarket", mParams.getAsBoolean("isMarket"));
                PRFragment fragment = new PRFragment();
                fragment.setArguments(bundle);

                // Outside the market flow the post is pushed on the MainActivity back stack with
                // animation; inside it, MarketMainActivity shows it instead.
                if (!mParams.getAsBoolean("isMarket")) {
                    if (requireActivity() instanceof MainActivity) {
                        ((MainActivity) requireActivity()).addBackstackWithAnimation(fragment);
                    }
                } else {
                    MarketMainActivity.setFragment(fragment);
                }
            }
        });
    }

    /**
     * Requests one page of the "boss_pr" tab for the store in sp_idx, 20 rows per page.
     */
    private void doGetPrData(final int page) {
        RequestStoreViewDetail ReqStoreView = new RequestStoreViewDetail(m_context);

        ReqStoreView.setSp_idx(mParams.getAsString("sp_idx"));
        ReqStoreView.setTab("boss_pr");
        ReqStoreView.setRow_pr("20");
        ReqStoreView.setPage(String.valueOf(page));

        ReqStoreView.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, final JSONObject jo) {
                // Cleared first, so the next scroll to the bottom can request again whatever this
                // response holds.
                m_isLoading = false;
                String result = jo.optString("result");
                String resultText = jo.optString("result_text");

                if (result.equals("ok")) {
                    try {
                        PR_DATA = jo.optJSONArray("boss_pr");
                        // Page 1 replaces the list rather than appending to it.
                        if (page == 1) {
                            m_itemPr.clear();
                        }

                        // An empty page means there are no more posts, so the scroll listener is
                        // removed and paging stops for this list view.
                        if (PR_DATA.length() > 0) {
                            int i = 0;
                            for (i = 0; i < PR_DATA.length(); i++) {
                                JSONObject prData = (JSONObject) PR_DATA.get(i);
                                m_itemPr.add(prData);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            m_Listview.setOnScrollListener(null);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast("데이터를 불러오지 못하였습니다. 잠시 후 다시 시도하여 주세요.");
                    }
                } else if (resultText != null) {
                    Utils.showToast(resultText);
                }
            }
        })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener()
                {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error)
                    {
                        m_isLoading = false;
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                })
                .send(m_context);
    }

    private void pageingInit() {
        m_ScrollListener1to1 = new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 스크롤이 끝에 도달했는지 체크
                if((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount >= PAGE_COUNT){

                    if(!m_isLoading){
                        // 중복 요청 방지용 false -> true
                        m_isLoading = true;
                        doGetPrData(++m_page);
                    }
                }
            }
        };
    }
}
