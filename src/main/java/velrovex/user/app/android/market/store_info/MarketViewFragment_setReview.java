/*
 * Shows a shop's reviews in a ListView and grows it page by page. doGetReviewData asks
 * RequestStoreViewDetail for tab "review", appends each row to m_itemReview and its menus to
 * menulistJsonArr; the adapter is given m_itemReview and this fragment, and getMenuListItem serves
 * the menus by position. Scrolling to the last row asks for the next page while m_bIsCanLoading
 * allows it, and a failed page is rolled back so it is asked for again. Each answer also refreshes
 * review_pass and review_od_idx, which setWriteReview checks before opening ReviewWriteFragment; a
 * review written there clears both lists and reloads from page 1.
 */
package velrovex.user.app.android.market.store_info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreReviewListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStoreViewDetail;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.adapter.MarketReviewListAdapter;
import velrovex.user.app.android.quick.ReviewWriteFragment;
import velrovex.user.app.android.util.DialogUtil;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reviews of one market shop, page by page (mk082 tab=review). The shop data is the store view
 * response handed to newInstance; with goReview the write screen opens once the first page is in.
 */
public class MarketViewFragment_setReview extends Fragment {

    private static JSONObject viewData = null;
    private static String spIdx = "";
    /**
     * goReview stays true only until an ok page answer clears it, so a later instance opens the
     * write screen again only when newInstance passes true anew.
     */
    private static boolean goReview = false;

    private View rootView = null;
    private Context m_context;

    /**
     * A page shorter than PAGE_COUNT ends paging: 20 rows keep m_bIsCanLoading true, 13 set it
     * false.
     */
    private final int PAGE_COUNT = 20;
    private int m_nPage = 1;
    private boolean m_bIsCanLoading = false;
    /**
     * Both hold "" until an answer arrives and are overwritten by every ok page, so setWriteReview
     * sees the values of the latest answer.
     */
    private String review_pass = "";
    private String review_od_idx = "";

    private ListView m_lvReview;
    private LinearLayout m_llEmpty;
    private TextView m_tvEmpty;
    private MarketReviewListAdapter m_adapterReview;
    private final ArrayList<StoreReviewListItem> m_itemReview = new ArrayList<>();
    // One entry a review, in the order of the list: the review's "menulist" JSON or "".
    private final ArrayList<String> menulistJsonArr = new ArrayList<>();

    public MarketViewFragment_setReview() {
    }

    /**
     * As in MarketViewFragment_setCeopr, the data is kept in static fields, so every instance shows
     * what the most recent newInstance call passed.
     */
    public static MarketViewFragment_setReview newInstance(JSONObject VIEW_DATA, String strSpIdx, boolean bGoReview) {
        MarketViewFragment_setReview fragment = new MarketViewFragment_setReview();
        viewData = VIEW_DATA;
        spIdx = strSpIdx;
        goReview = bGoReview;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_marketview_tab_setreview, container, false);
        m_context = getContext();

        m_lvReview = rootView.findViewById(R.id.lv_storeview_review);
        m_llEmpty = rootView.findViewById(R.id.ll_storeview_view_empty);
        m_tvEmpty = rootView.findViewById(R.id.tv_empty_title);

        if (viewData != null) {
            ((TextView) rootView.findViewById(R.id.tv_store_title)).setText(viewData.optString("sp_name"));
            ((TextView) rootView.findViewById(R.id.tv_average_star)).setText(viewData.optString("sp_score"));
            ((TextView) rootView.findViewById(R.id.tv_review_num)).setText("리뷰 " + viewData.optString("sp_review") + "개");
        }

