/*
 * Shows a list of account entries, each a JSONObject, as selectable rows. Each row has a
 * login-source label, a profile image, an id and a last-login date. Selection is single-choice and
 * is stored as a "check" boolean inside each item, so the JSONArray handed to setItem carries the
 * selection state. Tapping a row clears every flag, sets the tapped item's flag, and then calls
 * the host's onChangeListener so it can redraw and remember the choice.
 */
package velrovex.user.app.android.member;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParentsListAdapter extends RecyclerView.Adapter<ParentsListAdapter.ViewHolder>{

    /**
     * Starts empty, so getItemCount returns 0 until setItem is called. setItem replaces the
     * reference instead of copying the array.
     */
    private JSONArray m_items = new JSONArray();
    private Context context;
    private onChangeListener listener;

    /**
     * Caches the row's views once per holder; onBindViewHolder sets all of them again on every
     * bind because holders are recycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_root;
        ImageView iv_parents_icon, iv_login_icon;
        TextView tv_login_title, tv_parents_id, tv_last_online;
        CheckBox ck_choose;

        public ViewHolder(View itemView) {
            super(itemView);

            cl_root = (ConstraintLayout) itemView.findViewById(R.id.cl_root);
            iv_parents_icon = (ImageView) itemView.findViewById(R.id.iv_parents_icon);
            iv_login_icon = (ImageView) itemView.findViewById(R.id.iv_login_icon);
            tv_login_title = (TextView) itemView.findViewById(R.id.tv_login_title);
            tv_parents_id = (TextView) itemView.findViewById(R.id.tv_parents_id);
            tv_last_online = (TextView) itemView.findViewById(R.id.tv_last_online);
            ck_choose = (CheckBox) itemView.findViewById(R.id.ck_choose);
        }
    }

    public ParentsListAdapter(Context context, onChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ParentsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_parents_row, parent, false);
        return new ParentsListAdapter.ViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // optJSONObject returns null for an entry that is not an object. The first optString call
        // then throws, the outer catch absorbs it, and the rest of the binding is skipped.
        JSONObject item = m_items.optJSONObject(position);

        try {
            // Arrow-style cases do not fall through. Any value other than "naver" or "kakao",
            // including the "" that a missing key gives, hides the icon and shows the default
            // account label.
            switch (item.optString("ss_from")) {
                case "naver" -> {
                    holder.iv_login_icon.setVisibility(View.VISIBLE);
                    holder.iv_login_icon.setImageResource(R.drawable.icon_naver);
                    holder.tv_login_title.setTextColor(Color.parseColor("#03c75a"));
                    holder.tv_login_title.setText("네이버 로그인");
                }
                case "kakao" -> {
                    holder.iv_login_icon.setVisibility(View.VISIBLE);
                    holder.iv_login_icon.setImageResource(R.drawable.icon_kakao);
                    holder.tv_login_title.setTextColor(Color.parseColor("#391b1b"));
                    holder.tv_login_title.setText("카카오 로그인");
                }
                default -> {
                    holder.iv_login_icon.setVisibility(View.GONE);
                    holder.tv_login_title.setTextColor(Color.parseColor("#262630"));
                    holder.tv_login_title.setText("먹깨비 계정");
                }
            }

            String m_strMbImg1 = item.optString("mb_img1");

            // A value starting with "http" is loaded as a remote image through the project's Glide
            // helper. Any other non-empty value is read as a 1-based index into the twelve bundled
            // images.
            if (m_strMbImg1 != null && !m_strMbImg1.isEmpty()) {
                if (m_strMbImg1.startsWith("http")) {
                    Glide.getInstance().loadRound(context, m_strMbImg1, holder.iv_parents_icon);
                } else {

                    int[] idIcon = new int[]{
                            R.drawable.img_profile_user_01, R.drawable.img_profile_user_02, R.drawable.img_profile_user_03, R.drawable.img_profile_user_04,
                            R.drawable.img_profile_user_05, R.drawable.img_profile_user_06, R.drawable.img_profile_user_07, R.drawable.img_profile_user_08,
                            R.drawable.img_profile_user_09, R.drawable.img_profile_user_10, R.drawable.img_profile_user_11, R.drawable.img_profile_user_12
                    };

                    try {
                        // For example, "3" gives idIcon[2], which is img_profile_user_03. A
                        // non-numeric value such as "a" throws NumberFormatException, and "0" or
                        // "13" gives index -1 or 12 and throws ArrayIndexOutOfBoundsException. All
                        // three cases fall back to image 01.
                        holder.iv_parents_icon.setImageDrawable(context.getResources().getDrawable(idIcon[Integer.parseInt(m_strMbImg1)-1]));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        holder.iv_parents_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.img_profile_user_01));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        holder.iv_parents_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.img_profile_user_01));
                    }
                }
            } else {
                holder.iv_parents_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.img_profile_user_01));
            }

            try {
                // Both branches set the checkbox and the background, because a recycled holder may
                // still show the previous row's selection.
                if (item.optBoolean("check")) {
                    holder.ck_choose.setChecked(true);
                    holder.cl_root.setBackgroundResource(R.drawable.box_round_5_white_yellow);
                } else {
                    holder.ck_choose.setChecked(false);
                    holder.cl_root.setBackgroundResource(R.drawable.box_round_5_white_gray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.tv_last_online.setText("마지막 접속일 : " + item.optString("mb_nowlogin"));
            holder.tv_parents_id.setText(item.optString("mb_id")); //아이디

            // The order matters. setRefresh clears every flag, including this item's, so the put
            // that follows must come after it; the reverse order would leave nothing selected. The
            // host callback then runs, and in ParentsListFragment it rebinds all rows from the
            // flags.
            holder.cl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.ck_choose.setChecked(true);
                    holder.cl_root.setBackgroundResource(R.drawable.box_round_5_white_yellow);

                    try {
                        setRefresh();
                        item.put("check", true);

                        listener.setCheckUI();

                        listener.getCheckedItem(item);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears "check" on every item. A non-object entry throws, is caught, and the loop moves on to
     * the next index.
     */
    private void setRefresh() {
        for (int i=0; i<m_items.length(); i++) {
            try {
                m_items.optJSONObject(i).put("check", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return m_items.length();
    }

    public JSONObject getItem(int position) {
        return m_items.optJSONObject(position);
    }

    /**
     * Does not notify the RecyclerView, so it must be called before the adapter is attached, or be
     * followed by a notify call.
     */
    public void setItem(JSONArray items) {
        m_items = items;
    }

    /**
     * setCheckUI is called first so the host can refresh rows; getCheckedItem then receives the
     * same JSONObject that sits in the list.
     */
    public interface onChangeListener {
        void setCheckUI();
        void getCheckedItem(JSONObject item);
    }
}
