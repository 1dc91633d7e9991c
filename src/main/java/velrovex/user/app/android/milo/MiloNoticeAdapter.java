/*
 * Shows board entries as collapsible rows: each row displays "bd_title" and hides "bd_contents"
 * until the row is tapped. A tap toggles the content and the arrow icon between shown and hidden.
 * The expanded state lives only in the views, and every bind resets the row to collapsed, so a
 * rebound row always starts closed. setArray must run before the adapter is attached because
 * getItemCount reads the array.
 */
package velrovex.user.app.android.milo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiloNoticeAdapter extends RecyclerView.Adapter<MiloNoticeAdapter.ViewHolder> {
    private  JSONArray array;
    private Context context;
    public MiloNoticeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MiloNoticeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.milo_notice_row, parent, false);

        return new MiloNoticeAdapter.ViewHolder(view);
    }

    public void setArray(JSONArray array) {
        this.array = array;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // Unlike the email adapter there is no null check here, so each entry is expected to be a
        // JSON object.
        JSONObject object = array.optJSONObject(pos);

        holder.tv_qa_title.setText((object.optString("bd_title")));

        holder.tv_qa_content.setText((object.optString("bd_contents")));
        // Collapsing here clears any expansion a recycled holder carried from another row.
        holder.tv_qa_content.setVisibility(View.GONE);
        holder.iv_show.setImageResource(R.drawable.icon_faq_down_black);


        holder.cl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility is the only state, so the tap flips it and swaps the down
                // and up icons.
                if(holder.tv_qa_content.getVisibility() == View.VISIBLE) {
                    holder.tv_qa_content.setVisibility(View.GONE);
                    holder.iv_show.setImageResource(R.drawable.icon_faq_down_black);
                } else {
                    holder.tv_qa_content.setVisibility(View.VISIBLE);
                    holder.iv_show.setImageResource(R.drawable.icon_faq_up_black);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return array.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_root;
        TextView tv_qa_title;
        TextView tv_qa_content;
        ImageView iv_show;
        public ViewHolder(View itemView) {
            super(itemView);
            cl_root = itemView.findViewById(R.id.cl_root);
            tv_qa_title = itemView.findViewById(R.id.tv_qa_title);
            tv_qa_content = itemView.findViewById(R.id.tv_qa_content);
            iv_show = itemView.findViewById(R.id.iv_show);
        }
    }

}
