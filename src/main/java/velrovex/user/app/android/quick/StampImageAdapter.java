/*
 * Draws the stamp card grid: one cell per slot, numbered from 1, with a filled stamp on the first
 * stamp_my_num cells and the rounded reward image only on the last cell. The counts and image URL
 * are fixed at construction.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;

public class StampImageAdapter extends RecyclerView.Adapter<StampImageAdapter.ViewHolder> {

    private Context m_context = null;
    /**
     * stamp_num is both the item count and the position of the reward cell.
     */
    private int stamp_num = 0;
    /**
     * When this exceeds stamp_num, every cell shows a stamp.
     */
    private int stamp_my_num = 0;
    private String img_url = "";

    public StampImageAdapter(Context context, int stampCnt, int nStampCount, String img_url){
        m_context = context;
        this.stamp_num = stampCnt;
        this.stamp_my_num = nStampCount;
        this.img_url = img_url;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stamp_image_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // Position 0 shows "1", so the labels run from 1 to stamp_num.
        viewHolder.tv_num.setText(""+(i+1));

        // Example: stamp_num 10 shows the image at position 9. Both branches set visibility
        // because recycled holders keep their previous state.
        if((i+1) == stamp_num){
            viewHolder.iv_last_img.setVisibility(View.VISIBLE);
            viewHolder.iv_last_img_background.setVisibility(View.VISIBLE);

            Glide.getInstance().loadRound(m_context, img_url, viewHolder.iv_last_img);
        }else{
            viewHolder.iv_last_img.setVisibility(View.GONE);
            viewHolder.iv_last_img_background.setVisibility(View.GONE);
        }

        // Example: stamp_my_num 3 stamps positions 0, 1 and 2.
        if( i < stamp_my_num)
            viewHolder.iv_stamp_img.setVisibility(View.VISIBLE);
        else
            viewHolder.iv_stamp_img.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // A count of 0 yields an empty grid.
        return stamp_num;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView    tv_num = null;
        private ImageView   iv_last_img = null;
        private ImageView   iv_last_img_background = null;
        private ImageView   iv_stamp_img = null;

        public ViewHolder(View view){
            super(view);

            tv_num = view.findViewById(R.id.tv_num);
            iv_last_img = view.findViewById(R.id.iv_last_img);
            iv_last_img_background = view.findViewById(R.id.iv_last_img_background);
            iv_stamp_img = view.findViewById(R.id.iv_stamp_img);
        }
    }
}
