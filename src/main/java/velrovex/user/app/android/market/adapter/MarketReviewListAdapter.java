/*
 * Renders a store's review list: each row shows the writer's name or masked id, a star score, the
 * text, an owner reply, up to three photos, and per-menu notes or tags. getView reuses recycled
 * rows through Holder, so every bind must reset each view it touches. The menu JSON for a row
 * comes from the fragment set by setFragment, and sp_idx from setSp_idx is handed to the report
 * dialog, so both setters should run before rows are drawn or tapped. Tapping a photo opens
 * ImageZoomActivity at the matching index. A row's review_block flag swaps the full review for a
 * hidden placeholder.
 */
package velrovex.user.app.android.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Arrays;

import velrovex.user.app.android.Item.StoreReviewListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ImageZoom;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogReportBan;
import velrovex.user.app.android.market.store_info.MarketViewFragment_setReview;
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.util.FlowLayout;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.ImageZoomActivity;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketReviewListAdapter extends BaseAdapter {
    /**
     * Used for inflating, for resource lookups and as the origin of the zoom and login intents.
     */
    private Context m_context;
    /**
     * Row layout inflated for every new row; it must contain all the ids looked up in getView.
     */
    private int m_nResourceId;
    private LayoutInflater m_liInflater = null;
    /**
     * Kept so anonymous click listeners can pass the adapter to DialogReportBan, where 'this'
     * would mean the listener.
     */
    private MarketReviewListAdapter thisAdapter;
    /**
     * The caller's own list is stored, not a copy, so setReviewList, setReview and clearReview
     * also change the caller's list.
     */
    private ArrayList<StoreReviewListItem> m_items;
    /**
     * Optional; the per-row menu section is rebuilt only while this is non-null.
     */
    private MarketViewFragment_setReview fragment;
    private Activity act;
    private View convertView;


    public MarketReviewListAdapter(Context m_context, int m_nResourceId, ArrayList<StoreReviewListItem> list, Activity act) {
        this.m_nResourceId = m_nResourceId;
        this.m_items = list;
        this.m_context = m_context;
        m_liInflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.act = act;
        thisAdapter = this;
    }

    /**
     * Updates every item written by that member, not just one, since a block applies to all of a
     * member's reviews. Only data changes here; the list redraws only after notifyDataSetChanged.
     */
    public void setReviewHideInfo(String mb_id, String review_block) {
        for (int i = 0; i < m_items.size(); i++) {
            if (m_items.get(i).getMb_id().equals(mb_id)) {
                m_items.get(i).setReview_block(review_block);
            }
        }
    }

    public void setFragment(MarketViewFragment_setReview fragment) {
        this.fragment = fragment;
    }

    /**
     * Passed unchanged into DialogReportBan.setInfo; it stays null until this setter is called.
     */
    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public Object getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // First use of a row: look up each child view once and cache it in a Holder on the row's
        // tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = m_liInflater.inflate(m_nResourceId, parent, false);
            this.convertView = convertView;
            holder = new Holder();
            holder.tvUserID = (TextView) convertView.findViewById(R.id.tv_storeview_review_userid);
            holder.tvReviewRegDate = (TextView) convertView.findViewById(R.id.tv_storeview_review_reg_date);
            holder.ivStar1 = (ImageView) convertView.findViewById(R.id.iv_storeview_review_star1);
            holder.ivStar2 = (ImageView) convertView.findViewById(R.id.iv_storeview_review_star2);
            holder.ivStar3 = (ImageView) convertView.findViewById(R.id.iv_storeview_review_star3);
            holder.ivStar4 = (ImageView) convertView.findViewById(R.id.iv_storeview_review_star4);
            holder.ivStar5 = (ImageView) convertView.findViewById(R.id.iv_storeview_review_star5);
            holder.tvReviewComment = (TextView) convertView.findViewById(R.id.tv_storeview_review_comment);
            holder.ll_storeview_menulist = (LinearLayout) convertView.findViewById(R.id.ll_storeview_menulist);
            holder.ll_storeview_review = convertView.findViewById(R.id.ll_storeview_review);
            holder.llBoss = (LinearLayout) convertView.findViewById(R.id.cell_storeview_review_boss);
            holder.tvBossDate = (TextView) convertView.findViewById(R.id.tv_storeview_review_boss_date);
            holder.tvBossComment = (TextView) convertView.findViewById(R.id.tv_storeview_review_boss_comment);
            holder.ivUserImg = convertView.findViewById(R.id.review_icon);
            holder.tv_review_menu = (TextView) convertView.findViewById(R.id.tv_review_menu);

            holder.m_iv_storeview_review_image1 = (ImageView) convertView.findViewById(R.id.sd_storeview_review_image1);
            holder.m_iv_storeview_review_image2 = (ImageView) convertView.findViewById(R.id.sd_storeview_review_image2);
            holder.m_iv_storeview_review_image3 = (ImageView) convertView.findViewById(R.id.sd_storeview_review_image3);
            holder.flowLayout = convertView.findViewById(R.id.flowLayout);

            holder.tv_report_ban = (TextView) convertView.findViewById(R.id.tv_report_ban);

            holder.ll_all_review = convertView.findViewById(R.id.ll_all_review);
            holder.ll_hide_review = convertView.findViewById(R.id.ll_hide_review);
            holder.llGroupImg = convertView.findViewById(R.id.ll_group_img);
            holder.tv_score = convertView.findViewById(R.id.tv_score);


            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        // Kept final because the report listener reads its scm_idx, mb_id and review_block later.
        final StoreReviewListItem item = m_items.get(position);
        // Also reused as the greeting in the owner reply, so it must match what tvUserID shows.
        String writerIdForWriter = "";

        // With no display name, the member id is shown masked through Utils.setHiddenId.
        if (TextUtils.isEmpty(item.getMb_name())) {
            String writerId = Utils.setHiddenId(item.getMb_id());
            writerIdForWriter = writerId;
            holder.tvUserID.setText(writerId);
        } else {
            writerIdForWriter = item.getMb_name();
            holder.tvUserID.setText(item.getMb_name());
        }

        holder.tvReviewRegDate.setText(item.getScm_regdate());
        String scmScore = item.getScm_score();
        // Stars are found by id on the row itself; the parameter convertView is never null here
        // because it was set just above when a row is inflated.
        int[] reviewStarResId = {
                R.id.iv_storeview_review_star1,
                R.id.iv_storeview_review_star2,
                R.id.iv_storeview_review_star3,
                R.id.iv_storeview_review_star4,
                R.id.iv_storeview_review_star5
        };

        // Fills as many stars as the integer score: for "3", stars 0 to 2 get the filled icon and
        // 3 and 4 the empty one. A score that isn't an integer string makes parseInt throw, and
        // nothing here catches it.
        for (int star = 0; star < 5; star++) {
            if (star < Integer.parseInt(scmScore)) {
                ImageView starView = (ImageView) convertView.findViewById(reviewStarResId[star]);
                starView.setImageResource(R.drawable.icon_list_star_p);
            } else {
                ImageView starView = (ImageView) convertView.findViewById(reviewStarResId[star]);
                starView.setImageResource(R.drawable.icon_list_star_n);
            }
        }

        // Score shown with one decimal, e.g. "4" becomes "4.0"; String.format uses the default
        // locale, so the separator may differ.
        double parseDouble = Double.parseDouble(scmScore);
        holder.tv_score.setText(String.format("%.1f", parseDouble));
        holder.tvReviewComment.setText(item.getScm_contents());
        LayoutInflater reviewInfator = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (fragment != null) {
            try {
                JSONArray menuList = new JSONArray(fragment.getMenuListItem(position));
                // Both containers are cleared first because a recycled row still holds the
                // previous review's menu views.
                holder.ll_storeview_menulist.removeAllViews();
                holder.flowLayout.removeAllViews();

                JSONObject object;
                for (int i = 0; i < menuList.length(); i++) {
                    object = (JSONObject) menuList.get(i);

                    // optString yields an empty string for a missing key, so absent fields fall
                    // into the tag branch below.
                    String sb_name = object.optString("sb_name");
                    String sb_comment = object.optString("sb_comment");

                    // Menus with a comment get a full row, the rest become tags in the flow layout
                    if (!Utils.isNull(sb_name) && !sb_name.trim().equals("")
                            && !Utils.isNull(sb_comment) && !sb_comment.trim().equals("")) {
                        View view = reviewInfator.inflate(R.layout.storeview_review_menulist_row, null, false);

                        TextView title = (TextView) view.findViewById(R.id.tv_storeview_menulist_title);
                        title.setText(String.format("%s", sb_name));

                        TextView textView = (TextView) view.findViewById(R.id.tv_storeview_menulist_comments);
                        textView.setText(sb_comment);

                        holder.ll_storeview_menulist.addView(view);
                    } else {
                        // A menu with no comment becomes a rounded grey chip; the padding values
                        // are raw pixels, not dp.
                        TextView textView = new TextView(parent.getContext());
                        textView.setText(sb_name);
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(11F);
                        textView.setBackgroundResource(R.drawable.box_round_10_gray);
                        textView.setPadding(20, 10, 20, 10);
                        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(20, 20);
                        textView.setLayoutParams(layoutParams);
                        holder.flowLayout.addView(textView);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Social-login ids get that provider's icon, and position % 3 picks one of three variants,
        // e.g. position 4 uses index 1. Only the first matching prefix counts, in the order
        // checked.
        String mb_id = item.getMb_id();
        if (mb_id.contains("kakao_")) {
            final int[] kakaoProfile = {R.drawable.icon_kakao, R.drawable.icon_kakao1, R.drawable.icon_kakao2};
            holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(kakaoProfile[position % 3]));
        } else if (mb_id.contains("apple_")) {
            final int[] appleProfile = {R.drawable.icon_apple, R.drawable.icon_apple1, R.drawable.icon_apple2};
            holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(appleProfile[position % 3]));
        } else if (mb_id.contains("facebook_")) {
            final int[] faceProfile = {R.drawable.icon_face, R.drawable.icon_face1, R.drawable.icon_face2};
            holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(faceProfile[position % 3]));
        } else if (mb_id.contains("naver_")) {
            final int[] naverProfile = {R.drawable.icon_naver, R.drawable.icon_naver1, R.drawable.icon_naver2};
            holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(naverProfile[position % 3]));
        } else {
            // The profile image is either a URL or a 1-based index of a built-in profile
            String user_image = item.getMb_img1();
            final int[] defaultProfile = {R.drawable.icon_velrovex, R.drawable.icon_velrovex1, R.drawable.icon_velrovex2};
            try {
                if (user_image == null || user_image.isEmpty()) {
                    holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(defaultProfile[position % 3]));
                } else if (user_image.startsWith("http")) {
                    Glide.getInstance().loadRound(VelrovexApplication.getInstance().getApplicationContext(), user_image, holder.ivUserImg);
                } else {
                    // A numeric value is treated as 1-based, so "3" asks Utils.setProfile for "2".
                    // A non-number or an out-of-range index falls to the catch, which shows a
                    // default icon.
                    int info = Integer.parseInt(user_image);
                    Drawable img = m_context.getResources().getDrawable(Utils.setProfile((info - 1) + ""));
                    holder.ivUserImg.setImageDrawable(img);
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(defaultProfile[position % 3]));
            }
        }

        // These fields are overwritten on each bind, so they only ever point at the row drawn
        // last.
        draweeView1 = holder.m_iv_storeview_review_image1;
        draweeView2 = holder.m_iv_storeview_review_image2;
        draweeView3 = holder.m_iv_storeview_review_image3;

        String scm_img1 = item.getScm_img1();
        String scm_img1_thumb = item.getScm_img1_thumb();
        String scm_img2 = item.getScm_img2();
        String scm_img2_thumb = item.getScm_img2_thumb();
        String scm_img3 = item.getScm_img3();
        String scm_img3_thumb = item.getScm_img3_thumb();
        // Thumbnails are gathered so that empty slots can be dropped before counting photos.
        ArrayList scmImgCount = new ArrayList(Arrays.asList(item.getScm_img1_thumb(), item.getScm_img2_thumb(), item.getScm_img3_thumb()));

        while (scmImgCount.remove(null));
        while (scmImgCount.remove(""));
        if (scmImgCount.size() > 0) {
            holder.ll_storeview_review.setVisibility(View.VISIBLE);
            holder.llGroupImg.setVisibility(View.VISIBLE);
            
            // Only the first image's width changes: a lone photo spans the screen minus 20dp,
            // while with two or three it takes 90% of the width, so the horizontal scroll view
            // shows part of the next photo.
            ViewGroup.LayoutParams layoutParams = holder.m_iv_storeview_review_image1.getLayoutParams();
            if (scmImgCount.size() == 1) {
                layoutParams.width = Utils.getScreenWidth(m_context) - Utils.ConvertDPtoPX(m_context, 20);
                holder.m_iv_storeview_review_image1.setVisibility(View.VISIBLE);
                holder.m_iv_storeview_review_image2.setVisibility(View.GONE);
                holder.m_iv_storeview_review_image3.setVisibility(View.GONE);
            } else {
                layoutParams.width = (int) (Utils.getScreenWidth(m_context) * 0.9f);
                if (scmImgCount.size() == 2) {
                    holder.m_iv_storeview_review_image1.setVisibility(View.VISIBLE);
                    holder.m_iv_storeview_review_image2.setVisibility(View.VISIBLE);
                    holder.m_iv_storeview_review_image3.setVisibility(View.GONE);
                } else if (scmImgCount.size() == 3){
                    holder.m_iv_storeview_review_image1.setVisibility(View.VISIBLE);
                    holder.m_iv_storeview_review_image2.setVisibility(View.VISIBLE);
                    holder.m_iv_storeview_review_image3.setVisibility(View.VISIBLE);
                }
            }
            holder.m_iv_storeview_review_image1.setLayoutParams(layoutParams);
            
            // Loads the first N remaining thumbnails into the first N slots in order.
            if (scmImgCount.size() >= 1) {
                setImage(draweeView1, (String) scmImgCount.get(0));
                if (scmImgCount.size() >= 2) {
                    setImage(draweeView2, (String) scmImgCount.get(1));
                    if (scmImgCount.size() != 2) {
                        if (scmImgCount.size() >= 3) {
                            setImage(draweeView3, (String) scmImgCount.get(2));
                        }
                    }
                }
            }
        } else {
            holder.ll_storeview_review.setVisibility(View.GONE);
            holder.llGroupImg.setVisibility(View.GONE);
        }

        // The owner reply shows only when the answer is non-empty; its text starts with the
        // writer's name, a fixed suffix and a line break.
        if (!TextUtils.isEmpty(item.getScm_answer())) {
            holder.tvBossDate.setText(item.getScm_answer_regdate());
            String writtenComment = writerIdForWriter + " 고객님" + System.getProperty("line.separator") + item.getScm_answer();
            holder.tvBossComment.setText(writtenComment);
            holder.llBoss.setVisibility(View.VISIBLE);
        } else {
            holder.llBoss.setVisibility(View.GONE);
        }

        // The zoom list uses the full-size URLs for both fields, not the thumbnails. idx counts
        // only the present images, so when img1 is missing, img2 gets idx 0.
        final ArrayList<ImageZoom> image_list = new ArrayList<>();

        int idx = 0;
        if (!Utils.isNull(scm_img1)) {
            ImageZoom im_st = new ImageZoom();
            im_st.thumbUrl = scm_img1;
            im_st.url = scm_img1;
            im_st.idx = idx;
            image_list.add(im_st);
            idx++;
        }
        // These flags record which later images exist, so the image 2 and image 3 handlers can map
        // their slot to an index in image_list.
        boolean check2 = false;
        if (!Utils.isNull(scm_img2)) {
            ImageZoom im_st = new ImageZoom();
            im_st.thumbUrl = scm_img2;
            im_st.url = scm_img2;
            im_st.idx = idx;
            image_list.add(im_st);
            idx++;
            check2 = true;
        }
        boolean check3 = false;
        if (!Utils.isNull(scm_img3)) {
            ImageZoom im_st = new ImageZoom();
            im_st.thumbUrl = scm_img3;
            im_st.url = scm_img3;
            im_st.idx = idx;
            image_list.add(im_st);
            check3 = true;
        }

        final boolean finalCheck2 = check2;
        final boolean finalCheck3 = check3;

        // The first slot always opens the zoom view at index 0.
        holder.m_iv_storeview_review_image1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent = new Intent(m_context, ImageZoomActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
              intent.putExtra("image_list", image_list);
              intent.putExtra("idx", 0);
              act.startActivity(intent);
          }
      }
        );

        holder.m_iv_storeview_review_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(m_context, ImageZoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("image_list", image_list);
                // If image 2 or image 3 exists, the second slot shows image_list entry 1; e.g.
                // with img1 and img3 only, img3 sits at index 1.
                if (finalCheck2 || finalCheck3) {
                    intent.putExtra("idx", 1);
                } else {
                    intent.putExtra("idx", 0);
                }
                act.startActivity(intent);
            }
        });

        holder.m_iv_storeview_review_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(m_context, ImageZoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("image_list", image_list);
                // Picks the highest index present, matching how the missing images were skipped
                // when image_list was built.
                if (finalCheck3) {
                    intent.putExtra("idx", 2);
                } else if (finalCheck2) {
                    intent.putExtra("idx", 1);
                } else {
                    intent.putExtra("idx", 0);
                }
                act.startActivity(intent);
            }
        });

        // Captured so listeners read the same cached views this row was bound with.
        final Holder finalHolder1 = holder;
        holder.tv_report_ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean userLoggedIn = ShareData.getInstance().isUserLoggedIn();
                if (userLoggedIn) {
                    // The dialog gets the adapter, position and fragment so it can act on this
                    // row. Its window is set to fill the screen before show.
                    DialogReportBan dialogReportBan = new DialogReportBan(m_context,thisAdapter,position,fragment);
                    Window window = dialogReportBan.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // The name passed is the one on screen, the masked id or the display name.
                    dialogReportBan.setInfo(sp_idx,item.getScm_idx(),item.getMb_id(),item.getReview_block(), finalHolder1.tvUserID.getText().toString());
                    dialogReportBan.show();
                } else {
                    // Guests get a prompt instead; on "ok" the host activity finishes, and the
                    // login screen starts only when the context is MainActivity.
                    new DialogCheckPopup(m_context, "로그인 중인 사용자만\n이용가능 합니다.","","취소","로그인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String message) {
                            if (message.equals("ok")) {
                                act.finish();
                                if (m_context instanceof MainActivity) {
                                    m_context.startActivity(new Intent(m_context, LoginActivity.class));
                                }
                            }
                        }
                    }).show();
                }
            }
        });

        // Hidden on every bind. The listener toggles between one line with a down arrow and up to
        // 1000 lines with an up arrow, using the line limit itself as the state.
        holder.tv_review_menu.setVisibility(View.GONE);
        holder.tv_review_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalHolder1.tv_review_menu.getMaxLines() == 1) {
                    finalHolder1.tv_review_menu.setMaxLines(1000);
                    finalHolder1.tv_review_menu.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.icon_gray_up, 0);
                } else {
                    finalHolder1.tv_review_menu.setMaxLines(1);
                    finalHolder1.tv_review_menu.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.icon_gray_down, 0);
                }

            }
        });

        // Only "Y" or "y" hides the review; null or any other value shows it in full.
        if (item.getReview_block() != null) {
            if (item.getReview_block().equals("Y") || item.getReview_block().equals("y")) {
                setReviewHide(true, holder);

            } else {
                setReviewHide(false, holder);
            }
        } else {
            setReviewHide(false, holder);
        }
        return convertView;
    }

    /**
     * Shows exactly one of the two containers, so a recycled row never keeps the other row's
     * hidden state.
     */
    private void setReviewHide(Boolean checked, Holder holder) {
        if (checked) {
            holder.ll_all_review.setVisibility(View.GONE);
            holder.ll_hide_review.setVisibility(View.VISIBLE);
        } else {
            holder.ll_all_review.setVisibility(View.VISIBLE);
            holder.ll_hide_review.setVisibility(View.GONE);
        }
    }

    /**
     * Appends rather than replaces; call clearReview first to swap the whole list.
     */
    public void setReviewList(ArrayList<StoreReviewListItem> list) {
        m_items.addAll(list);
    }

    public void setReview(StoreReviewListItem item) {
        m_items.add(item);
    }

    public void clearReview() {
        m_items.clear();
    }

    /**
     * Child views of one row, cached on the row's tag so recycled rows skip the lookups.
     */
    class Holder {
        TextView tvUserID = null;
        TextView tvReviewRegDate = null;
        ImageView ivUserImg = null;
        ImageView ivStar1 = null;
        ImageView ivStar2 = null;
        ImageView ivStar3 = null;
        ImageView ivStar4 = null;
        ImageView ivStar5 = null;
        TextView tvReviewComment = null;
        TextView tvBossDate = null;
        TextView tvBossComment = null;
        TextView tv_review_menu = null;
        CardView cv_image3 = null;
        FlowLayout flowLayout = null;
        LinearLayout ll_storeview_menulist = null;
        HorizontalScrollView ll_storeview_review;
        LinearLayout llBoss = null;
        LinearLayout llGroupImg = null;
        ImageView m_iv_storeview_review_image1 = null;
        ImageView m_iv_storeview_review_image2 = null;
        ImageView m_iv_storeview_review_image3 = null;
        TextView tv_score = null;
        TextView tv_report_ban = null;
        LinearLayout ll_all_review = null;
        LinearLayout ll_hide_review = null;
    }

    private ImageView draweeView1;
    private ImageView draweeView2;
    private ImageView draweeView3;
    private String sp_idx;


    /**
     * Loads with the Glide library directly, using the view's own context; Glide drops any earlier
     * request on a reused view before starting this one.
     */
    public void setImage(ImageView view, String uriStr) {
        com.bumptech.glide.Glide.with(view.getContext())
                .load(uriStr)
                .into(view);
    }

}
