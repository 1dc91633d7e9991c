/*
 * Binds each store review to a list row: author name and avatar, star rating, text, per-review
 * menu notes, up to three photos, an optional owner reply, and a hidden-state panel. m_items holds
 * the reviews and menuList holds JSON strings, and the two are read with the same position, so
 * their order must match. onBindViewHolder resets every view it touches on each bind because
 * holders are recycled between reviews. Clicks open a zoom screen for the photos, or a report
 * dialog once the user is logged in, using the store index set earlier through setSp_idx.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;

import velrovex.user.app.android.Item.StoreReviewListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ImageZoom;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogReportBan;
import velrovex.user.app.android.util.DialogUtil;
import velrovex.user.app.android.util.FlowLayout;
import velrovex.user.app.android.util.ImageZoomActivity;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreReviewRecyclerAdapter extends RecyclerView.Adapter<StoreReviewRecyclerAdapter.ViewHolder> {
    /**
     * Context used to inflate menu rows, build chip TextViews, load drawables and start
     * activities, so it must be able to start an Activity.
     */
    private Context m_context;
    /**
     * The caller's own list, held by reference, so setReviewList, setReview and clearReview change
     * the caller's list as well.
     */
    private ArrayList<StoreReviewListItem> m_items;
    /**
     * JSON array strings, one per review position; a position beyond its end gets no menu entries.
     */
    private ArrayList<String> menuList;
    /**
     * Overwritten on every bind with the photo views of the holder being bound; the code below
     * only uses them within that same bind.
     */
    private ImageView draweeView1, draweeView2, draweeView3;
    /**
     * Store index passed to the report dialog; it stays null until setSp_idx is called.
     */
    private String sp_idx;

    /**
     * Looks up each child view once, when the row is inflated, so binds can reuse the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View m_convertView;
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
        LinearLayout ll_storeview_menulist;
        TextView tv_review_menu = null;
        FlowLayout flowLayout = null;
        ImageView m_iv_storeview_review_image1;
        ImageView m_iv_storeview_review_image2;
        ImageView m_iv_storeview_review_image3;
        TextView tvScore = null;
        LinearLayout llGroupImg = null;
        TextView tv_report_ban = null;
        LinearLayout ll_all_review;
        LinearLayout ll_hide_review;

        LinearLayout llBoss;
        HorizontalScrollView ll_storeview_review = null ;


        public ViewHolder(View convertView){
            super(convertView);

            m_convertView = convertView;

            tvUserID = (TextView) convertView.findViewById(R.id.tv_storeview_review_userid);
            tvReviewRegDate = (TextView)convertView.findViewById(R.id.tv_storeview_review_reg_date);

            ivStar1 = (ImageView)convertView.findViewById(R.id.iv_storeview_review_star1);
            ivStar2 = (ImageView)convertView.findViewById(R.id.iv_storeview_review_star2);
            ivStar3 = (ImageView)convertView.findViewById(R.id.iv_storeview_review_star3);
            ivStar4 = (ImageView)convertView.findViewById(R.id.iv_storeview_review_star4);
            ivStar5 = (ImageView)convertView.findViewById(R.id.iv_storeview_review_star5);
            tvReviewComment = (TextView)convertView.findViewById(R.id.tv_storeview_review_comment);

            ll_storeview_menulist = (LinearLayout) convertView.findViewById(R.id.ll_storeview_menulist) ;
            ll_storeview_review = (HorizontalScrollView) convertView.findViewById(R.id.ll_storeview_review) ;

            llBoss = (LinearLayout)convertView.findViewById(R.id.cell_storeview_review_boss);
            tvBossDate = (TextView)convertView.findViewById(R.id.tv_storeview_review_boss_date);
            tvBossComment = (TextView)convertView.findViewById(R.id.tv_storeview_review_boss_comment);
            ivUserImg = (ImageView)convertView.findViewById(R.id.review_icon);
            tv_review_menu = (TextView)convertView.findViewById(R.id.tv_review_menu);

            m_iv_storeview_review_image1 = (ImageView)convertView.findViewById(R.id.sd_storeview_review_image1);
            m_iv_storeview_review_image2 = (ImageView)convertView.findViewById(R.id.sd_storeview_review_image2);
            m_iv_storeview_review_image3 = (ImageView)convertView.findViewById(R.id.sd_storeview_review_image3);

            flowLayout = (FlowLayout)convertView.findViewById(R.id.flowLayout);

            tv_report_ban = (TextView) convertView.findViewById(R.id.tv_report_ban) ;
            ll_all_review = (LinearLayout) convertView.findViewById(R.id.ll_all_review) ;
            ll_hide_review = (LinearLayout) convertView.findViewById(R.id.ll_hide_review) ;
            llGroupImg = (LinearLayout) convertView.findViewById(R.id.ll_group_img) ;
            tvScore = (TextView) convertView.findViewById(R.id.tv_score) ;
        }
    } //end of class ViewHolder

    /**
     * Keeps the given lists as they are, without copying them, so later changes by either side are
     * seen by the other.
     */
    public StoreReviewRecyclerAdapter(Context context, ArrayList<StoreReviewListItem> items, ArrayList<String> menuList){
        m_context = context;
        m_items = items;
        this.menuList = menuList;
    }

    /**
     * Inflates against the parent so the row gets the right layout params, but passes false
     * because RecyclerView attaches the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.storeview_review_row, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return  vh;
    }

    /**
     * Bounds-checked lookup: with two entries, position 1 returns index 1 (2 >= 2), while position
     * 2 returns "" (2 >= 3 fails).
     */
    private String getMenuListItem(int position){
        if(menuList.size() >= position+1){
            return menuList.get(position);
        }else {
            return "";
        }
    }

    /**
     * Every branch sets visibility or content explicitly, so nothing left over from the previous
     * review in a recycled holder stays visible.
     */
    public void onBindViewHolder(final StoreReviewRecyclerAdapter.ViewHolder holder, final int position) {
        final StoreReviewListItem item = m_items.get(position);

        String name = "";
        // The fallback from Utils.setHiddenId is also stored in name, because the owner-reply text
        // further down reuses it.
        if(TextUtils.isEmpty(item.getMb_name())) {
            name = Utils.setHiddenId(item.getMb_id());
            holder.tvUserID.setText(name);
        } else{
            name = item.getMb_name();
            holder.tvUserID.setText(item.getMb_name());
        }

        holder.tvReviewRegDate.setText(item.getScm_regdate());
        // The score must be an integer string, because it is shown with ".0" appended and parsed
        // below for the stars.
        String score = item.getScm_score() ;
        holder.tvScore.setText(score + ".0");
        ImageView ivStar1 = (ImageView) holder.m_convertView.findViewById(R.id.iv_storeview_review_star1);
        ImageView ivStar2 = (ImageView) holder.m_convertView.findViewById(R.id.iv_storeview_review_star2);
        ImageView ivStar3 = (ImageView) holder.m_convertView.findViewById(R.id.iv_storeview_review_star3);
        ImageView ivStar4 = (ImageView) holder.m_convertView.findViewById(R.id.iv_storeview_review_star4);
        ImageView ivStar5 = (ImageView) holder.m_convertView.findViewById(R.id.iv_storeview_review_star5);
        ImageView[] ivStarArr = {ivStar1, ivStar2, ivStar3, ivStar4, ivStar5};
        // Fills stars whose index is below the score: a score of "3" fills stars 0 to 2 and clears
        // stars 3 and 4.
        for (int i =0; i< 5; i++){
            if(  i  < Integer.parseInt(score)  ){
                ivStarArr[i].setImageResource(R.drawable.icon_list_star_p);
            }
            else {
                ivStarArr[i].setImageResource(R.drawable.icon_list_star_n);
            }
        }

        holder.tvReviewComment.setText(item.getScm_contents());

        // The inflater is needed only for the menu rows built in the loop below.
        LayoutInflater vi = (LayoutInflater) m_context.getSystemService (Context.LAYOUT_INFLATER_SERVICE) ;
        JSONArray array = null;
        try {

            // Both containers are emptied before adding entries, or a recycled row would keep the
            // previous review's menu rows and chips and add new ones after them.
            holder.ll_storeview_menulist.removeAllViews() ;
            // 내용이 겹쳐서 추가 클리어
            holder.flowLayout.removeAllViews();

            // An out-of-range position gives "", which the JSONArray constructor rejects with
            // JSONException; the catch below then leaves both containers empty.
            array = new JSONArray(getMenuListItem(position));
            for(int i = 0; i < array.length(); i++){
                JSONObject temp = (JSONObject) array.get(i);
                String sb_name = temp.optString("sb_name");
                String sb_comment = temp.optString("sb_comment");
                // Entries with a non-blank name and a non-blank comment become full rows. Any
                // other entry becomes a name-only chip, so {"sb_name":"A","sb_comment":""} gives a
                // chip reading A.
                if(!Utils.isNull(sb_name) && !sb_name.trim().equals("") && !Utils.isNull(sb_comment) && !sb_comment.trim().equals("") ) {
                    View cell = vi.inflate(R.layout.storeview_review_menulist_row,null,false) ;

                    TextView sb_name_txt = (TextView) cell.findViewById(R.id.tv_storeview_menulist_title) ;
                    sb_name_txt.setText(String.format("%s", sb_name));
                    TextView sb_comment_txt = (TextView) cell.findViewById(R.id.tv_storeview_menulist_comments) ;
                    sb_comment_txt.setText(sb_comment);

                    holder.ll_storeview_menulist.addView(cell) ;
                }
                else {

                    // Builds the chip in code with fixed text styling and 9dp by 7dp padding
                    // converted to pixels for this screen.
                    TextView tv = new TextView(m_context);
                    tv.setText(sb_name);
                    tv.setTextColor(Color.parseColor("#8c93a8"));
                    tv.setTextSize(12);
                    tv.setTypeface(null, Typeface.BOLD);

                    tv.setBackgroundResource(R.drawable.box_round_18_8c93a8);
                    tv.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#108c93a8"))); //투명도 (0-ff) + 색상코드 (6)
                    int dpToPxn = Utils.ConvertDPtoPX(m_context, 9);
                    int top = Utils.ConvertDPtoPX(m_context, 7);
                    tv.setPadding(dpToPxn, top, dpToPxn, top);

                    ViewGroup.LayoutParams params = new FlowLayout.LayoutParams(20, 20);
                    tv.setLayoutParams(params);

                    holder.flowLayout.addView(tv);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mbId = item.getMb_id();
        // Cancels any Glide load still pending for this recycled ImageView, so a late image cannot
        // replace the drawable set below.
        Glide.with(holder.ivUserImg.getContext()).clear(holder.ivUserImg);
        // The id prefix selects one of four sets of three icons, and position % 3 picks one of
        // them: position 4 uses index 1.
        if(mbId.contains("kakao_")) {
            int[] userImgResIds = {R.drawable.icon_kakao, R.drawable.icon_kakao1, R.drawable.icon_kakao2};
            holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(userImgResIds[position % 3]));
        } else if(mbId.contains("apple_")) {
            int[] userImgResIds = {R.drawable.icon_apple, R.drawable.icon_apple1, R.drawable.icon_apple2 };
            holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(userImgResIds[position % 3]));
        } else if(mbId.contains("facebook_")) {
            int[] userImgResIds = {R.drawable.icon_face, R.drawable.icon_face1, R.drawable.icon_face2};
            holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(userImgResIds[position % 3]));
        } else if(mbId.contains("naver_")) {
            int[] userImgResIds = {R.drawable.icon_naver, R.drawable.icon_naver1, R.drawable.icon_naver2};
            holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(userImgResIds[position % 3]));
        } else {
            // Any other id uses mb_img1, which holds either a URL or a one-based profile number;
            // an empty value gets the default icon set.
            String imgPath = (item.getMb_img1());
            int[] userImgResIds = {R.drawable.icon_velrovex, R.drawable.icon_velrovex1, R.drawable.icon_velrovex2};
            try {
                if (imgPath == null || imgPath.isEmpty()) {
                    holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(userImgResIds[position % 3]));
                }
                else {
                    // Values starting with http are loaded from the network by Glide; every other
                    // value must parse as an integer.
                    if(imgPath.startsWith("http")) {
                        // 이미지 URL을 사용하여 Glide를 사용해 이미지를 로드합니다.
                        Glide.with(holder.ivUserImg.getContext())
                                .load(imgPath)
                                .into(holder.ivUserImg);
                    }else {
                        // The one-based value is shifted to zero-based before Utils.setProfile is
                        // called: "2" is passed as "1".
                        int imgIndex = Integer.parseInt(imgPath);
                        holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(Utils.setProfile(String.valueOf(imgIndex - 1))));
                    }
                }
            }catch (NumberFormatException | ArrayIndexOutOfBoundsException e){
                holder.ivUserImg.setImageDrawable(m_context.getResources().getDrawable(userImgResIds[position % 3]));
            }
        }

        draweeView1 = (holder.m_iv_storeview_review_image1);
        draweeView2 = (holder.m_iv_storeview_review_image2);
        draweeView3 = (holder.m_iv_storeview_review_image3);

        final String scm_img1 = item.getScm_img1() ;  final String scm_img1_thumb = item.getScm_img1_thumb() ;
        final String scm_img2 = item.getScm_img2() ;  final String scm_img2_thumb = item.getScm_img2_thumb() ;
        final String scm_img3 = item.getScm_img3() ;  final String scm_img3_thumb = item.getScm_img3_thumb() ;

        // The list is compacted so that photos fill the slots from the first view: with img1 null
        // and img2 and img3 set, the two photos go into views 1 and 2.
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(scm_img1, scm_img2, scm_img3));

        while (strings.remove(null));
        while (strings.remove(""));

        // The photo strip is shown only when at least one non-null, non-empty URL remains.
        if(strings.size() > 0){
            holder.ll_storeview_review.setVisibility(View.VISIBLE);
            holder.llGroupImg.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.m_iv_storeview_review_image1.getLayoutParams();

            // Only the first view's width changes: a single photo takes the screen width minus
            // 20dp, and two or three make the first view 90% of the screen wide.
            if(strings.size() == 1){
                layoutParams.width = Utils.getScreenWidth(m_context) - Utils.ConvertDPtoPX(m_context, 20);; // 원하는 너비로 변경
                holder.m_iv_storeview_review_image1.setVisibility(View.VISIBLE);
                holder.m_iv_storeview_review_image2.setVisibility(View.GONE);
                holder.m_iv_storeview_review_image3.setVisibility(View.GONE);
            }else{
                layoutParams.width = (int)(Utils.getScreenWidth(m_context) * 0.9f);
                if(strings.size() == 2){
                    holder.m_iv_storeview_review_image1.setVisibility(View.VISIBLE);
                    holder.m_iv_storeview_review_image2.setVisibility(View.VISIBLE);
                    holder.m_iv_storeview_review_image3.setVisibility(View.GONE);
                }else if(strings.size() == 3){
                    holder.m_iv_storeview_review_image1.setVisibility(View.VISIBLE);
                    holder.m_iv_storeview_review_image2.setVisibility(View.VISIBLE);
                    holder.m_iv_storeview_review_image3.setVisibility(View.VISIBLE);
                }
            }
            // The changed params must be set back on the view for the new width to apply.
            holder.m_iv_storeview_review_image1.setLayoutParams(layoutParams); // 수정된 레이아웃 파라미터 설정

            // Glide loads each remaining URL into the view of the same slot.
            if(strings.size() >= 1) {
                setImage(draweeView1, strings.get(0));
                if (strings.size() >= 2) {
                    setImage(draweeView2, strings.get(1));
                    if (strings.size() != 2 && strings.size() >= 3) {
                        setImage(draweeView3, strings.get(2));
                    }
                }
            }
        }else{
            holder.ll_storeview_review.setVisibility(View.GONE);
            holder.llGroupImg.setVisibility(View.GONE);
        }

        // A reply is shown only for a non-empty answer, with its text built as the reviewer name,
        // a fixed suffix, a line break and the answer.
        if(!TextUtils.isEmpty(item.getScm_answer())){
            holder.tvBossDate.setText(item.getScm_answer_regdate());
            String bossName = name + " 고객님" + System.getProperty("line.separator") + item.getScm_answer();
            holder.tvBossComment.setText(bossName);
            holder.llBoss.setVisibility(View.VISIBLE);
        }else{
            holder.llBoss.setVisibility(View.GONE);
        }

        // Holds the photos for the zoom screen, each with its index in the order found, using the
        // thumbnail and full URLs together.
        final ArrayList<ImageZoom> image_list = new ArrayList<ImageZoom>() ;
        int idx = 0 ;
        boolean check2 = false, check3 = false ;
        if(!Utils.isNull(scm_img1)){
            ImageZoom i = new ImageZoom() ;
            i.thumbUrl = scm_img1_thumb ;
            i.url = scm_img1 ;
            i.idx = idx++ ;
            image_list.add(i);
        }
        if(!Utils.isNull(scm_img2)){
            ImageZoom i = new ImageZoom() ;
            i.thumbUrl = scm_img2_thumb ;
            i.url = scm_img2 ;
            i.idx = idx++ ;
            image_list.add(i);
            check2 = true ;
        }
        if(!Utils.isNull(scm_img3)){
            ImageZoom i = new ImageZoom() ;
            i.thumbUrl = scm_img3_thumb ;
            i.url = scm_img3 ;
            i.idx = idx++ ;
            image_list.add(i);
            check3 = true ;
        }

        // The first photo view always opens the zoom screen at index 0.
        holder.m_iv_storeview_review_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(m_context, ImageZoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("image_list", image_list);
                intent.putExtra("idx", 0);
                m_context.startActivity(intent);
            }
        });

        // The flags are copied into final locals because the anonymous listeners cannot capture
        // variables that are assigned again.
        final boolean finalCheck2 = check2;
        final boolean finalCheck3 = check3;
        // The second view opens at index 1 when photo 2 or photo 3 exists, and at 0 otherwise.
        holder.m_iv_storeview_review_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(m_context, ImageZoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("image_list", image_list);
                if(finalCheck2 || finalCheck3){
                    intent.putExtra("idx", 1);
                }else{
                    intent.putExtra("idx", 0);
                }
                m_context.startActivity(intent);
            }
        });



        // The third view chooses the last index present: 2 when photo 3 exists, 1 when only photo
        // 2 exists, and 0 otherwise.
        holder.m_iv_storeview_review_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(m_context, ImageZoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("image_list", image_list);

                if(finalCheck3){
                    intent.putExtra("idx", 2);
                }else{
                    if(finalCheck2){
                        intent.putExtra("idx", 1);
                    }else {
                        intent.putExtra("idx", 0);
                    }
                }
                m_context.startActivity(intent);
            }
        });


        // Reporting needs a login: a logged-in user gets the dialog, and anyone else gets the
        // login prompt.
        holder.tv_report_ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    if (ShareData.getInstance().isUserLoggedIn()) {
                        // The dialog receives this adapter and the bound position, so it can refer
                        // back to this row.
                        DialogReportBan d = new DialogReportBan(m_context, StoreReviewRecyclerAdapter.this, position);
                        //팝업창 크기 조절
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;
                        int height = ViewGroup.LayoutParams.MATCH_PARENT;

                        // Sets MATCH_PARENT on the dialog window's attribute object so the dialog
                        // fills the screen.
                        WindowManager.LayoutParams params = d.getWindow().getAttributes();
                        params.width = width;
                        params.height = height;
                        // Passes the store index, the review and its author, the current block
                        // flag and the name as displayed, which may be the fallback form.
                        d.setInfo(sp_idx, item.getScm_idx(), item.getMb_id(), item.getReview_block(), holder.tvUserID.getText().toString());
                        d.show();
                    } else {
                        DialogUtil.getInstance().showLoginDialog(m_context);
                    }
            }
        });

        // The menu text view is hidden on every bind; its click listener is still replaced each
        // time.
        holder.tv_review_menu.setVisibility(View.GONE);
        // 내용 더보기 버튼 동작
        holder.tv_review_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click toggles the text between one line and 1000 lines, and swaps the arrow
                // icon to match.
                if (holder.tv_review_menu.getMaxLines() == 1) {
                    holder.tv_review_menu.setMaxLines(1000);
                    holder.tv_review_menu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_gray_up, 0);
                } else {
                    holder.tv_review_menu.setMaxLines(1);
                    holder.tv_review_menu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_gray_down, 0);
                }
            }
        });

        // Only "Y" or "y" hides the review; null or any other value shows it in full.
        if(item.getReview_block() != null) {
            if (item.getReview_block().equals("Y") || item.getReview_block().equals("y")) {
                setReviewHide(true, holder);
            } else
                setReviewHide(false, holder);
        }else
            setReviewHide(false, holder);
    }

    /**
     * Exactly one of the full panel and the hidden panel is visible after each call.
     */
    private void setReviewHide(Boolean hide, ViewHolder holder) {
        if(hide){
            holder.ll_all_review.setVisibility(View.GONE);
            holder.ll_hide_review.setVisibility(View.VISIBLE);
        }else{
            holder.ll_all_review.setVisibility(View.VISIBLE);
            holder.ll_hide_review.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount(){
        return m_items.size();
    }

    /**
     * Updates the block flag on every review by the given member, not only one row. No notify call
     * is made here, so rows already shown keep their state until they are bound again.
     */
    public void setReviewHideInfo(String mb_id, String review_block){
        for(int i=0; i<m_items.size(); i++){
            if(m_items.get(i).getMb_id().equals(mb_id)){
                m_items.get(i).setReview_block(review_block);
            }
        }
    }

    /**
     * Appends to the list without notifying; menuList is not extended, so the new positions need
     * matching menuList entries or they show no menu.
     */
    public void setReviewList(ArrayList<StoreReviewListItem> reviewList ){
        m_items.addAll(reviewList);
    }

    /**
     * Appends a single review, again without notifying observers or extending menuList.
     */
    public void setReview(StoreReviewListItem reviewList ){
        m_items.add(reviewList);
    }

    /**
     * Empties the shared list; menuList is left as it is.
     */
    public void clearReview(){
        m_items.clear();
    }

    /**
     * Glide ties the request to the view's context and replaces any earlier request on the same
     * view.
     */
    public void setImage(ImageView imageView, String url){
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    /**
     * Must be called before a report dialog opens, or the dialog receives a null store index.
     */
    public void setSp_idx(String sp_idx){
        this.sp_idx = sp_idx ;
    }

}
