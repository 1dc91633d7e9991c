/*
 * Binds a JSONArray of travel detail sections to rows. Each row has a title, a text body and up to
 * two images, and each of them is hidden when its field is empty. On every bind each view is set
 * to VISIBLE or GONE, because recycled holders otherwise keep the state from their previous row.
 */
package velrovex.user.app.android.travel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelViewAdapter extends RecyclerView.Adapter<TravelViewAdapter.ViewHolder> {

    Context mContext;
    /**
     * This stays null until setItems is called, and getItemCount reads it directly.
     */
    JSONArray travelItems;

    public TravelViewAdapter(Context context) {
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_view_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        try {
            // If this element cannot be read as an object, the exception is printed and the holder
            // keeps whatever it showed before.
            JSONObject jsonObject = travelItems.getJSONObject(i);

            // optString returns "" for a missing key, so a section without "trc_title" hides its
            // title view.
            if(!TextUtils.isEmpty(jsonObject.optString("trc_title"))){
                viewHolder.tv_sub_title.setText(jsonObject.optString("trc_title"));
                viewHolder.tv_sub_title.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tv_sub_title.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(jsonObject.optString("trc_content"))){
                viewHolder.tv_sub_contents.setText(jsonObject.optString("trc_content"));
                viewHolder.tv_sub_contents.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tv_sub_contents.setVisibility(View.GONE);
            }

            // bn_empty is shown while the image loads. Each image is hidden on its own, so a
            // section may show one image, both or neither.
            if(!TextUtils.isEmpty(jsonObject.optString("trc_img1"))){
                Glide.getInstance().load(mContext, jsonObject.optString("trc_img1"), viewHolder.iv_sub_img1, R.drawable.bn_empty);
                viewHolder.iv_sub_img1.setVisibility(View.VISIBLE);
            }else{
                viewHolder.iv_sub_img1.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(jsonObject.optString("trc_img2"))){
                Glide.getInstance().load(mContext, jsonObject.optString("trc_img2"), viewHolder.iv_sub_img2, R.drawable.bn_empty);
                viewHolder.iv_sub_img2.setVisibility(View.VISIBLE);
            }else{
                viewHolder.iv_sub_img2.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return travelItems.length();
    }

    //아이템 추가 및 변경
    public void setItems(JSONArray items) {
        // notifyDataSetChanged is not called, so items are expected to be set before the adapter
        // is attached.
        travelItems = items ;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sub_title;
        TextView tv_sub_contents;
        ImageView iv_sub_img1;
        ImageView iv_sub_img2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_sub_title = itemView.findViewById(R.id.tv_sub_title);
            tv_sub_contents = itemView.findViewById(R.id.tv_sub_contents);
            iv_sub_img1 = itemView.findViewById(R.id.iv_sub_img1);
            iv_sub_img2 = itemView.findViewById(R.id.iv_sub_img2);
        }
    }
}
