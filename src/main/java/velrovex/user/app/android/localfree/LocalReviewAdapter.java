/*
 * Binds a list of ReviewListItem objects to review rows showing store and menu name, score, up to
 * three photos, text, an optional answer and the store image. Each row can open ImgViewFragment
 * for a photo or LocalReviewWriteFragment for editing. It can also delete the review after a
 * DialogCheckPopup confirmation. Deletion goes through removeReview, which sends
 * RequestLocalReviewDelete and only drops the row from m_reviewItem when the server answers "ok".
 * After an edit, OnReviewListener.resetReviewList lets the owner reload the list, while setItems
 * and insertItems replace or append rows.
 */
package velrovex.user.app.android.localfree;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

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
import velrovex.user.app.android.http.request.RequestLocalReviewDelete;
import velrovex.user.app.android.store.ImgViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalReviewAdapter extends RecyclerView.Adapter<LocalReviewAdapter.ViewHolder> {

    private Context m_context;
    /**
     * The list passed to the constructor is kept as is, so setItems and removeReview change the
     * caller's list too.
     */
    private ArrayList<ReviewListItem> m_reviewItem;
    /**
     * Overwritten on every bind and only read to append sm_name to the store name.
     */
    private JSONObject menuObj = new JSONObject();

    /**
     * The position is the one captured when the row was bound. On "ok" the row is removed and the
     * whole list redrawn. Any other result shows the server's result_text, and a transport error
     * shows a generic network message.
     */
    private void removeReview(final int position) {
        RequestLocalReviewDelete request = new RequestLocalReviewDelete(m_context);
        request.setScm_idx(m_reviewItem.get(position).getScm_idx());
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject response) {
                        String result = response.optString("result");
                        String result_text = response.optString("result_text");

                        if (result.equals("ok")) {
                            Utils.showToast("삭제 되었습니다.");
                            m_reviewItem.remove(position);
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
                }).send(m_context);
    }

    /**
     * Each item is appended and announced with its own notifyItemInserted, so an empty list
     * changes nothing. A null argument throws inside the try and is only logged.
     */
    public void insertItems(ArrayList<ReviewListItem> items) {
        try {
            if (items.size() > 0) {
                for (ReviewListItem item : items) {
                    this.m_reviewItem.add(item);
                    notifyItemInserted(m_reviewItem.size() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears and notifies before adding, so the view never shows a mix of old and new rows. A null
     * argument leaves the list empty.
     */
    public void setItems(ArrayList<ReviewListItem> items) {
        if (m_reviewItem == null) {
            m_reviewItem = new ArrayList<>();
        } else {
            m_reviewItem.clear();
            notifyDataSetChanged();
        }
        try {
            if (items.size() > 0) {
                m_reviewItem.addAll(items);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class rather than static, because the photo widths below need the adapter's
     * m_context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView llEmptyHeader;
        ImageView llEmptyFooter;
        ConstraintLayout clReview;
        TextView tvSpName;
        TextView tvRegdate;
        ImageView[] ivImg;
        TextView tvContents;
        TextView tvEdit;
        TextView tvRemove;
        LinearLayout linearAnswer;
        TextView tvAnswer;
        TextView tvAnswerRegdate;
        ImageView iv_market_img;
        TextView tv_star;
        LinearLayout ll_group_img;
        ConstraintLayout cl_review;
        LinearLayout ll_menu_list;

        public ViewHolder(View itemView) {
            super(itemView);
            // 뷰 객체에 대한 참조. (hold strong reference)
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
            ivImg[0].setClipToOutline(true);
            ivImg[1].setClipToOutline(true);
            ivImg[2].setClipToOutline(true);

            // Each photo starts at 90 percent of the screen width, for example 972 px on a 1080 px
            // screen. onBindViewHolder may then resize the first one.
            ViewGroup.LayoutParams lp = ivImg[0].getLayoutParams();
            lp.width = (int)((float)Utils.getScreenWidth(m_context)*0.9F);
            ivImg[0].setLayoutParams(lp);

            ViewGroup.LayoutParams lpImg2 = ivImg[1].getLayoutParams();
            lpImg2.width = (int)((float)Utils.getScreenWidth(m_context)*0.9F);
            ivImg[1].setLayoutParams(lpImg2);

            ViewGroup.LayoutParams lpImg3 = ivImg[2].getLayoutParams();
            lpImg3.width = (int)((float)Utils.getScreenWidth(m_context)*0.9F);
            ivImg[2].setLayoutParams(lpImg3);


            tvContents = itemView.findViewById(R.id.tv_contents);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvRemove = itemView.findViewById(R.id.tv_remove);
            linearAnswer = itemView.findViewById(R.id.linear_answer);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
            tvAnswerRegdate = itemView.findViewById(R.id.tv_answer_regdate);
            iv_market_img = itemView.findViewById(R.id.iv_market_img);
            ll_group_img = itemView.findViewById(R.id.ll_group_img);
            tv_star = itemView.findViewById(R.id.tv_star);
            ll_menu_list = itemView.findViewById(R.id.ll_menu_list);
        }
    }

    private OnReviewListener listener;

    public interface OnReviewListener {
        public void resetReviewList();
    }

    public LocalReviewAdapter(Context context, ArrayList<ReviewListItem> list, OnReviewListener listener) {
        m_context = context;
        m_reviewItem = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reviewlist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ReviewListItem item = m_reviewItem.get(position);
        if (item != null) {
            // Position 0 shows the top spacer and the last position shows the bottom spacer. A
            // one-row list takes only the first branch, so it shows the header without the footer.
            if(position == 0) {
               holder.llEmptyHeader.setVisibility(View.VISIBLE);
               holder.llEmptyFooter.setVisibility(View.GONE);
            } else if(position == m_reviewItem.size() - 1){
                holder.llEmptyHeader.setVisibility(View.GONE);
                holder.llEmptyFooter.setVisibility(View.VISIBLE);
            } else {
                holder.llEmptyHeader.setVisibility(View.GONE);
                holder.llEmptyFooter.setVisibility(View.GONE);
            }

            String txt_sp_name = "["+item.getSp_name()+"] ";
            holder.tvSpName.setText(txt_sp_name);

            try {
                // If getMenu fails, the catch keeps the plain "[store] " text set just above.
                menuObj = item.getMenu();
                holder.tvSpName.setText(txt_sp_name + menuObj.optString("sm_name"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.tvRegdate.setText(item.getScm_regdate());

            try {
                String regdate = item.getScm_regdate();

                // parse reads only the leading date part, so trailing text such as a time is
                // ignored. The difference is measured from midnight of that day to now.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date regDate = format.parse(regdate);
                Date currentDate = new Date();

                long diffInMillies = currentDate.getTime() - regDate.getTime();
                long diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillies);

                // Editing is allowed for seven whole days. A review 8 days old hides the edit
                // button, one 7 days old keeps it, and an unparsable date hides it.
                if (diffInDays > 7) {
                    holder.tvEdit.setVisibility(View.GONE);
                } else {
                    holder.tvEdit.setVisibility(View.VISIBLE);
                }
            } catch (ParseException pe) {
                pe.printStackTrace();

                // 예외 발생 시 디폴트 값으로 설정
                holder.tvEdit.setVisibility(View.GONE);
            }

            // The score arrives as a string and is shown with one decimal, so "4" becomes "4.0". A
            // non-numeric value throws here.
            holder.tv_star.setText(String.format("%.1f", Double.parseDouble(item.getScm_score())));

            final String[] thumb = {item.getScm_img1_thumb(), item.getScm_img2_thumb(), item.getScm_img3_thumb()};
            final String[] imgSrc = {item.getScm_img1(), item.getScm_img2(), item.getScm_img3()};

            int visible_cnt = 0;
            // A photo is shown only when its thumbnail is neither empty nor the literal "null".
            // The thumbnail fills the row, while a tap opens the matching full-size image from
            // imgSrc.
            for (int i = 0; i < holder.ivImg.length; i++) {

                if (!TextUtils.isEmpty(thumb[i])) {
                    if (!thumb[i].equals("null")) {
                        Glide.getInstance().load(m_context, thumb[i], holder.ivImg[i], 0);
                        holder.ivImg[i].setVisibility(View.VISIBLE);

                        final int _i = i;
                        holder.ivImg[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ContentValues values = new ContentValues();
                                values.put("img", imgSrc[_i]);

                                if (m_context instanceof MainActivity) {
                                    ((MainActivity) m_context).addBackstackWithAnimation(ImgViewFragment.newInstance(values));
                                }

                            }
                        });

                        visible_cnt += 1;
                    } else {
                        holder.ivImg[i].setVisibility(View.GONE);
                    }
                } else {
                    holder.ivImg[i].setVisibility(View.GONE);
                }
            }

            // A single photo widens the first image to the screen width minus 20 dp. With two or
            // three photos it goes back to 90 percent, which also resets a width left by a
            // recycled single-photo row.
            if (visible_cnt > 0) {
                ViewGroup.LayoutParams lp1 = holder.ivImg[0].getLayoutParams();

                if (visible_cnt == 1) {
                    lp1.width = (Utils.getScreenWidth(m_context) - Utils.ConvertDPtoPX(m_context, 20));
                } else {
                    lp1.width = (int) ((float) Utils.getScreenWidth(m_context) * 0.9F);
                }

                holder.ivImg[0].setLayoutParams(lp1);

                holder.ll_group_img.setVisibility(View.VISIBLE);
            } else {
                holder.ll_group_img.setVisibility(View.GONE);
            }

            holder.tvContents.setText(item.getScm_contents());

            if (!TextUtils.isEmpty(item.getScm_answer())) {
                holder.tvAnswer.setText(item.getScm_answer());
                holder.tvAnswerRegdate.setText(Utils.getFormatDate(item.getScm_answer_regdate()));
                holder.linearAnswer.setVisibility(View.VISIBLE);
            } else {
                holder.linearAnswer.setVisibility(View.GONE);
            }

            holder.iv_market_img.setClipToOutline(true);

            // When both images exist, the thumbnail goes first and the full image second. When
            // only one exists, it is passed for both, and with neither the market_list_empty
            // drawable is shown.
            if (!TextUtils.isEmpty(item.getMain_img())) {
                if (!TextUtils.isEmpty(item.getMain_img_thumb())) {
                    Glide.getInstance().loadRoundAnimation(m_context, item.getMain_img_thumb(), item.getMain_img(), holder.iv_market_img);
                } else {
                    Glide.getInstance().loadRoundAnimation(m_context, item.getMain_img(), item.getMain_img(), holder.iv_market_img);
                }
            } else {
                if (!TextUtils.isEmpty(item.getMain_img_thumb())) {
                    Glide.getInstance().loadRoundAnimation(m_context, item.getMain_img_thumb(), item.getMain_img_thumb(), holder.iv_market_img);
                } else {
                    holder.iv_market_img.setImageResource(R.drawable.market_list_empty);
                }
            }

            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Sets the shared Constant.REVIEW_TYPE to eINSERT before the write
                        // fragment opens.
                        Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT;
                        jsonObject.put("sp_idx", item.getSp_idx());
                        jsonObject.put("sp_name", item.getSp_name());
                        jsonObject.put("od_idx", item.getOd_idx());

                        // The menu fields are optional: if the menu list is empty or missing, this
                        // inner catch lets the fragment open without sb_idx and sm_name.
                        try {
                            jsonObject.put("sb_idx", item.getMenulist().get(0).getSb_idx());
                            jsonObject.put("sm_name", item.getMenu().optString("sm_name"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        LocalReviewWriteFragment localReviewWriteFragment = new LocalReviewWriteFragment();
                        Bundle bundle = new Bundle();
                        // The review data reaches LocalReviewWriteFragment as a JSON string under
                        // the "REVIEWDATA" argument key.
                        bundle.putString("REVIEWDATA", jsonObject.toString());
                        localReviewWriteFragment.setArguments(bundle);
                        localReviewWriteFragment.setReviewCallback(new LocalReviewWriteFragment.OnReviewListener() {
                            @Override
                            public void insertListener() {
                                // Once the write fragment reports an insert, the owner reloads the
                                // list through resetReviewList.
                                listener.resetReviewList();
                            }
                        });
                        if(m_context instanceof MainActivity){
                            ((MainActivity) m_context).addBackstackWithAnimation(localReviewWriteFragment);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


            holder.tvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogCheckPopup(v.getContext(), "리뷰삭제", "리뷰를 삭제하시겠습니까?", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String msg) {
                            // Only the "ok" result from the dialog deletes the review, so
                            // cancelling leaves it in place.
                            if (msg.equals("ok")) {
                                removeReview(position);
                            }
                        }
                    }).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return m_reviewItem.size();
    }

}
