/*
 * Shows one of the user's reviews and lets them edit or delete it. onCreateView parses a
 * ReviewListItem from the REVIEWITEM JSON argument, sizes the three photo slots and wires the
 * buttons. It then calls doView, which fetches the review by the item's sp_idx and scm_idx and
 * fills the text, photos, score, reply, store image and menu entries from the response's data
 * object, keeping that object in m_data. The edit button passes m_data to a ReviewWriteFragment
 * whose callback runs doView again, so the screen reloads after a save. The delete button asks for
 * confirmation before removeView sends the delete request and goes back on success.
 */
package velrovex.user.app.android.quick;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import velrovex.user.app.android.Item.ReviewListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestReviewDelete;
import velrovex.user.app.android.http.request.RequestReviewView;
import velrovex.user.app.android.store.ImgViewFragment;
import velrovex.user.app.android.util.FlowLayout;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own back, edit and delete taps in onClick, dispatching on the view id.
 */
public class ReviewViewFragment extends BaseFragment implements View.OnClickListener {

    private View m_rootView = null;
    /**
     * Parsed from the arguments; its sp_idx and scm_idx key both the view and delete requests, and
     * its name and registration date fill the header instead of values from the response.
     */
    private ReviewListItem m_listItem = null;
    /**
     * Data object from the latest successful view response; it stays null until one arrives, and
     * while it is null the edit button does nothing.
     */
    private JSONObject m_data = null;
    /**
     * Holds chips for menu entries that lack a name or a comment; ll_menu_list holds rows for
     * entries that have both, and each load clears both containers.
     */
    private FlowLayout flowLayout;
    private LinearLayout ll_menu_list;
    private TextView tv_star;



    /**
     * Three photo slots, indexed like the scm_img1 to scm_img3 fields of the response.
     */
    private ImageView[] ivImg;

    public ReviewViewFragment() {
        // Required empty public constructor
    }

    public static ReviewViewFragment newInstance() {
        return new ReviewViewFragment();
    }

    public static ReviewViewFragment newInstance(ContentValues params) {
        ReviewViewFragment fragment = new ReviewViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        m_rootView = layoutInflater.inflate(R.layout.fragment_reviewview, container, false);

        // The insets listener is attached only on API 30 and up; it pads the toolbar top by the
        // system bar height and returns CONSUMED, so the insets are not passed on further.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, windowInsets) -> {
                Insets systemBarsInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                FrameLayout toolbar = (FrameLayout) v.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setPadding(
                            toolbar.getPaddingLeft(),
                            systemBarsInset.top,
                            toolbar.getPaddingRight(),
                            toolbar.getPaddingBottom()
                    );
                }

