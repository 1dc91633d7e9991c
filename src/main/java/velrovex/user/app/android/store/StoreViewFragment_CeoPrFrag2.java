/*
 * Shows a store's owner PR page. On view creation it requests the store detail for the "boss_pr"
 * tab, and an "ok" reply stores the image, PR and blog arrays plus a blog search URL in static
 * fields. setView then builds up to three sections into a footer view attached to a ListView, or
 * shows an empty-state message when all three arrays are empty or missing. Tapping an item or a
 * section's more button opens a detail or list fragment, through MarketMainActivity after
 * setIsMarket(true) and otherwise on MainActivity's back stack, while blog items open their URL in
 * an outside viewer. Because the data fields are static, every instance shares them and sees the
 * last reply received.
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

import androidx.annotation.NonNull;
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

@SuppressWarnings("ConstantConditions")
public class StoreViewFragment_CeoPrFrag2 extends Fragment implements View.OnClickListener {
    /**
     * Shown when at least one section has content, and hidden in favour of m_llEmpty when all
     * three arrays are empty or missing.
     */
    private LinearLayout m_llPr;

    /**
     * Inflated once per view with no parent; setView appends the image, PR and blog sections to it
     * in that order, and it then becomes the ListView footer.
     */
    private LinearLayout m_viewFooterPr;

    /**
     * Looked up inside setView rather than onCreateView, so it is only bound after a successful
     * reply.
     */
    private ListView m_lvCeoPr;
    private PRGridAdapter m_adapterPr;

    private ArrayList<JSONObject> m_itemPr = new ArrayList<>();
    /**
     * Set from the last successful boss_pr reply; optJSONArray gives null when the key is missing
     * or not an array, so every reader checks for null as well as length.
     */
    private static JSONArray PR_DATA;
    private static JSONArray BLOG_DATA;
    private static JSONArray IMAGE_DATA;

    /**
     * Read from fragment arguments in onCreate and used by onCreateView and click handlers. Each
     * instance keeps its own values.
     */
    private String spName;
    /**
     * Empty until onCreate reads the arguments; if the Bundle holds no sp_idx, getString returns
     * null and that null is sent with the request.
     */
    private String strIdx = "";

    /**
     * Kept so setView can find the ListView when the reply arrives after onCreateView has
     * returned.
     */
    private View rootView;

    private LinearLayout m_llEmpty;
    private TextView m_tvEmpty;

    private final int PAGE_COUNT = 20;
    private int m_nPage = 1;

    private boolean m_bIsCanLoading	= false;

    /**
     * Read when an item or more button is tapped, so its value at tap time chooses between
     * MarketMainActivity and MainActivity.
     */
    private boolean isMarket = false;
    //블로그 url
    private static String m_strBlogUrl = "";

    /**
     * Stores the name and index in the fragment arguments so they survive recreation.
     */
    @NonNull
    public static StoreViewFragment_CeoPrFrag2 newInstance(String sp_name, String sp_idx) {
        StoreViewFragment_CeoPrFrag2 fragment = new StoreViewFragment_CeoPrFrag2();
        Bundle args = new Bundle();
        args.putString("sp_name", sp_name);
        args.putString("sp_idx", sp_idx);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The flag is not written to the arguments, so a fragment rebuilt by the system from its
     * arguments starts with false again.
     */
    public void setIsMarket(boolean bIsMarket) {
        isMarket = bIsMarket;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, spName stays null and strIdx stays empty, and the request is still
        // sent with that empty index.
        if (getArguments() != null) {
            spName = getArguments().getString("sp_name");
            strIdx = getArguments().getString("sp_idx");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_store_view__ceo_pr, container, false);

        m_llPr = rootView.findViewById(R.id.pr_layout);

        // Inflated with a null root, so the layout gets its layout params only when the ListView
        // adds it as a footer.
        m_viewFooterPr = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_storeview_list_footer, null);

        m_llEmpty = rootView.findViewById(R.id.ll_storeview_view_empty);
        m_tvEmpty = rootView.findViewById(R.id.tv_empty_title);
        // The back arrow is routed to this fragment's onClick, which forwards it to the activity's
        // back dispatcher.
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        // Uses strIdx restored from this instance's arguments.
        doGetData(strIdx, "boss_pr", true);
        return rootView;
    }

    /**
     * Builds and sends one store-detail request; the result comes back later through the
     * listeners, and only the "boss_pr" tab is handled in the success branch.
     */
    private void doGetData(String sp_idx, final String tab, boolean bIsShowLoading) {
        RequestStoreViewDetail requestStoreViewDetail = new RequestStoreViewDetail(getContext());
        requestStoreViewDetail.setSp_idx(sp_idx);
        requestStoreViewDetail.setTab(tab);
        requestStoreViewDetail.setEvent_yn("Y");
        requestStoreViewDetail.setSp_bcode(ShareData.getInstance().getAdmCd());
        // Location is attached only when both stored coordinates pass Utils.isNull; otherwise the
        // request goes without lat and lng.
        if (!Utils.isNull(ShareData.getInstance().getPfData("od_latitude"))
                && !Utils.isNull(ShareData.getInstance().getPfData("od_longitude"))) {
            requestStoreViewDetail.setLat(ShareData.getInstance().getPfData("od_latitude"));
            requestStoreViewDetail.setLng(ShareData.getInstance().getPfData("od_longitude"));
        }

        requestStoreViewDetail.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
            @Override
            public void onHttpResponse(Request<?> request, JSONObject jResponse) {
                // optString returns "" for a missing key, so a reply without "result" takes the
                // else branch and shows result_text, which may be empty.
                String strResult = jResponse.optString("result");
                String strResultText = jResponse.optString("result_text");

                if (strResult.equals("ok")) {
                    try {
                        if (TextUtils.equals(tab, "boss_pr")) {
                            PR_DATA = jResponse.optJSONArray("boss_pr");
                            BLOG_DATA = jResponse.optJSONArray("blog_list");
                            IMAGE_DATA = jResponse.optJSONArray("img_view_list");
                            String strKeywordUrl = jResponse.optString("sp_naver_keyword_url");
                            // Empty when the keyword URL is empty or the text "null" (what
                            // optString returns for a JSON null), otherwise the keyword URL with
                            // sp_name appended as is.
                            m_strBlogUrl = (strKeywordUrl.equals("null") || strKeywordUrl.isEmpty())
                                    ? "" : strKeywordUrl + jResponse.optString("sp_name");

                            setView();
                        }
                    } catch (Exception e) {
                        // A failure while storing the reply shows a retry toast instead of ending
                        // the app.
                        e.printStackTrace();
                        Utils.showToast("데이터를 불러오지 못하였습니다. 잠시 후 다시 시도하여 주세요.");
                    }
                }else {
                    Utils.showToast(strResultText);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError e) {
                // Network or HTTP failures only show a toast, and the screen keeps whatever it
                // already showed.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getContext());
    }

    /**
     * Builds the page from the static arrays; each call inflates new sections and adds them to
     * m_viewFooterPr, and an exception is only logged, leaving whatever was built before it.
     */
    private void setView() {
        try {
            // The empty state appears only when all three arrays are null or empty; one non-empty
            // array is enough to build the page.
            if((PR_DATA == null || PR_DATA.length() <= 0)
                    && (BLOG_DATA == null || BLOG_DATA.length() <= 0)
                    && (IMAGE_DATA == null || IMAGE_DATA.length() <= 0)) {
                m_tvEmpty.setText("작성된 사장님PR이 없습니다.");
                m_llEmpty.setVisibility(View.VISIBLE);
                m_llPr.setVisibility(View.GONE);
                return;
            }

            View childRootView = LayoutInflater.from(getContext()).inflate(R.layout.style_itemview, null, false);
            if (IMAGE_DATA != null && IMAGE_DATA.length() > 0) {
                LinearLayout parent;
                // The more button stays only above five images, e.g. 5 images hide it and 6 keep
                // it; both branches start filling the first line.
                if (IMAGE_DATA.length() > 5) {
                    parent = childRootView.findViewById(R.id.ll_style_item1);
                } else {
                    childRootView.findViewById(R.id.ll_more).setVisibility(View.GONE);
                    parent = childRootView.findViewById(R.id.ll_style_item1);
                }
                // Index of the child slot in the current line that the next image row goes into.
                int nListPage = 0;
                for (int i = 0; i < IMAGE_DATA.length(); i++) {
                    JSONObject object = (JSONObject) IMAGE_DATA.get(i);

                    // from the fourth item on, rows go into the second line
                    if (i == 3) {
                        parent = childRootView.findViewById(R.id.ll_style_item2);
                        // Resetting the slot index makes item i, for i of 3 or more, go to child i
                        // − 3 of the second line, e.g. item 3 to child 0 and item 4 to child 1.
                        nListPage = 0;
                    }

                    View convertView = LayoutInflater.from(getContext()).inflate(R.layout.style_itemview_row, null, false);

                    ImageView imageView = convertView.findViewById(R.id.iv_style_img);

                    TextView tvTitle = convertView.findViewById(R.id.tv_style_title);
                    TextView tvContent = convertView.findViewById(R.id.tv_style_content);
                    TextView tvRegDate = convertView.findViewById(R.id.tv_style_regdate);

                    String s_bd_title = object.optString("bd_title");
                    String s_bd_contents = object.optString("bd_contents");

                    tvTitle.setText(s_bd_title);
                    tvContent.setText(s_bd_contents);
                    try {
                        // Shows the part of bd_regdate before the first space with dashes turned
                        // into dots; a failure here only leaves the date blank for this row.
                        String[] spRegDate = object.optString("bd_regdate").split(" ");
                        tvRegDate.setText(spRegDate[0].replaceAll("-", "."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String strImgUrl = object.optString("fi_name_thumb");

                    // Loads the thumbnail, with the no-image drawable as the placeholder.
                    Glide.getInstance().load(getActivity(), strImgUrl, imageView, R.drawable.img_menu_list_no_image);

                    ((LinearLayout)parent.getChildAt(nListPage)).addView(convertView);
                    nListPage += 1;
                    // A tap opens ImageViewFragment with the whole item JSON, this page's spName
                    // and isStore set to false.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ContentValues cvTemp = new ContentValues();
                            cvTemp.put("item", object.toString());
                            cvTemp.put("sp_name", spName);
                            cvTemp.put("main_img_thumb", object.optString("main_img_thumb"));
                            cvTemp.put("isStore", false);
                            if (isMarket) {
                                cvTemp.put("isMarket", true);
                                MarketMainActivity.setFragment(ImageViewFragment.newInstance(cvTemp));
                            } else {
                                cvTemp.put("isMarket", false);
                                // Outside the market route, the fragment is pushed only when the
                                // host is MainActivity; under any other host the tap does nothing.
                                if(requireActivity() instanceof MainActivity){
                                    ((MainActivity)requireActivity()).addBackstackWithAnimation(ImageViewFragment.newInstance(cvTemp));
                                }
                            }
                        }
                    });

                    // Set again on every pass, so the more button keeps the listener of the last
                    // image, which passes that item's sp_idx, sp_name and main_img_thumb.
                    childRootView.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ContentValues cvTemp = new ContentValues();
                            cvTemp.put("sp_idx", object.optString("sp_idx"));
                            cvTemp.put("sp_name", object.optString("sp_name"));
                            cvTemp.put("main_img_thumb", object.optString("main_img_thumb"));
                            if (isMarket) {
                                cvTemp.put("isMarket", true);
                                MarketMainActivity.setFragment(ImageListFragment.newInstance(cvTemp));
                            } else {
                                cvTemp.put("isMarket", false);
                                if(requireActivity() instanceof MainActivity){
                                    ((MainActivity)requireActivity()).addBackstackWithAnimation(ImageListFragment.newInstance(cvTemp));
                                }
                            }
                        }
                    });
                }

                // The image section goes into the footer first, above the PR and blog sections.
                m_viewFooterPr.addView(childRootView);
            }
            //PR Code
            View pr_child_itemView = LayoutInflater.from(getContext()).inflate(R.layout.pr_itemview, null, false);
            // Slot index within ll_pr_item1 for the next PR row.
            int index = 0;
            if (PR_DATA != null && PR_DATA.length() > 0) {
                LinearLayout parent = pr_child_itemView.findViewById(R.id.ll_pr_item1);
                // Hidden for one or two items; with 3 items the button stays visible even though
                // all three rows are shown.
                if (PR_DATA.length() <= 2) {
                    pr_child_itemView.findViewById(R.id.ll_more).setVisibility(View.GONE);
                }

                for (int i = 0; i < PR_DATA.length(); i++) {
                    final JSONObject object = (JSONObject) PR_DATA.get(i);

                    // At most three PR rows are built, into slots 0 to 2; the fourth item is
                    // fetched and the loop then stops.
                    if (i == 3) break;
                    View convertView = LayoutInflater.from(getContext()).inflate(R.layout.pr_itemview_row, null, false);

                    ImageView imageView = convertView.findViewById(R.id.iv_pr_img);

                    TextView tvTitle = convertView.findViewById(R.id.tv_pr_title);
                    TextView tvContent = convertView.findViewById(R.id.tv_pr_contents);
                    TextView tvDate = convertView.findViewById(R.id.tv_pr_date);
                    TextView tvLastLine = convertView.findViewById(R.id.tv_last_line);

                    // The divider is dropped on the last row shown, either the last item or the
                    // third; e.g. 2 items hide it on row 1, and 7 items hide it on row 2.
                    if (i == PR_DATA.length() - 1 || i == 2) {
                        tvLastLine.setVisibility(View.GONE);
                    }

                    String s_bd_title = object.optString("bd_title");
                    String s_bd_contents = object.optString("bd_contents");
                    // Same date format as the image rows: the text before the first space, with
                    // dashes shown as dots.
                    String s_bd_regdate = object.optString("bd_regdate").split(" ")[0];
                    tvTitle.setText(s_bd_title);
                    tvContent.setText(s_bd_contents);
                    tvDate.setText(s_bd_regdate.replaceAll("-", "."));

                    String imgUrl = object.optString("fi_name_thumb");
                    Glide.getInstance().load(getActivity(), imgUrl, imageView, R.drawable.img_menu_list_no_image);

                    ((LinearLayout)parent.getChildAt(index)).addView(convertView);
                    index += 1;
                    // A tap opens PRFragment with the item JSON under "PR" and the isMarket flag
                    // in its arguments.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("PR", object.toString());
                            PRFragment prFragment = new PRFragment();
                            if (isMarket) {
                                bundle.putBoolean("isMarket", true);
                                prFragment.setArguments(bundle);
                                MarketMainActivity.setFragment(prFragment);
                            } else {
                                bundle.putBoolean("isMarket", false);
                                prFragment.setArguments(bundle);
                                if(requireActivity() instanceof MainActivity){
                                    ((MainActivity)requireActivity()).addBackstackWithAnimation(prFragment);
                                }
                            }
                        }
                    });

                    // Reattached on each pass, so the more button opens PRListFragment with the
                    // sp_idx of the last PR row built.
                    pr_child_itemView.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ContentValues cvTemp = new ContentValues();
                            cvTemp.put("sp_idx", object.optString("sp_idx"));
                            if (isMarket) {
                                cvTemp.put("isMarket", true);
                                MarketMainActivity.setFragment(PRListFragment.newInstance(cvTemp));
                            } else {
                                cvTemp.put("isMarket", false);
                                if(requireActivity() instanceof MainActivity){
                                    ((MainActivity)requireActivity()).addBackstackWithAnimation(PRListFragment.newInstance(cvTemp));
                                }
                            }
                        }
                    });
                }

                m_viewFooterPr.addView(pr_child_itemView);
            }
            //Blog Code
            if (BLOG_DATA != null && BLOG_DATA.length() > 0) {
                // Blog section, built only when BLOG_DATA has entries, and added after the PR
                // section.
                View blog_pr_itemView = LayoutInflater.from(getContext()).inflate(R.layout.blog_rootview, null, false);

                LinearLayout linearLayout = blog_pr_itemView.findViewById(R.id.blog_root_view);
                LinearLayout ll_more = blog_pr_itemView.findViewById(R.id.ll_more); //더보기 버튼

                int i = 0;
                // Every blog entry gets a row, with no cap like the PR section's three; only the
                // last row loses its divider.
                while (i < BLOG_DATA.length()) {
                    JSONObject object = BLOG_DATA.getJSONObject(i);

                    View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.blog_itemview, null, false);

                    ImageView ivImage = viewItem.findViewById(R.id.iv_blog_image);
                    TextView tvTitle = viewItem.findViewById(R.id.tv_blog_title);
                    TextView tvContents = viewItem.findViewById(R.id.tv_blog_contents);
                    TextView tvDate = viewItem.findViewById(R.id.tv_blog_date);
                    TextView tvLastLine = viewItem.findViewById(R.id.tv_last_line);

                    if (i == BLOG_DATA.length() - 1) {
                        tvLastLine.setVisibility(View.GONE);
                    }

                    String s_b_title = object.optString("b_title");
                    String s_b_desc = object.optString("b_desc");
                    // The date text comes from Utils.getFormatDate, not the split-and-replace used
                    // for the other sections.
                    String s_b_date = Utils.getFormatDate(object.optString("b_date"));

                    tvTitle.setText(s_b_title);
                    tvContents.setText(s_b_desc);
                    tvDate.setText(s_b_date);

                    String imgUrl = object.optString("b_img");
                    Glide.getInstance().load(getActivity(), imgUrl, ivImage, R.drawable.img_menu_list_no_image);

                    linearLayout.addView(viewItem);
                    i += 1;

                    viewItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String strUrl = object.optString("b_url");
                            String urlPost = object.optString("b_url_post");

                            Uri uri;
                            // Prefers b_url_post unless it is empty or the text "null", and
                            // otherwise falls back to b_url.
                            if (urlPost.equals("null") || urlPost.isEmpty()) {
                                uri = Uri.parse(strUrl);
                            } else {
                                uri = Uri.parse(object.optString("b_url_post"));
                            }
                            // An implicit ACTION_VIEW intent, so the system picks which app shows
                            // the post.
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });

                    // Reattached on every pass, it reads the static m_strBlogUrl at tap time and
                    // does nothing when that URL is empty or "null".
                    ll_more.setOnClickListener(new View.OnClickListener() {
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

                m_viewFooterPr.addView(blog_pr_itemView);
            }
            m_lvCeoPr = rootView.findViewById(R.id.gv_storeview_pr);
            // The footer is added before setAdapter, the order that older ListView versions need
            // for footers to show.
            m_lvCeoPr.addFooterView(m_viewFooterPr);

            m_adapterPr = new PRGridAdapter(getContext(), R.layout.pr_row, m_itemPr);
            m_lvCeoPr.setAdapter(m_adapterPr);
            // Swaps the empty state for the content now that at least one section exists.
            m_llEmpty.setVisibility(View.GONE);
            m_llPr.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so other ids are ignored.
        int id = v.getId();
        if(id == R.id.iv_back){
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
