/*
 * Shows a store's owner PR tab. Creating the view sends a store detail request for the tab
 * "boss_pr", and an "ok" response fills the image, PR and blog arrays and the blog search link.
 * setView then builds those arrays into one footer under a ListView, or shows the empty view. The
 * store data and index come from newInstance, and setIsMarket decides at tap time whether screens
 * open through MarketMainActivity or are pushed onto MainActivity's back stack. Request failures
 * appear as toasts, and build failures appear as the error text in the empty view.
 */
package velrovex.user.app.android.store;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStoreViewDetail;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreViewFragment_CeoPrFrag extends Fragment implements View.OnClickListener {

    /**
     * setView finds the list view through this root, so it must exist before a response arrives;
     * onCreateView assigns it before sending the request.
     */
    private View rootView;
    /**
     * setView toggles this content container opposite to m_llEmpty, so only one of the two is
     * visible at a time.
     */
    private LinearLayout m_llPr;
    private ListView m_lvCeoPr;
    /**
     * Collects every section view; it is inflated without a parent and attached to the list only
     * after all sections are added.
     */
    private LinearLayout m_viewFooterPr;

    private LinearLayout m_llEmpty;
    private TextView m_tvEmpty;

    /**
     * setView passes this list to PRGridAdapter; the sections themselves are shown in the footer,
     * not as adapter rows.
     */
    private ArrayList<JSONObject> m_itemPr = new ArrayList<>();
    private PRGridAdapter m_adapterPr;

    private final int PAGE_COUNT = 20;
    private int m_nPage = 1;
    private boolean m_bIsCanLoading = false;

    /**
     * These belong to each instance. newInstance sets the store values and each loaded response
     * replaces the section data of this instance only.
     */
    private JSONObject VIEW_DATA;
    private String strIdx = "";
    /**
     * Each array is replaced by the "boss_pr" response; optJSONArray leaves it null when the key
     * is missing or is not an array, and setView treats null like an empty array.
     */
    private JSONArray PR_DATA;
    private JSONArray BLOG_DATA;
    private JSONArray IMAGE_DATA;

    /**
     * Search link for the blog "more" button; the button does nothing while this is empty.
     */
    private String m_strBlogUrl = "";

    /**
     * Each click listener reads this flag when it runs, so a value set after setView still applies
     * to later taps.
     */
    private boolean isMarket = false;

    /**
     * The arguments go into the new instance's own fields, so another store's fragment does not
     * change them.
     */
    public static StoreViewFragment_CeoPrFrag newInstance(JSONObject sp_Data, String idx) {
        StoreViewFragment_CeoPrFrag fragment = new StoreViewFragment_CeoPrFrag();
        fragment.VIEW_DATA = sp_Data;
        fragment.strIdx = idx;
        return fragment;
    }

    public void setIsMarket(boolean is){
        isMarket = is;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_store_view__ceo_pr, container, false);

        m_llPr = rootView.findViewById(R.id.pr_layout);

        // Inflated with a null parent, so its root layout params apply only once the ListView adds
        // it as a footer.
        m_viewFooterPr = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_storeview_list_footer, null);

        m_llEmpty = rootView.findViewById(R.id.ll_storeview_view_empty);
        m_tvEmpty = rootView.findViewById(R.id.tv_empty_title);

        // Only the back arrow routes to this fragment's onClick; section items get their own
        // listeners in setView.
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);

        // Runs each time the view is created, so coming back from the back stack sends a new
        // request and rebuilds the footer with freshly inflated views.
        doGetData(strIdx, "boss_pr", true);

        return rootView;
    }

    /**
     * Only the tab "boss_pr" updates state in the response handler; an "ok" response for any other
     * tab changes nothing, and the flag parameter is not read.
     */
    private void doGetData(String sp_idx, String tab, boolean is) {

        RequestStoreViewDetail request = new RequestStoreViewDetail(getContext());
        request.setSp_idx(sp_idx);
        request.setTab(tab);
        request.setEvent_yn("Y");
        request.setSp_bcode(ShareData.getInstance().getAdmCd());
        // Coordinates are sent only when both saved values are present, so a location with only
        // one of the two is left out completely.
        if (!Utils.isNull(ShareData.getInstance().getPfData("od_latitude")) && !Utils.isNull(ShareData.getInstance().getPfData("od_longitude"))) {
            request.setLat(ShareData.getInstance().getPfData("od_latitude"));
            request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        }

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // optString gives "" for a missing key, so a response without "result" takes the
                // else branch and toasts result_text, which may also be empty.
                String result = response.optString("result");
                String result_text = response.optString("result_text");


                if (result.equals("ok")) {
                    try {
                        if (TextUtils.equals(tab, "boss_pr")) {
                            PR_DATA = response.optJSONArray("boss_pr");
                            BLOG_DATA = response.optJSONArray("blog_list");
                            IMAGE_DATA = response.optJSONArray("img_view_list");
                            // The literal "null" check covers optString's rendering of a JSON
                            // null. For example, a keyword URL "abc?q=" and sp_name "Shop" give
                            // "abc?q=Shop", while a missing or null keyword URL gives "".
                            String strKeywordUrl = response.optString("sp_naver_keyword_url");
                            m_strBlogUrl = (strKeywordUrl.equals("null") || strKeywordUrl.isEmpty())
                                    ? "" : strKeywordUrl + response.optString("sp_name");
                            // Called only after all four fields are assigned, because setView
                            // reads every one of them.
                            setView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast("데이터를 불러오지 못하였습니다. 잠시 후 다시 시도하여 주세요.");
                    }
                } else {
                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Any transport error shows one fixed network toast and nothing is retried.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getContext());
    }

    /**
     * Adds up to three sections to the footer in a fixed order: images, PR, then blog. If every
     * array is missing or empty, it shows the empty message instead. Any exception is caught here
     * and stops the build, and the empty view is shown with an error message.
     */
    private void setView() {
        try {

            // Because && binds tighter than ||, the first clause groups as (PR_DATA != null &&
            // length > 0), the same as the other two.
            if (PR_DATA != null && PR_DATA.length() > 0 || (BLOG_DATA != null && BLOG_DATA.length() > 0) || (IMAGE_DATA != null && IMAGE_DATA.length() > 0)) {

                // Image section template; items go into rows under ll_style_item1 and
                // ll_style_item2, and ll_more is its "more" button.
                View m_view_style = LayoutInflater.from(getContext()).inflate(R.layout.style_itemview, null, false);
                if (IMAGE_DATA != null && IMAGE_DATA.length() > 0) {
                    LinearLayout column1 = m_view_style.findViewById(R.id.ll_style_item1);
                    // The "more" button is hidden when there are five or fewer images.
                    if (IMAGE_DATA.length() <= 5) {
                        m_view_style.findViewById(R.id.ll_more).setVisibility(View.GONE);
                    }

                    // n is the row index inside the current column and is reset when the column
                    // changes.
                    int n = 0;
                    for (int i = 0; i < IMAGE_DATA.length(); i++) {
                        JSONObject m_JSON = (JSONObject)IMAGE_DATA.get(i);

                        // With 5 images, items 0 to 2 fill rows 0 to 2 of ll_style_item1. At i ==
                        // 3 the column becomes ll_style_item2 and n resets, so items 3 and 4 land
                        // in its rows 0 and 1.
                        if (i == 3) {
                            column1 = m_view_style.findViewById(R.id.ll_style_item2);
                            n = 0;
                        }

                        View style_itemview_row = LayoutInflater.from(getContext()).inflate(R.layout.style_itemview_row, null, false);
                        ImageView m_ivImg = style_itemview_row.findViewById(R.id.iv_style_img);
                        TextView tv_style_title = style_itemview_row.findViewById(R.id.tv_style_title);
                        TextView tv_style_content = style_itemview_row.findViewById(R.id.tv_style_content);
                        TextView tv_style_date = style_itemview_row.findViewById(R.id.tv_style_regdate);

                        tv_style_title.setText(m_JSON.optString("bd_title"));
                        tv_style_content.setText(m_JSON.optString("bd_contents"));
                        try {
                            // Keeps the text before the first space and turns hyphens into dots,
                            // so "YYYY-MM-DD hh:mm" becomes "YYYY.MM.DD". The inner catch lets one
                            // bad date leave its text unchanged without stopping the section.
                            tv_style_date.setText(m_JSON.optString("bd_regdate").split(" ")[0].replaceAll("-", "."));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String imgUrl = m_JSON.optString("fi_name_thumb");
                        Glide.getInstance().load(getActivity(), imgUrl, m_ivImg, R.drawable.img_menu_list_no_image);

                        // getChildAt returns null for an index past the column's children, and the
                        // exception from addView then reaches setView's catch, which replaces the
                        // whole tab with the error message.
                        LinearLayout row = (LinearLayout) column1.getChildAt(n);
                        row.addView(style_itemview_row);

                        style_itemview_row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The bundle carries the item JSON, the store name from VIEW_DATA
                                // (not from the item), and isStore false into
                                // ImageViewFragment.newInstance.
                                ContentValues bundle = new ContentValues();
                                bundle.put("item", m_JSON.toString());
                                bundle.put("sp_name", VIEW_DATA.optString("sp_name"));
                                bundle.put("main_img_thumb", m_JSON.optString("main_img_thumb"));
                                bundle.put("isStore", false);
                                if (isMarket) {
                                    bundle.put("isMarket", true);
                                    MarketMainActivity.setFragment(ImageViewFragment.newInstance(bundle));
                                } else {
                                    bundle.put("isMarket", false);
                                    // When not in market mode and the host is not a MainActivity,
                                    // the tap does nothing.
                                    if (requireActivity() instanceof MainActivity)
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(ImageViewFragment.newInstance(bundle));
                                }
                            }
                        });

                        // This is set again on each pass, so the listener left on the button
                        // belongs to the last image, and its sp_idx, sp_name and main_img_thumb
                        // come from that item.
                        m_view_style.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ContentValues bundle = new ContentValues();
                                bundle.put("sp_idx", m_JSON.optString("sp_idx"));
                                bundle.put("sp_name", m_JSON.optString("sp_name"));
                                bundle.put("main_img_thumb", m_JSON.optString("main_img_thumb"));
                                if(isMarket){
                                    bundle.put("isMarket", true);
                                    MarketMainActivity.setFragment(ImageListFragment.newInstance(bundle));
                                }
                                else {
                                    bundle.put("isMarket", false);
                                    if (requireActivity() instanceof MainActivity) {
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(ImageListFragment.newInstance(bundle));
                                    }
                                }
                            }
                        });

                        n++;
                    }

                    m_viewFooterPr.addView(m_view_style);
                }

                LinearLayout column2 = null;
                // Inflated even when there is no PR data, but added to the footer only inside the
                // check below.
                View pr_itemview = LayoutInflater.from(getContext()).inflate(R.layout.pr_itemview, null, false);
                if (PR_DATA != null && PR_DATA.length() > 0) {

                    column2 = pr_itemview.findViewById(R.id.ll_pr_item1);
                    // The PR "more" button is hidden when there are two or fewer PR items.
                    if (PR_DATA.length() <= 2) {
                        pr_itemview.findViewById(R.id.ll_more).setVisibility(View.GONE);
                    }

                    int n = 0;
                    for (int i = 0; i < PR_DATA.length(); i++) {
                        final JSONObject m_JSON = (JSONObject)PR_DATA.get(i);

                        // At most three PR items are shown, all in rows of ll_pr_item1; the break
                        // comes before the fourth item's listeners are made.
                        if (i == 3) break;

                        View pr_itemview_row = LayoutInflater.from(getContext()).inflate(R.layout.pr_itemview_row, null, false);
                        ImageView iv_pr_img = pr_itemview_row.findViewById(R.id.iv_pr_img);
                        TextView tv_pr_title = pr_itemview_row.findViewById(R.id.tv_pr_title);
                        TextView tv_pr_contents = pr_itemview_row.findViewById(R.id.tv_pr_contents);
                        TextView tv_pr_date = pr_itemview_row.findViewById(R.id.tv_pr_date);
                        TextView tv_last_line = pr_itemview_row.findViewById(R.id.tv_last_line);

                        // Hides the divider under the last shown item. With 2 items that is index
                        // 1; with 5 items it is index 2 because of the cap.
                        if (i == PR_DATA.length() - 1 || i == 2) {
                            tv_last_line.setVisibility(View.GONE);
                        }

                        tv_pr_title.setText(m_JSON.optString("bd_title"));
                        tv_pr_contents.setText(m_JSON.optString("bd_contents"));
                        // Same trimming as the image dates but with no inner try. A missing date
                        // gives "", and "".split(" ") yields one empty element, so the text ends
                        // up blank.
                        tv_pr_date.setText(m_JSON.optString("bd_regdate").split(" ")[0].replaceAll("-", "."));

                        String imgUrl = m_JSON.optString("fi_name_thumb");
                        Glide.getInstance().load(getActivity(), imgUrl, iv_pr_img, R.drawable.img_menu_list_no_image);

                        LinearLayout row = (LinearLayout) column2.getChildAt(n);
                        row.addView(pr_itemview_row);

                        pr_itemview_row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // PRFragment receives the whole item JSON as a string under "PR",
                                // plus the market flag, through setArguments.
                                Bundle bundle = new Bundle();
                                bundle.putString("PR", m_JSON.toString());

                                PRFragment fr = new PRFragment();

                                if(isMarket){
                                    bundle.putBoolean("isMarket", true);
                                    fr.setArguments(bundle);
                                    MarketMainActivity.setFragment(fr);
                                }
                                else{
                                    bundle.putBoolean("isMarket", false);
                                    fr.setArguments(bundle);
                                    if (requireActivity() instanceof MainActivity) {
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(fr);
                                    }
                                }
                            }
                        });

                        // Reassigned on each shown item, so sp_idx comes from the last displayed
                        // PR item.
                        pr_itemview.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ContentValues bundle = new ContentValues();
                                bundle.put("sp_idx", m_JSON.optString("sp_idx"));
                                if(isMarket){
                                    bundle.put("isMarket", true);
                                    MarketMainActivity.setFragment(PRListFragment.newInstance(bundle));
                                }else{
                                    bundle.put("isMarket", false);
                                    if (requireActivity() instanceof MainActivity)
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(PRListFragment.newInstance(bundle));
                                }
                            }
                        });

                        n++;
                    }

                    m_viewFooterPr.addView(pr_itemview);
                }

                // Every blog entry is listed in one vertical container, with no cap and no column
                // rows.
                if (BLOG_DATA != null && BLOG_DATA.length() > 0) {
                    View blog_rootView = LayoutInflater.from(getContext()).inflate(R.layout.blog_rootview, null, false);
                    LinearLayout blog_view = blog_rootView.findViewById(R.id.blog_root_view);
                    LinearLayout more = blog_rootView.findViewById(R.id.ll_more);

                    for (int i = 0; i < BLOG_DATA.length(); i++) {
                        final JSONObject m_JSON = BLOG_DATA.getJSONObject(i);

                        View blog_itemview = LayoutInflater.from(getContext()).inflate(R.layout.blog_itemview, null, false);
                        ImageView iv_blog = blog_itemview.findViewById(R.id.iv_blog_image);
                        TextView tv_blog_title = blog_itemview.findViewById(R.id.tv_blog_title);
                        TextView tv_blog_contents = blog_itemview.findViewById(R.id.tv_blog_contents);
                        TextView tv_blog_date = blog_itemview.findViewById(R.id.tv_blog_date);
                        TextView tv_last_line = blog_itemview.findViewById(R.id.tv_last_line);

                        // Only the final entry loses its divider.
                        if (i == BLOG_DATA.length() - 1) {
                            tv_last_line.setVisibility(View.GONE);
                        }

                        tv_blog_title.setText(m_JSON.optString("b_title"));
                        tv_blog_contents.setText(m_JSON.optString("b_desc"));
                        tv_blog_date.setText(Utils.getFormatDate(m_JSON.optString("b_date")));

                        Glide.getInstance().load(getActivity(), m_JSON.optString("b_img"), iv_blog, R.drawable.img_menu_list_no_image);

                        blog_view.addView(blog_itemview);

                        blog_itemview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Uri uri;
                                String strUrl = m_JSON.optString("b_url");
                                String strMobUrl = m_JSON.optString("b_url_post");

                                // Uses b_url_post when it is neither empty nor the string "null",
                                // and falls back to b_url otherwise.
                                if (!strMobUrl.equals("null") && !strMobUrl.isEmpty()) {
                                    uri = Uri.parse(m_JSON.optString("b_url_post"));
                                } else {
                                    uri = Uri.parse(strUrl);
                                }

                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        });

                        // Reassigned on each pass, but every version reads the same m_strBlogUrl
                        // field, so which one remains makes no difference.
                        more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!m_strBlogUrl.equals("null") && !m_strBlogUrl.isEmpty()) {
                                    Uri uri = Uri.parse(m_strBlogUrl);

                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    m_viewFooterPr.addView(blog_rootView);
                }

                // The footer is added before setAdapter; older Android versions throw when a
                // footer is added after the adapter is set.
                m_lvCeoPr = rootView.findViewById(R.id.gv_storeview_pr);
                m_lvCeoPr.addFooterView(m_viewFooterPr);
                m_adapterPr = new PRGridAdapter(getContext(), R.layout.pr_row, m_itemPr);
                m_lvCeoPr.setAdapter(m_adapterPr);

                // The empty view is hidden only after the list has both its footer and its
                // adapter.
                m_llEmpty.setVisibility(View.GONE);
                m_llPr.setVisibility(View.VISIBLE);

            } else { // 빈 리스트인 경우
                // Reached when all three arrays are null or empty.
                m_tvEmpty.setText("작성된 사장님PR이 없습니다.");
                m_llEmpty.setVisibility(View.VISIBLE);
                m_llPr.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The same empty view shows the load-failure text, so a partly built footer is hidden
            // along with m_llPr.
            m_tvEmpty.setText("데이터를 불러오지 못하였습니다. 잠시 후 다시 시도하여 주세요.");
            m_llEmpty.setVisibility(View.VISIBLE);
            m_llPr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        final int id = view.getId();

        if (id == R.id.iv_back) {
            // Going through the dispatcher lets any registered back callbacks handle the press
            // before the default back behaviour.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