                return WindowInsetsCompat.CONSUMED;
            });
        }

        tv_star = (TextView) m_rootView.findViewById(R.id.tv_star);

        ivImg = new ImageView[3];
        ivImg[0] = (ImageView) m_rootView.findViewById(R.id.iv_reviewview_image1);
        ivImg[1] = (ImageView) m_rootView.findViewById(R.id.iv_reviewview_image2);
        ivImg[2] = (ImageView) m_rootView.findViewById(R.id.iv_reviewview_image3);
        ll_menu_list = (LinearLayout) m_rootView.findViewById(R.id.ll_menu_list);
        flowLayout = m_rootView.findViewById(R.id.flowLayout);

        // Lets each photo be trimmed to its view's outline instead of drawing past it.
        ivImg[0].setClipToOutline(true);
        ivImg[1].setClipToOutline(true);
        ivImg[2].setClipToOutline(true);

        // Every slot starts at 90% of the screen width, e.g. 972 px on a 1080 px screen; doView
        // may later change only the first slot's width.
        ViewGroup.LayoutParams params = ivImg[0].getLayoutParams();
        params.width = (int) (Utils.getScreenWidth(m_context) * 0.9f);
        ivImg[0].setLayoutParams(params);

        params = ivImg[1].getLayoutParams();
        params.width = (int) (Utils.getScreenWidth(m_context) * 0.9f);
        ivImg[1].setLayoutParams(params);

        params = ivImg[2].getLayoutParams();
        params.width = (int) (Utils.getScreenWidth(m_context) * 0.9f);
        ivImg[2].setLayoutParams(params);

        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_reviewview_modify).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_reviewview_delete).setOnClickListener(this);

        ((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("리뷰관리");

        // Needs non-null arguments holding a REVIEWITEM JSON string; a null or empty string makes
        // Gson return null, so no request is sent and the views keep their inflated state.
        String json = getArguments().getString("REVIEWITEM");
        Gson gson = new GsonBuilder().create();
        ReviewListItem item = gson.fromJson(json, ReviewListItem.class);

        m_listItem = item;

        if(m_listItem != null){
            doView(m_listItem.getSp_idx(), m_listItem.getScm_idx());
        }

        return m_rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        else if (v.getId() == R.id.btn_reviewview_modify) {
            Bundle bundle = new Bundle();
            // Edit is ignored until doView has stored a response, because the write screen is
            // seeded from m_data's JSON text.
            if (m_data == null) {
                return;
            }
            bundle.putString("REVIEWDATA", m_data.toString());
            // The mode is kept in a static field, so it stays eUPDATE for every later reader until
            // something else assigns it.
            Constant.REVIEW_TYPE = Constant.REVIEW.eUPDATE;

            ReviewWriteFragment reviewWriteFragment = new ReviewWriteFragment();
            reviewWriteFragment.setArguments(bundle);
            // When the write screen reports a save, the review is fetched again so this screen
            // shows the edited content.
            reviewWriteFragment.setReviewCallback(new ReviewWriteFragment.OnReviewListener() {
                @Override
                public void insertListener() {
                    if(m_listItem != null){
                        doView(m_listItem.getSp_idx(), m_listItem.getScm_idx());
                    }
                }

            });

            // The write screen opens only when the host is MainActivity; with any other host the
            // tap has no effect.
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity)requireActivity()).addBackstackWithAnimation(reviewWriteFragment);
            }
        }
        else if (v.getId() == R.id.btn_reviewview_delete) {
            // Only the positive button deletes; cancel, or dismissing the cancelable dialog,
            // closes it without sending a request.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("알림");
            builder.setMessage("삭제 하시겠습니까?");
            builder.setCancelable(true);
            builder.setPositiveButton("확인", (dialog, which) -> {
                removeView();
            });
            builder.setNegativeButton("취소", (dialog, which) -> { });
            builder.show();

        }
    }

    public void onButtonPressed(Uri uri) {

    }

    /**
     * Sends the view request and fills the screen in its success callback. Any exception inside
     * the callback, such as a missing data object, is caught and printed, which leaves the views
     * partly filled.
     */
    private void doView(String sp_idx, String scm_idx) {
        RequestReviewView requestReviewView = new RequestReviewView(getActivity());

        requestReviewView.setSp_idx(sp_idx);
        requestReviewView.setScm_idx(scm_idx);
        requestReviewView.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                try {
                    // getJSONObject throws when data is absent, so the update stops before any
                    // view is touched.
                    m_data = response.getJSONObject("data");
                    ((TextView) m_rootView.findViewById(R.id.tv_reviewview_title)).setText(m_listItem.getSp_name());
                    // An empty registration date hides its view instead of showing a blank line.
                    if (!TextUtils.isEmpty(m_listItem.getScm_regdate())) {
                        m_rootView.findViewById(R.id.tv_reviewview_regdate).setVisibility(View.VISIBLE);
                        ((TextView) m_rootView.findViewById(R.id.tv_reviewview_regdate)).setText(m_listItem.getScm_regdate());
                    } else {
                        m_rootView.findViewById(R.id.tv_reviewview_regdate).setVisibility(View.GONE);
                    }
                    // Read here but shown further down, after the photos have been laid out.
                    String scm_score = m_data.optString("scm_score");
                    ((TextView) m_rootView.findViewById(R.id.tv_reviewview_contents)).setText(m_data.optString("scm_contents"));

                    final String[] img_thumb_src = new String[3];
                    final String[] img_src = new String[3];
                    int img_count = 0;

                    img_thumb_src[0] = m_data.optString("scm_img1_thumb");
                    img_thumb_src[1] = m_data.optString("scm_img2_thumb");
                    img_thumb_src[2] = m_data.optString("scm_img3_thumb");

                    img_src[0] = m_data.optString("scm_img1");
                    img_src[1] = m_data.optString("scm_img2");
                    img_src[2] = m_data.optString("scm_img3");

                    // A slot is shown only when its thumbnail is non-empty and is not the text
                    // null, which optString returns for a JSON null value.
                    for (int i = 0 ; i < ivImg.length; i++) {
                        if (!TextUtils.isEmpty(img_thumb_src[i])) {
                            if (!img_thumb_src[i].equals("null")) {
                                Glide.getInstance().load(m_context, img_thumb_src[i], ivImg[i], 0);
                                ivImg[i].setVisibility(View.VISIBLE);
                                // The index is captured so that a tap opens the full-size img_src
                                // entry in ImgViewFragment, not the thumbnail.
                                final int finalI = i;
                                ivImg[i].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ContentValues params = new ContentValues();
                                        params.put("img", img_src[finalI]);

                                        if (requireActivity() instanceof MainActivity) {
                                            ((MainActivity) requireActivity()).addBackstackWithAnimation(ImgViewFragment.newInstance(params));
                                        }

                                    }
                                });

                                img_count++;
                            } else {
                                ivImg[i].setVisibility(View.GONE);
                            }
                        } else {
                            ivImg[i].setVisibility(View.GONE);
                        }
                    }

                    // With one photo the first slot spans the screen minus 20 dp, e.g. 1080 − 60 =
                    // 1020 px at density 3; with two or three photos it keeps 90% width, and with
                    // none the whole image group is hidden.
                    if (img_count > 0) {
                        ViewGroup.LayoutParams imgParams = ivImg[0].getLayoutParams();
                        if (img_count == 1) {
                            imgParams.width = Utils.getScreenWidth(m_context) - Utils.ConvertDPtoPX(m_context, 20);
                        } else {
                            imgParams.width = (int) (Utils.getScreenWidth(m_context) * 0.9f);
                        }
                        ivImg[0].setLayoutParams(imgParams);
                        m_rootView.findViewById(R.id.ll_group_img).setVisibility(View.VISIBLE);
                    } else {
                        m_rootView.findViewById(R.id.ll_group_img).setVisibility(View.GONE);
                    }

                    // 별점
                    if (!TextUtils.isEmpty(scm_score)) {
                        try {
                            double dScore = Double.parseDouble(scm_score);
                            tv_star.setText(String.format("%.1f" , dScore));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // 코멘트
                    if (!TextUtils.isEmpty(m_data.optString("scm_answer"))) {
                        m_data.optString("scm_answer_regdate");
                        // The reply block is visible only when scm_answer is non-empty, though its
                        // text view is filled in either case.
                        m_rootView.findViewById(R.id.review_answer_layout).setVisibility(View.VISIBLE);
                    } else {
                        m_rootView.findViewById(R.id.review_answer_layout).setVisibility(View.GONE);
                    }
                    String comment = m_data.optString("scm_answer");
                    ((TextView) m_rootView.findViewById(R.id.tv_reviewview_answer)).setText(comment);

                    ImageView iv_store_img = m_rootView.findViewById(R.id.iv_market_img);

                    // Uses the thumbnail and the full image when both exist, falls back to
                    // whichever one is present for both arguments, and uses a placeholder drawable
                    // when neither is present.
                    if (!TextUtils.isEmpty(m_data.optString("main_img"))) {
                        if (!TextUtils.isEmpty(m_data.optString("main_img_thumb"))) {
                            Glide.getInstance().loadRoundAnimation(m_context, m_data.optString("main_img_thumb"), m_data.optString("main_img"), iv_store_img);
                        } else {
                            Glide.getInstance().loadRoundAnimation(m_context, m_data.optString("main_img"), m_data.optString("main_img"), iv_store_img);
                        }
                    } else {
                        if (!TextUtils.isEmpty(m_data.optString("main_img_thumb"))) {
                            Glide.getInstance().loadRoundAnimation(m_context, m_data.optString("main_img_thumb"), m_data.optString("main_img_thumb"), iv_store_img);
                        } else {
                            iv_store_img.setImageResource(R.drawable.market_list_empty);
                        }
                    }

                    // 메뉴 리스트
                    final JSONArray menuList = m_data.optJSONArray("menulist");
                    LayoutInflater mInflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    try {
                        // Clearing first keeps a reload after an edit from adding entries a second
                        // time.
                        ll_menu_list.removeAllViews();
                        flowLayout.removeAllViews();
                        for (int i = 0; i < menuList.length(); i++) {
                            final JSONObject jsonObject = (JSONObject) menuList.get(i);
                            String sb_name = jsonObject.optString("sb_name");
                            String sb_comment = jsonObject.optString("sb_comment");

                            // An entry missing either its name or its comment becomes a bold chip
                            // in flowLayout; an entry with both gets an inflated row in
                            // ll_menu_list, which is made visible only once such a row is added.
                            if (TextUtils.isEmpty(sb_name) || TextUtils.isEmpty(sb_comment)) {
                                TextView chipTextView = new TextView(getContext());
                                chipTextView.setText(sb_name);
                                chipTextView.setTextColor(Color.parseColor("#8c93a8"));
                                chipTextView.setTextSize(12); // 텍스트 크기 (단위: SP)
                                chipTextView.setTypeface(null, Typeface.BOLD);

                                chipTextView.setBackgroundResource(R.drawable.box_round_18_8c93a8);
                                chipTextView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#108c93a8")));

                                // Chip padding is 9 dp horizontal and 7 dp vertical, converted to
                                // pixels for the current density.
                                int paddingPx = Utils.ConvertDPtoPX(m_context,9); // dp 단위 -> px 단위 변환
                                int paddingVerticalPx = Utils.ConvertDPtoPX(m_context,7);
                                chipTextView.setPadding(paddingPx, paddingVerticalPx, paddingPx, paddingVerticalPx);

                                // FlowLayout.LayoutParams로 각 Chip의 크기를 설정
                                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                                        20,
                                        20
                                );
                                chipTextView.setLayoutParams(layoutParams);

                                // FlowLayout에 Chip 추가
                                flowLayout.addView(chipTextView);

                            } else {
                                View view = mInflater.inflate(R.layout.storeview_review_menulist_row, null, false);
                                ((TextView) view.findViewById(R.id.tv_storeview_menulist_title)).setText(String.format("%s", sb_name));
                                ((TextView) view.findViewById(R.id.tv_storeview_menulist_comments)).setText(sb_comment);
                                ll_menu_list.addView(view);
                                ll_menu_list.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // A failed view request only shows a toast and leaves the screen as it was.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }

    /**
     * Deletes the review by scm_idx. Only a result of ok counts as success, which shows a toast
     * and goes back; any other result shows the server's result_text, which is empty when absent.
     */
    private void removeView() {
        RequestReviewDelete requestReviewDelete = new RequestReviewDelete(getActivity());
        requestReviewDelete.setScm_idx(m_listItem.getScm_idx());
        requestReviewDelete.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                if (result.equals("ok")) {
                    Utils.showToast("삭제 되었습니다.");
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } else {
                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }
}
