/*
 * Binds a list of TravelListItem to rows showing title, subtitle and main image. Tapping a row
 * opens TravelViewFragment for that item's tr_idx through MainActivity's animated back stack.
 * setItems has to be called before the adapter is attached, because getItemCount reads the list
 * directly.
 */
package velrovex.user.app.android.travel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.TravelListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;

public class TravelListAdapter extends RecyclerView.Adapter<TravelListAdapter.ViewHolder> {

    Context mContext;
    /**
     * This stays null until setItems is called. The caller's list is kept by reference.
     */
    ArrayList<TravelListItem> travelItems;

    public TravelListAdapter(Context context) {
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.title1.setText(travelItems.get(i).getTr_title());
        viewHolder.title2.setText(travelItems.get(i).getTr_subtitle());

        // bn_empty is shown while the image loads.
        Glide.getInstance().load(mContext, travelItems.get(i).getTr_img_main(), viewHolder.iv_travel, R.drawable.bn_empty);

        //뷰홀더에 i에 해당하는 position값 전달
        viewHolder.ll_travel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The tap does nothing when the adapter was built with a context other than
                // MainActivity.
                if(mContext instanceof MainActivity) {
                    ((MainActivity) mContext).addBackstackWithAnimation(TravelViewFragment.newInstance(travelItems.get(i).getTr_idx()));
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return travelItems.size();
    }

    //아이템 추가 및 변경
    public void setItems(ArrayList<TravelListItem> items) {
        // notifyDataSetChanged is not called, so changing the list after the adapter is attached
        // does not refresh the rows.
        travelItems = items ;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title1;
        TextView title2;
        ImageView iv_travel;
        LinearLayout ll_travel;

        public ViewHolder(View itemView) {
            super(itemView);
            title1 = itemView.findViewById(R.id.tv_title1);
            title2 = itemView.findViewById(R.id.tv_title2);
            iv_travel = itemView.findViewById(R.id.iv_travel);
            // Clips the image to its view outline, so it takes the shape of the view's background.
            iv_travel.setClipToOutline(true);
            ll_travel = itemView.findViewById(R.id.ll_travel);
        }
    }
}
