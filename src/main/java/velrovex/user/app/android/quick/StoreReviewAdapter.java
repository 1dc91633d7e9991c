/*
 * Binds a list of store reviews to RecyclerView rows inflated from reviewlist_row and wires each
 * row's buttons to screens and a server call. onBindViewHolder fills the text, score, up to three
 * photos, the store's answer, the market image and the menu rows, then attaches click handlers.
 * Taps open the detail, edit or image fragments through MainActivity's back stack when the context
 * is a MainActivity. Delete confirms in a dialog, then removeReview sends the request and, on
 * success, removes the item from the shared list. insertItems and setItems change that same list
 * and notify the adapter, and OnReviewListener lets the host reload after an edit.
 */
package velrovex.user.app.android.quick;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import velrovex.user.app.android.Item.ReviewListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestReviewDelete;
import velrovex.user.app.android.store.ImgViewFragment;
import velrovex.user.app.android.util.FlowLayout;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class StoreReviewAdapter extends RecyclerView.Adapter<StoreReviewAdapter.ViewHolder> {
    /**
     * Holds the caller's list object itself, so removals and the changes made by setItems are also
     * visible to whoever passed it in.
     */
    private ArrayList<ReviewListItem> m_reviewItem;
    private Context m_context;
    /**
     * Called only from the edit flow, after ReviewWriteFragment reports a save, so the host can
     * reload the list.
     */
    private OnReviewListener listener;

    public StoreReviewAdapter(Context context, ArrayList<ReviewListItem> reviewItem, OnReviewListener listener) {
        this.m_context = context;
        this.m_reviewItem = reviewItem;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reviewlist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null item skips all content binding, so a recycled holder keeps its previous text and
        // images. Only the cl_review listener below is still reset.
        ReviewListItem item = m_reviewItem.get(position);
        if (item != null){
            // The first row shows the top spacer and the last row shows the bottom spacer. A
            // one-item list takes the first branch, so it shows the header and hides the footer.
            if (position == 0) {
                holder.llEmptyHeader.setVisibility(View.VISIBLE);
                holder.llEmptyFooter.setVisibility(View.GONE);
            }else if (position == (m_reviewItem.size() - 1)) {
                holder.llEmptyHeader.setVisibility(View.GONE);
                holder.llEmptyFooter.setVisibility(View.VISIBLE);
            }else {
                holder.llEmptyHeader.setVisibility(View.GONE);
                holder.llEmptyFooter.setVisibility(View.GONE);
            }

            holder.tvSpName.setText(item.getSp_name());
            holder.tvRegdate.setText(item.getScm_regdate());

            //일주일 지나면 수정 버튼 안보이게 처리
            try {
                // The edit button stays visible for seven whole days. toDays truncates, so a
                // review 7 days and 23 hours old gives 7 and keeps the button, while 8 days gives
                // 8 and hides it. The pattern reads only the leading date part, in local time at
                // midnight.
                String regdate = item.getScm_regdate();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date mDate = formatter.parse(regdate);
                long diffTime = (new Date().getTime() - mDate.getTime());
                long diffDay = TimeUnit.MILLISECONDS.toDays(diffTime);
                if(diffDay>7) { //일주일
                    holder.tvEdit.setVisibility(View.GONE);
                }else{
                    holder.tvEdit.setVisibility(View.VISIBLE);
                }

            } catch (ParseException e) {
                e.printStackTrace();
                // A date that cannot be parsed hides the edit button rather than leaving it
                // editable.
                holder.tvEdit.setVisibility(View.GONE);
            }

            //스코어 텍스트 한자리 수 표기
            double size = Double.parseDouble(item.getScm_score());
            // Always prints one decimal, so a score of "4" shows as "4.0". The default locale
            // decides the decimal separator.
            holder.tv_star.setText(String.format("%.1f",size));

            String[] imgThumb = new String[3];
            imgThumb[0] = item.getScm_img1_thumb();
            imgThumb[1] = item.getScm_img2_thumb();
            imgThumb[2] = item.getScm_img3_thumb();

            // The full-size URLs are kept apart from the thumbnails. A photo click opens the full
            // image, while the row itself shows the thumbnail.
            final String[] imgSrc = new String[3];
            imgSrc[0] = item.getScm_img1();
            imgSrc[1] = item.getScm_img2();
            imgSrc[2] = item.getScm_img3();

            // Counts the thumbnails actually shown. An empty string and the literal text "null"
            // both count as no image.
            int cnt = 0;
            for (int i=0; i<holder.ivImg.length; i++){
                // The loop index is copied into a final variable because the click listener
                // captures it.
                final int finalI = i;
                if (!TextUtils.isEmpty(imgThumb[i])) {
                    if(!imgThumb[i].equals("null")) {
                        Glide.getInstance().load(m_context, imgThumb[i], holder.ivImg[i], 0);
                        holder.ivImg[i].setVisibility(View.VISIBLE);
                        holder.ivImg[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ContentValues vals = new ContentValues();
                                // ImgViewFragment receives the full-size URL under the key "img",
                                // not the thumbnail.
                                vals.put("img", imgSrc[finalI]);

                                if(m_context instanceof MainActivity) {
                                    ((MainActivity)m_context).addBackstackWithAnimation(ImgViewFragment.newInstance(vals));
                                }
                            }
                        });
                        cnt = cnt + 1;
                    }else{
                        holder.ivImg[i].setVisibility(View.GONE);
                    }
                }else{
                    holder.ivImg[i].setVisibility(View.GONE);
                }
            }

            if(cnt>0){
                ViewGroup.LayoutParams params2 = holder.ivImg[0].getLayoutParams();
                // With one photo, the first image spans the screen minus 20dp. For example, 1080px
                // at density 3 gives 1080 - 60 = 1020px. With two or three photos it uses 90% of
                // the screen, 972px, so the next photo peeks in. The other two images keep the 90%
                // width set in the ViewHolder.
                if(cnt==1){
                    params2.width = Utils.getScreenWidth(m_context) - Utils.ConvertDPtoPX(m_context,20);

                }else{
                    params2.width = (int) (Utils.getScreenWidth(m_context)*0.9f);
                }
                holder.ivImg[0].setLayoutParams(params2);
                holder.ll_group_img.setVisibility(View.VISIBLE);
            }else{
                // Hides the whole photo strip when no thumbnail was usable.
                holder.ll_group_img.setVisibility(View.GONE);
            }

            holder.tvContents.setText(item.getScm_contents());

            // The answer block and its formatted date appear only when the store has replied.
            if(!TextUtils.isEmpty(item.getScm_answer())) {
                holder.tvAnswer.setText(item.getScm_answer());
                holder.tvAnswerRegdate.setText(Utils.getFormatDate(item.getScm_answer_regdate()));

                holder.linearAnswer.setVisibility(View.VISIBLE);
            }else{
                holder.linearAnswer.setVisibility(View.GONE);
            }

            // Clipping to the outline lets the view's background shape round the market image
            // corners.
            holder.iv_market_img.setClipToOutline(true);
            // Loads the thumbnail first and the main image second when both exist. With only one
            // of them, it passes that one for both arguments. With neither, it falls back to the
            // empty-market drawable.
            if(!TextUtils.isEmpty(item.getMain_img())) {
                if(!TextUtils.isEmpty(item.getMain_img_thumb())) {
                    Glide.getInstance().loadRoundAnimation(m_context,item.getMain_img_thumb(),item.getMain_img(),holder.iv_market_img);
                }else{
                    Glide.getInstance().loadRoundAnimation(m_context,item.getMain_img(),item.getMain_img(),holder.iv_market_img);
                }

            }else{
                if(!TextUtils.isEmpty(item.getMain_img_thumb())) {
                    Glide.getInstance().loadRoundAnimation(m_context,item.getMain_img_thumb(),item.getMain_img_thumb(),holder.iv_market_img);
                }else{
                    holder.iv_market_img.setImageResource(R.drawable.market_list_empty);
                }
            }

            holder.clReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is serialized with Gson into the arguments, so ReviewViewFragment
                    // reads it back from JSON under "REVIEWITEM".
                    String str = new GsonBuilder().create().toJson(item);
                    Bundle b = new Bundle();
                    b.putString("REVIEWITEM", str);
                    ReviewViewFragment fragment = new ReviewViewFragment();
                    fragment.setArguments(b);
                    if(m_context instanceof MainActivity) {
                        ((MainActivity)m_context).addBackstackWithAnimation(fragment);
                    }
                }
            });
            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str = new GsonBuilder().create().toJson(item);
                    Bundle b = new Bundle();
                    b.putString("REVIEWDATA", str);
                    // Sets the shared review mode to update before the write fragment opens. The
                    // fragment gets the item as JSON under "REVIEWDATA", a different key from the
                    // detail view.
                    Constant.REVIEW_TYPE = Constant.REVIEW.eUPDATE;
                    ReviewWriteFragment fragment = new ReviewWriteFragment();
                    fragment.setArguments(b);
                    fragment.setReviewCallback(new ReviewWriteFragment.OnReviewListener() {
                        @Override
                        public void insertListener() {
                            // After an edit is saved, the host reloads the list instead of this
                            // adapter patching the row.
                            listener.resetReviewList();
                        }
                    });
                    if(m_context instanceof MainActivity) {
                        ((MainActivity)m_context).addBackstackWithAnimation(fragment);
                    }
                }
            });

            holder.tvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new DialogCheckPopup(view.getContext(), "리뷰삭제", "리뷰를 삭제하시겠습니까?","취소", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String message) {
                            if (message.equals("ok")) {
                                // Deletes only when the dialog reports "ok". Cancel does nothing.
                                // The position used is the one captured at bind time.
                                removeReview(position);
                            }
                        }
                    }).show();
                }
            });

            // 메뉴추가
            LayoutInflater menuInflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            try {

                ArrayList<ReviewListItem.MenuList> menuList = item.getMenulist();

                if (holder.ll_menu_list != null) {
                    // Both menu containers are emptied first because holders are recycled, and
                    // without this, rows from earlier reviews would pile up.
                    holder.ll_menu_list.removeAllViews();
                }

                if (holder.flowLayout != null) {
                    holder.flowLayout.removeAllViews();
                }

                String sb_name;
                String sb_comment;

                View info_menu_view;
                TextView tv_sb_comment;
                // A null menu list throws inside the try and is only logged, leaving both
                // containers empty.
                for (int idx = 0; idx < menuList.size(); idx++) {
                    ReviewListItem.MenuList menu = menuList.get(idx);
                    sb_name = menu.getSb_name();
                    sb_comment = menu.getSb_comment();

                    // sb_name, sb_comment가 모두 있을 경우
                    if (!Utils.isNull(sb_name) && !sb_name.trim().equals("") &&
                            !Utils.isNull(sb_comment) && !sb_comment.trim().equals("")) {
                        info_menu_view = menuInflater.inflate(R.layout.storeview_review_menulist_row, null, false);
                        TextView tv_sb_name = (TextView) info_menu_view.findViewById(R.id.tv_storeview_menulist_title);
                        tv_sb_name.setText(String.format("%s",sb_name));

                        tv_sb_comment = (TextView) info_menu_view.findViewById(R.id.tv_storeview_menulist_comments);
                        tv_sb_comment.setText(sb_comment);

                        holder.ll_menu_list.addView(info_menu_view);
                        holder.ll_menu_list.setVisibility(View.VISIBLE);
                    } else {
                        TextView menuInfo = new TextView(m_context);
                        menuInfo.setText(sb_name);
                        menuInfo.setTextColor(Color.parseColor("#8c93a8"));
                        menuInfo.setTextSize(12);
                        menuInfo.setTypeface(null, Typeface.BOLD);
                        menuInfo.setBackgroundResource(R.drawable.box_round_18_8c93a8);
                        // The 8-digit colour string is in #AARRGGBB form, so the chip background
                        // is tinted with a mostly transparent version of the text colour.
                        menuInfo.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#108c93a8")));
                        int ph = Utils.ConvertDPtoPX(m_context,9);
                        int pw = Utils.ConvertDPtoPX(m_context,7);

                        // setPadding takes left, top, right, bottom, so ph is the horizontal
                        // padding of 9dp and pw the vertical padding of 7dp.
                        menuInfo.setPadding(ph, pw, ph, pw);

                        final int size2 = 20;
                        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(size2, size2);
                        menuInfo.setLayoutParams(params);
                        if( holder.flowLayout != null ) {
                            holder.flowLayout.addView(menuInfo);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // cl_review and clReview are looked up from the same view id, so this listener is set on
        // the same view. Because it sits outside the null check, it is reassigned even for a null
        // item.
        holder.cl_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = new GsonBuilder().create().toJson(item);
                Bundle b = new Bundle();
                b.putString("REVIEWITEM", str);
                ReviewViewFragment fragment = new ReviewViewFragment();
                fragment.setArguments(b);
                if(m_context instanceof MainActivity) {
                    ((MainActivity)m_context).addBackstackWithAnimation(fragment);
                }
            }
        });
    }

    /**
     * Sends the delete request for the review's scm_idx. On a result of "ok", it shows a toast,
     * removes the item at the captured position and redraws every row. Any other result shows the
     * server's result_text, and a network error shows a fixed network message.
     */
    private void removeReview(final int position){
        RequestReviewDelete deleteReview = new RequestReviewDelete(this.m_context);
        deleteReview.setScm_idx(m_reviewItem.get(position).getScm_idx());

        deleteReview.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                            @Override
                            public void onHttpResponse(Request<?> request, JSONObject response) {

                                String result = response.optString("result");
                                String result_text = response.optString("result_text");
                                if (result.equals("ok")) {
                                    Utils.showToast("삭제 되었습니다.");
                                    m_reviewItem.remove(position);
                                    // A full refresh is used, so the header and footer spacers are
                                    // recomputed for the new first and last rows.
                                    notifyDataSetChanged();
                                } else {
                                    Utils.showToast(result_text);
                                }
                            }
                        })
                        .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                            @Override
                            public void onHttpResponseError(Request<?> request, HttpError error) {
                                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                            }
                        })
                        .send(this.m_context);
    }

    /**
     * An inner class, so it can reach m_context to measure the screen when a row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_review;
        ImageView llEmptyHeader, llEmptyFooter;
        TextView tvSpName;
        ConstraintLayout clReview;
        TextView tvRegdate;
        ImageView[] ivImg;
        TextView tvContents,tvEdit,tvRemove;
        LinearLayout linearAnswer;
        TextView tvAnswer,tvAnswerRegdate;
        ImageView iv_market_img;
        LinearLayout ll_group_img;
        TextView tv_star;
        LinearLayout ll_menu_list;
        FlowLayout flowLayout = null;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cl_review = itemView.findViewById(R.id.cl_review);
            llEmptyHeader = itemView.findViewById(R.id.reviewlist_empty_header);
            llEmptyFooter = itemView.findViewById(R.id.reviewlist_empty_footer);
            tvSpName = itemView.findViewById(R.id.tv_sp_name);
            clReview = itemView.findViewById(R.id.cl_review);
            tvRegdate = itemView.findViewById(R.id.tv_regdate);
            ivImg = new ImageView[3];
            ivImg[0] = itemView.findViewById(R.id.iv_img1);
            ivImg[1] = itemView.findViewById(R.id.iv_img2);
            ivImg[2] = itemView.findViewById(R.id.iv_img3);
            // Clipping lets each photo take the rounded shape of its background.
            ivImg[0].setClipToOutline(true);
            ivImg[1].setClipToOutline(true);
            ivImg[2].setClipToOutline(true);

            ViewGroup.LayoutParams params = ivImg[0].getLayoutParams();
            // All three photos start at 90% of the screen width. onBindViewHolder may later resize
            // only the first one.
            params.width = (int) (Utils.getScreenWidth(m_context)*0.90f);
            ivImg[0].setLayoutParams(params);

            params = ivImg[1].getLayoutParams();
            params.width = (int) (Utils.getScreenWidth(m_context)*0.90f);
            ivImg[1].setLayoutParams(params);

            params = ivImg[2].getLayoutParams();
            params.width = (int) (Utils.getScreenWidth(m_context)*0.90f);
            ivImg[2].setLayoutParams(params);

            tvContents = itemView.findViewById(R.id.tv_contents);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvRemove = itemView.findViewById(R.id.tv_remove);
            linearAnswer = itemView.findViewById(R.id.linear_answer);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
            tvAnswerRegdate = itemView.findViewById(R.id.tv_answer_regdate);
            flowLayout = itemView.findViewById(R.id.flowLayout);
            iv_market_img = itemView.findViewById(R.id.iv_market_img);
            ll_group_img = itemView.findViewById(R.id.ll_group_img);
            tv_star = itemView.findViewById(R.id.tv_star);
            ll_menu_list = itemView.findViewById(R.id.ll_menu_list);
        }
    }

    @Override
    public int getItemCount() {
        // Reports the size of the same list that removeReview, insertItems and setItems change.
        return m_reviewItem.size();
    }

    /**
     * Appends each item in order and notifies one insertion at the new last index, so existing
     * rows are not rebound. An empty list does nothing, and a null list throws inside the try and
     * is only logged.
     */
    public void insertItems(ArrayList<ReviewListItem> tempList){
        try {
            if(tempList.size() > 0){
                for(ReviewListItem item : tempList) {
                    m_reviewItem.add(item);
                    // Notifying after every single add keeps each index in step with the list size
                    // at that moment. With 5 existing rows and 2 new items, it notifies 5 and then
                    // 6.
                    notifyItemInserted(m_reviewItem.size()-1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the contents in place, so the caller's original list is cleared too. A null list
     * leaves the adapter empty, because the clear has already happened, and still triggers a full
     * refresh.
     */
    public void setItems(ArrayList<ReviewListItem> tempList){
        if(m_reviewItem==null) m_reviewItem = new ArrayList<ReviewListItem>();
        else m_reviewItem.clear();
        try {
            if(tempList.size() > 0){
                m_reviewItem.addAll(tempList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host, and called after a review edit is saved, to reload the list.
     */
    public interface OnReviewListener {
        public void resetReviewList();
    }
}
