/*
 * Binds each review in a shared list to a recycled row view and wires up the row's actions.
 * getView inflates a row only when no view is recycled and caches its child lookups in a Holder
 * stored as the view's tag. It then resets every part of the row for the current item, since a
 * recycled view still shows the previous row. Most taps open other screens through
 * MainActivity.addBackstackWithAnimation; delete asks for confirmation in a dialog, then calls
 * removeReview, which asks the server and on success drops the item and refreshes. The list is
 * held by reference, so addItem and removeReview change the caller's list too.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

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

//사용자 - 리뷰관리
public class ReviewListAdapter extends BaseAdapter
{
    private Context m_context                      = null;
    private int     m_nResourceId                  = 0;
    /**
     * Held by reference, not copied; ReviewList reads this same list object by position in its
     * click handler.
     */
    private ArrayList<ReviewListItem> m_items   = null;
    private LayoutInflater m_liInflater            = null;
    private ReviewListFragment m_fragment;

    public ReviewListAdapter(Context context, ReviewListFragment fragment, int textViewResourceId, ArrayList<ReviewListItem> items)
    {
        m_context     = context;
        m_fragment = fragment;
        m_nResourceId = textViewResourceId;
        m_items       = items;

        // With a null context m_liInflater stays null, so rows can only be inflated when a context
        // was given.
        if(context != null)
        {
            m_liInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    /**
     * Appends in order without notifying; ReviewList.addItems calls notifyDataSetChanged
     * afterwards. items must be non-null.
     */
    public void addItem(ArrayList<ReviewListItem> items) {
        for (ReviewListItem item : items) {
            m_items.add(item);
        }
    }

    @Override
    public int getCount()
    {
        return m_items.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, not the ReviewListItem at that position.
     */
    @Override
    public Object getItem(int i)
    {
        return i;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v      = convertView;
        Holder holder = null;
        ReviewListItem item = m_items.get(position);

        // Inflating with attachToRoot false lets the ListView attach the row itself. The
        // findViewById lookups run once per new view and are reused through the tag.
        if(null == v)
        {
            v = m_liInflater.inflate(m_nResourceId, parent, false);

            holder              = new Holder();
            holder.llEmptyHeader = v.findViewById(R.id.reviewlist_empty_header);
            holder.llEmptyFooter = v.findViewById(R.id.reviewlist_empty_footer);
            holder.tvSpName     = v.findViewById(R.id.tv_sp_name);
            holder.clReview     = v.findViewById(R.id.cl_review);

            holder.tvRegdate    = v.findViewById(R.id.tv_regdate);
            // The three photo slots clip drawing to their outline and start at 90% of screen
            // width, e.g. 972px on a 1080px-wide screen; only slot 0 is resized again per item
            // below.
            holder.ivImg        = new ImageView[3];
            holder.ivImg[0]     = v.findViewById(R.id.iv_img1);
            holder.ivImg[1]     = v.findViewById(R.id.iv_img2);
            holder.ivImg[2]     = v.findViewById(R.id.iv_img3);

            holder.ivImg[0].setClipToOutline(true);
            holder.ivImg[1].setClipToOutline(true);
            holder.ivImg[2].setClipToOutline(true);

            ViewGroup.LayoutParams params1   = holder.ivImg[0].getLayoutParams();
            params1.width           = (int)(Utils.getScreenWidth(m_context)*0.9F);
            holder.ivImg[0].setLayoutParams(params1);

            ViewGroup.LayoutParams params2   = holder.ivImg[1].getLayoutParams();
            params2.width           = (int)(Utils.getScreenWidth(m_context)*0.9F);
            holder.ivImg[1].setLayoutParams(params2);

            ViewGroup.LayoutParams params3   = holder.ivImg[2].getLayoutParams();
            params3.width           = (int)(Utils.getScreenWidth(m_context)*0.9F);
            holder.ivImg[2].setLayoutParams(params3);

            holder.tvContents   = v.findViewById(R.id.tv_contents);
            holder.tvEdit       = v.findViewById(R.id.tv_edit);
            holder.tvRemove     = v.findViewById(R.id.tv_remove);
            holder.linearAnswer = v.findViewById(R.id.linear_answer);
            holder.tvAnswer     = v.findViewById(R.id.tv_answer);
            holder.tvAnswerRegdate  = v.findViewById(R.id.tv_answer_regdate);

            holder.flowLayout   = v.findViewById(R.id.flowLayout);

            holder.iv_market_img    = v.findViewById(R.id.iv_market_img);
            holder.ll_group_img = v.findViewById(R.id.ll_group_img);
            holder.tv_star      = v.findViewById(R.id.tv_star);
            holder.ll_menu_list = v.findViewById(R.id.ll_menu_list);

            v.setTag(holder);
        }else{
            holder = (Holder)v.getTag();
        }

        // A null item leaves the view untouched, so a recycled view would keep the previous row's
        // content.
        if(null != item)
        {
            // The header spacer shows only on the first row and the footer only on the last; both
            // are hidden otherwise. With a single item, position 0 is also size - 1, but the first
            // branch wins, so only the header shows.
            if(position == 0) {
                holder.llEmptyHeader.setVisibility(View.VISIBLE);
                holder.llEmptyFooter.setVisibility(View.GONE);
            }else if(position == m_items.size() - 1) {
                holder.llEmptyHeader.setVisibility(View.GONE);
                holder.llEmptyFooter.setVisibility(View.VISIBLE);
            }else{
                holder.llEmptyHeader.setVisibility(View.GONE);
                holder.llEmptyFooter.setVisibility(View.GONE);
            }
            holder.tvSpName.setText(item.getSp_name());

            String moment = Utils.getFormatDate(item.getScm_regdate());
            holder.tvRegdate.setText(moment);

            // parseDouble throws on a null or non-numeric score, and nothing here catches it; "4"
            // is shown as "4.0". String.format uses the default locale, so the decimal mark can be
            // a comma.
            double score = Double.parseDouble(item.getScm_score());
            holder.tv_star.setText(String.format("%.1f", score));

            // Thumbnails are shown in the row; a tap opens the full-size URL at the same index.
            String imgArr_Thumb[] = new String[3];
            String imgArr_Normal[] = new String[3];
            int imgCount = 0;

            imgArr_Thumb[0] = item.getScm_img1_thumb();//이미지1
            imgArr_Thumb[1] = item.getScm_img2_thumb();//이미지2
            imgArr_Thumb[2] = item.getScm_img3_thumb();//이미지3

            imgArr_Normal[0] = item.getScm_img1();//이미지1
            imgArr_Normal[1] = item.getScm_img2();//이미지2
            imgArr_Normal[2] = item.getScm_img3();//이미지3

            // A slot is hidden when its thumbnail is empty or the literal text "null". Otherwise
            // it is loaded, shown, given a click handler and counted in imgCount.
            for(int i = 0; i < holder.ivImg.length; i++) {
                if(TextUtils.isEmpty(imgArr_Thumb[i])) {
                    holder.ivImg[i].setVisibility(View.GONE);
                }else{
                    if(imgArr_Thumb[i].equals("null")) {
                        holder.ivImg[i].setVisibility(View.GONE);
                    }else{
                        Glide.getInstance().load(m_context, imgArr_Thumb[i], holder.ivImg[i], 0);
                        holder.ivImg[i].setVisibility(View.VISIBLE);
                        // The loop variable i keeps changing, so the listener captures this
                        // effectively final copy of the index.
                        final int finalI = i;
                        holder.ivImg[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ContentValues params = new ContentValues();
                                params.put("img", imgArr_Normal[finalI]);

                                if(m_context instanceof MainActivity) {
                                    ((MainActivity)m_context).addBackstackWithAnimation(ImgViewFragment.newInstance(params));
                                }
                            }
                        });
                        imgCount++;
                    }
                }
            }
            // Only slot 0 is resized. One photo gets screen width minus 20dp, e.g. 1080 - 60 =
            // 1020px where 20dp is 60px; two or three keep 90%, e.g. 972px. Setting it on every
            // bind undoes the width left by a previous item on a recycled view.
            if(imgCount > 0) {
                ViewGroup.LayoutParams params   = holder.ivImg[0].getLayoutParams();
                if(imgCount == 1) {
                    params.width    = Utils.getScreenWidth(m_context) - Utils.ConvertDPtoPX(m_context, 20);
                }else{
                    params.width    = (int)(Utils.getScreenWidth(m_context) * 0.9F);
                }
                holder.ivImg[0].setLayoutParams(params);

                holder.ll_group_img.setVisibility(View.VISIBLE);
            }else{
                holder.ll_group_img.setVisibility(View.GONE);
            }

            holder.tvContents.setText(item.getScm_contents());

            // The answer block and its date appear only when answer text is present.
            if(!TextUtils.isEmpty(item.getScm_answer())) {
                holder.tvAnswer.setText(item.getScm_answer());
                String answer_moment = Utils.getFormatDate(item.getScm_answer_regdate());
                holder.tvAnswerRegdate.setText(answer_moment);
                holder.linearAnswer.setVisibility(View.VISIBLE);
            }else{
                holder.linearAnswer.setVisibility(View.GONE);
            }

            holder.iv_market_img.setClipToOutline(true);

            // Picks the store image source. With thumbnail and full both set, it passes the
            // thumbnail then the full URL; with only one set, it passes that URL twice; with
            // neither, it falls back to the market_list_empty drawable.
            if(!TextUtils.isEmpty(item.getMain_img())) {
                if(!TextUtils.isEmpty(item.getMain_img_thumb())) {
                    Glide.getInstance().loadRoundAnimation(m_context, item.getMain_img_thumb(), item.getMain_img(), holder.iv_market_img);
                }else{
                    Glide.getInstance().loadRoundAnimation(m_context, item.getMain_img(), item.getMain_img(), holder.iv_market_img);
                }
            }else{
                if(!TextUtils.isEmpty(item.getMain_img_thumb())) {
                    Glide.getInstance().loadRoundAnimation(m_context, item.getMain_img_thumb(), item.getMain_img_thumb(), holder.iv_market_img);
                }else{
                    holder.iv_market_img.setImageResource(R.drawable.market_list_empty);
                }
            }

            // Tapping the store name hands the item's sp_idx and mk_idx to the fragment.
            holder.tvSpName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_fragment.redirectStoreView(item.getSp_idx(), item.getMk_idx());
                }
            });

            // Tapping the review body opens the same detail screen as ReviewList.onItemClick, with
            // the item as JSON under REVIEWITEM.
            holder.clReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Gson gson = new GsonBuilder().create();
                    String jsonItem = gson.toJson(item);

                    Bundle bundle = new Bundle();
                    bundle.putString("REVIEWITEM", jsonItem);

                    ReviewViewFragment fragment = new ReviewViewFragment();
                    fragment.setArguments(bundle);

                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                    }
                }
            });

            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new GsonBuilder().create();
                    // Reads m_items at the position captured during this bind, not the captured
                    // item, and passes it under REVIEWDATA rather than REVIEWITEM.
                    String jsonItem = gson.toJson(m_items.get(position));

                    Bundle bundle = new Bundle();
                    bundle.putString("REVIEWDATA", jsonItem);

                    // Constant.REVIEW_TYPE is static shared state. It is set to eUPDATE before the
                    // fragment is made and keeps that value until something else changes it.
                    Constant.REVIEW_TYPE = Constant.REVIEW.eUPDATE;
                    ReviewWriteFragment fragment    = new ReviewWriteFragment();
                    fragment.setArguments(bundle);
                    // The callback is empty, so nothing in this list is refreshed from here after
                    // an edit.
                    fragment.setReviewCallback(new ReviewWriteFragment.OnReviewListener() {
                        @Override
                        public void insertListener() {
                        }
                    });

                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                    }
                }
            });

            holder.tvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The delete goes ahead only when the dialog's listener receives "ok". The
                    // position used is the one captured when this row was last bound.
                    DialogCheckPopup dialog = new DialogCheckPopup(m_fragment.getActivity(),"리뷰삭제","리뷰를 삭제하시겠습니까?","취소", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String msg) {
                            if(msg.equals("ok")) {
                                removeReview(position);
                            }
                        }
                    });
                    dialog.show();
                }
            });

            LayoutInflater inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Any exception while building the menu part is logged and swallowed. For example, a
            // null menulist throws at size() after both containers were already cleared, so the
            // row just shows no menu.
            try {
                ArrayList<ReviewListItem.MenuList> menulist = item.getMenulist();
                // Clearing both containers first removes children left by a recycled row;
                // ll_menu_list is shown again only once a complete entry is added.
                holder.ll_menu_list.removeAllViews();
                holder.ll_menu_list.setVisibility(View.GONE);

                holder.flowLayout.removeAllViews();

                for (int pos = 0; pos < menulist.size(); pos++) {
                    ReviewListItem.MenuList obj = menulist.get(pos);
                    String menuTitle = obj.getSb_name();
                    String menuComments = obj.getSb_comment();
                    // An entry missing its title or comment (null or blank after trimming) becomes
                    // a bold tag in flowLayout showing only the title, which may itself be blank.
                    // A complete entry becomes a title and comment row in ll_menu_list.
                    if(Utils.isNull(menuTitle)  ||  menuTitle.trim().equals("")  ||  Utils.isNull(menuComments)  ||  menuComments.trim().equals("")){
                    //No value
                        TextView view = new TextView(parent.getContext());
                        view.setText(menuTitle);
                        view.setTextColor(Color.parseColor("#8c93a8"));
                        view.setTextSize(12);
                        view.setTypeface(null, Typeface.BOLD);

                        view.setBackgroundResource(R.drawable.box_round_18_8c93a8);
                        view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#108c93a8")));

                        //layout 생성
                        int padding_H = Utils.ConvertDPtoPX(m_context, 9);
                        int padding_V = Utils.ConvertDPtoPX(m_context, 7);
                        // Padding is 9dp left and right and 7dp top and bottom, each converted to
                        // pixels.
                        view.setPadding(padding_H, padding_V, padding_H, padding_V);
                        FlowLayout.LayoutParams lparam = new FlowLayout.LayoutParams(20, 20);
                        view.setLayoutParams(lparam);
                        holder.flowLayout.addView(view);
                    }else{
                        // Inflated with a null parent, so the layout_ attributes on the row's root
                        // are not applied; addView then gives it the container's default layout
                        // params.
                        View bindView = inflater.inflate(R.layout.storeview_review_menulist_row, null, false);
                        TextView tvTitle = bindView.findViewById(R.id.tv_storeview_menulist_title);
                        tvTitle.setText(String.format("%s", menuTitle));
                        TextView tvComments = bindView.findViewById(R.id.tv_storeview_menulist_comments);
                        tvComments.setText(menuComments);
                        holder.ll_menu_list.addView(bindView);

                        holder.ll_menu_list.setVisibility(View.VISIBLE);
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        return v;
    }

    //리뷰 삭제
    private void removeReview(int position) {
        // Sends the review's scm_idx for deletion. The item is captured as an object, not a
        // position, so ArrayList.remove(Object) later still hits the right entry even if the list
        // shifted while the request was in flight.
        RequestReviewDelete request = new RequestReviewDelete(m_context);
        final ReviewListItem target = m_items.get(position);
        request.setScm_idx(target.getScm_idx());
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // optString yields an empty string for a missing key, so a response without
                // "result" falls to the else branch and toasts an empty result_text.
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                if(result.equals("ok")) {
                    Utils.showToast("삭제 되었습니다.");
                    m_items.remove(target);
                    notifyDataSetChanged();
                }else{
                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            // Any transport error shows one fixed network-problem toast and leaves the list as it
            // is.
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(m_context);
    }

    /**
     * Caches the row's child views so rebinding a recycled row skips findViewById; it is stored on
     * the row view with setTag.
     */
    class Holder
    {
        LinearLayout linearAnswer;
        ImageView llEmptyHeader;
        ImageView llEmptyFooter;
        TextView tvSpName, tv_star;
        TextView tvRegdate;
        ImageView[] ivImg;
        TextView tvContents;
        TextView tvEdit;
        TextView tvRemove;
        TextView tvAnswer;
        TextView tvAnswerRegdate;
        ImageView iv_market_img;
        ConstraintLayout clReview;
        LinearLayout ll_group_img;
        LinearLayout ll_menu_list;
        FlowLayout flowLayout = null;
    }
}
