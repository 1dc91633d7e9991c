/*
 * Lists menu entries held in a JSONArray as RecyclerView rows, highlights one selected position
 * and reports selection changes through MenuClickListener. onBindViewHolder draws each row from
 * its JSON object and styles it by comparing its position with select_position. Tapping a row
 * opens a confirmation dialog, and only its "ok" result changes the selection, calls the listener
 * and redraws all rows. setPosition makes the same selection change from code, without the dialog.
 */
package velrovex.user.app.android.localfree;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.util.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalReviewMenuAdapter extends RecyclerView.Adapter<LocalReviewMenuAdapter.ViewHolder> {

    JSONArray items = null;
    Context mContext = null;
    String sp_name;
    /**
     * Index of the highlighted row; it starts from the constructor argument and changes only
     * through a confirmed tap or setPosition.
     */
    int select_position;
    MenuClickListener listener;

    public LocalReviewMenuAdapter(Context context, JSONArray data, String sp_name, int position, MenuClickListener listener) {
        this.mContext = context;
        this.items = data;
        this.sp_name = sp_name;
        this.select_position = position;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder ( @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.local_review_menu_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try {
            // getJSONObject throws when the entry is not an object; the catch below then skips all
            // text, styling and the click handler for this row.
            final JSONObject item = items.getJSONObject(position);

            // When sm_img is empty no load call is made, so the ImageView keeps whatever the
            // recycled holder last showed.
            if (!TextUtils.isEmpty(item.optString("sm_img"))) {
                Glide.getInstance().load(mContext,
                        item.optString("sm_img"),
                        holder.iv_menu_img, R.drawable.local_img_loading);
            }

            // The title is sp_name in brackets followed by the item's sb_name, e.g. "A" and "B"
            // give "[A] B".
            holder.tv_local_menu_name.setText("[" + sp_name + "] " + item.optString("sb_name"));
            // optString returns an empty string for a missing key, so the completed badge shows
            // for any value other than the exact string "false", including an absent review field.
            if (!item.optString("review").equals("false")) {
                holder.tv_review_complete.setVisibility(View.VISIBLE);
            } else {
                holder.tv_review_complete.setVisibility(View.GONE);
            }

            // The selected row gets opaque #262630 text, a visible bar and a hidden overlay. Other
            // rows get #45262630, the same colour at alpha 0x45 (about 27%), plus an invisible bar
            // that still takes space and a visible overlay.
            if (select_position == position) {
                holder.tv_local_menu_name.setTextColor(Color.parseColor("#262630"));
                holder.tv_menu_select_bar.setVisibility(View.VISIBLE);
                holder.iv_menu_img_opacity.setVisibility(View.GONE);
            } else {
                holder.tv_local_menu_name.setTextColor(Color.parseColor("#45262630"));
                holder.tv_menu_select_bar.setVisibility(View.INVISIBLE);
                holder.iv_menu_img_opacity.setVisibility(View.VISIBLE);
            }

            holder.cl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog warns that the review being written will not be saved; the
                    // selection changes only when it reports "ok", so choosing to keep writing
                    // leaves everything as it is.
                    new DialogCheckPopup(mContext,
                            "작성 중인 리뷰가 있습니다",
                            "현재까지 작성 된 리뷰는\n저장되지 않습니다.\n다른 상품 리뷰 페이지로 이동할까요?",
                            "이어서 작성",
                            "이동",
                            new DialogCheckPopup.OkBtnListener() {
                                @Override
                                public void msg(String parameter) {
                                    if (parameter.equals("ok")) {
                                        select_position = position;
                                        listener.menuClick(item);
                                        // notifyDataSetChanged rebinds every row, so the old
                                        // selection loses its highlight and the new one gains it.
                                        notifyDataSetChanged();
                                    }
                                }
                            })
                            .show();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener receives the item before the rows redraw. An index outside the array makes
     * getJSONObject throw after select_position is already set, so neither the listener call nor
     * the redraw happens.
     */
    public void setPosition(int position) {
        try {
            select_position = position;
            listener.menuClick(items.getJSONObject(position));
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout cl_root;
        ImageView iv_menu_img;
        TextView iv_menu_img_opacity;
        TextView tv_local_menu_name;
        TextView tv_menu_select_bar;
        TextView tv_review_complete;

        public ViewHolder( @NonNull View itemView) {
            super(itemView);

            cl_root = (ConstraintLayout) itemView.findViewById(R.id.cl_root);
            iv_menu_img = (ImageView) itemView.findViewById(R.id.iv_menu_img);
            iv_menu_img_opacity = (TextView) itemView.findViewById(R.id.iv_menu_img_opacity);
            tv_local_menu_name = (TextView) itemView.findViewById(R.id.tv_local_menu_name);
            tv_menu_select_bar = (TextView) itemView.findViewById(R.id.tv_menu_select_bar);
            tv_review_complete = (TextView) itemView.findViewById(R.id.tv_review_complete);

        }
    }

    public interface MenuClickListener {
        void menuClick(JSONObject item);
    }

    /**
     * Only swaps the backing array; the rows show it after the caller's next notify call, and
     * select_position is kept as it was.
     */
    public void setItems(JSONArray array) {
        this.items = array;
    }
}