        // The adapter holds m_itemReview itself, so adding to that list and calling
        // notifyDataSetChanged is how new rows appear.
        m_adapterReview = new MarketReviewListAdapter(m_context, R.layout.storeview_review_row, m_itemReview, getActivity());
        m_adapterReview.setFragment(this);
        m_adapterReview.setSp_idx(spIdx);
        m_lvReview.setAdapter(m_adapterReview);
        m_lvReview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page is asked for once the last row is on screen; m_bIsCanLoading stays
                // false until that page comes back, and for good after a short page.
                if (m_bIsCanLoading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Cleared before sending so later onScroll calls do not ask for the same page
                    // again while it is in flight.
                    m_bIsCanLoading = false;
                    doGetReviewData(++m_nPage);
                }
            }
        });

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });
        rootView.findViewById(R.id.btn_storeview_review_writereview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWriteReview();
            }
        });

        doGetReviewData(m_nPage);
        return rootView;
    }

    /**
     * The menus of the review at this position of the list, as a JSON array string, or "" when there
     * is none (MarketReviewListAdapter then logs the JSONException and shows no menus).
     */
    public String getMenuListItem(int position) {
        if (menulistJsonArr.size() > position) {
            return menulistJsonArr.get(position);
        } else {
            return "";
        }
    }

    private void doGetReviewData(final int page) {
        // When Utils.isNull is true for spIdx, no request is made and no callback runs.
        if (Utils.isNull(spIdx)) return;

        RequestStoreViewDetail request = new RequestStoreViewDetail(m_context);
        request.setSp_idx(spIdx);
        request.setTab("review");
        request.setPage(String.valueOf(page));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                if (response.optString("result").equals("ok")) {
                    try {
                        review_pass = response.optString("review_pass");
                        review_od_idx = response.optString("od_idx");

                        // A missing or non-array review_list throws JSONException here, which
                        // lands in the catch below; rows already added from this answer stay in
                        // the list.
                        JSONArray reviewList = response.getJSONArray("review_list");
                        for (int i = 0; i < reviewList.length(); i++) {
                            JSONObject jsonItem = reviewList.getJSONObject(i);
                            m_itemReview.add(new Gson().fromJson(jsonItem.toString(), StoreReviewListItem.class));
                            String menulistString = jsonItem.optString("menulist");
                            // One entry is added for every review, "" when menulist is empty, so
                            // index i in menulistJsonArr matches index i in m_itemReview; skipping
                            // one would hand later rows the wrong menus.
                            menulistJsonArr.add(!Utils.isNull(menulistString) ? menulistString : "");
                        }
                        m_adapterReview.notifyDataSetChanged();
                        // Set after the rows are in, so a short page, an empty one included, stops
                        // the scroll listener from asking further.
                        m_bIsCanLoading = reviewList.length() >= PAGE_COUNT;

                        // The check uses every row loaded so far, so an empty later page keeps the
                        // earlier rows on screen.
                        if (m_itemReview.isEmpty()) {
                            m_lvReview.setVisibility(View.GONE);
                            m_llEmpty.setVisibility(View.VISIBLE);
                            m_tvEmpty.setText("작성된 리뷰가 없습니다.");
                        } else {
                            m_lvReview.setVisibility(View.VISIBLE);
                            m_llEmpty.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast("데이터를 불러오지 못하였습니다. 잠시 후 다시 시도하여 주세요.");
                    }

                    // goReview is consumed once, after the first page has given review_pass.
                    if (goReview) {
                        goReview = false;
                        setWriteReview();
                    }
                } else {
                    // On a non-ok result the server's result_text is shown; m_bIsCanLoading stays
                    // false and goReview is kept.
                    Utils.showToast(response.optString("result_text"));
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // A failed later page is undone: page 3 failing sets m_nPage back to 2 and reopens
                // loading, so the next scroll to the bottom asks for page 3 again. A failed first
                // page leaves loading off and nothing retries it.
                if (page > 1) {
                    m_nPage = page - 1;
                    m_bIsCanLoading = true;
                }
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        request.send(m_context);
    }

    /**
     * Opens the review write screen, as the store's review tab does: only for a logged-in member
     * with a delivered order here (review_pass "y" and an od_idx other than "" or "-1").
     */
    private void setWriteReview() {
        // Login is checked before the order check, so a logged-out user sees the login dialog even
        // when review_pass would fail.
        if (!VelrovexApplication.getInstance().isLogin()) {
            DialogUtil.getInstance().showLoginDialog(getActivity());
            return;
        }
        // Any review_pass other than "y", an od_idx that is "-1" or reported by Utils.isNull, or
        // no answer yet while review_pass is still "", ends here with the notice popup.
        if (!review_pass.equals("y") || Utils.isNull(review_od_idx) || review_od_idx.equals("-1")) {
            new DialogCheckPopup(m_context, "주문 후 리뷰작성이 가능합니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                @Override
                public void msg(String message) {
                }
            }).show();
            return;
        }
        Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT;
        try {
            JSONObject reviewData = new JSONObject();
            reviewData.put("sp_idx", spIdx)
                    .put("sp_name", viewData != null ? viewData.optString("sp_name") : "")
                    .put("od_idx", review_od_idx);
            ReviewWriteFragment fragment = new ReviewWriteFragment();
            Bundle args = new Bundle();
            args.putString("REVIEWDATA", reviewData.toString());
            fragment.setArguments(args);
            fragment.setReviewCallback(new ReviewWriteFragment.OnReviewListener() {
                @Override
                public void insertListener() {
                    // A new review reloads the list from page 1.
                    m_itemReview.clear();
                    menulistJsonArr.clear();
                    m_adapterReview.notifyDataSetChanged();
                    m_nPage = 1;
                    doGetReviewData(m_nPage);
                }
            });
            // The write screen is shown through the host activity's own method; in any other
            // activity the fragment is built but never shown.
            if (requireActivity() instanceof MarketMainActivity) {
                MarketMainActivity.addFragment(fragment);
            } else if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(fragment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
