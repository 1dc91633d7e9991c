/*
 * Shows tiles built from a JSON array, keeping only entries whose sd_idx is one of eleven listed
 * codes. The constructor filters the array once through filterItems. getItemCount then rounds the
 * count up to a multiple of three. onBindViewHolder gives each real position an image and a click
 * that opens LocalListFragment, and gives each padding position a tinted placeholder. The two
 * switch helpers supply a bundled drawable and a label when the server sends no usable image or
 * local_str.
 */
package velrovex.user.app.android.localfree;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.util.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalPositionAdapter extends RecyclerView.Adapter<LocalPositionAdapter.ViewHolder> {

    Context mContext;
    /**
     * Holds only the filtered entries, and onBindViewHolder writes resolved local_str values back
     * into these same objects.
     */
    JSONArray items;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_local_img;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_local_img = itemView.findViewById(R.id.iv_local_img);
        }
    }


    public LocalPositionAdapter(Context mContext, JSONArray items) {
        this.mContext = mContext;
        // sd_idx 필터링하여 특정 값만 저장
        this.items = filterItems(items);
    }

    /**
     * Builds a new array and leaves the input untouched. An entry without sd_idx yields "" from
     * optString, matches no code and is dropped. If reading fails midway, the entries copied so
     * far are still returned.
     */
    private JSONArray filterItems(JSONArray originalItems) {
        JSONArray filteredItems = new JSONArray();
        try {
            // 포함하고자 하는 sd_idx 값
            String[] includedSdIdx = {"00", "11", "41", "51", "44", "43", "46", "52", "48", "47", "50"};

            for (int i = 0; i < originalItems.length(); i++) {
                JSONObject item = originalItems.getJSONObject(i);
                String sdIdx = item.optString("sd_idx");

                // sd_idx가 포함 대상에 있으면 추가
                if (Arrays.asList(includedSdIdx).contains(sdIdx)) {
                    filteredItems.put(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filteredItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.local_pos_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Positions at or past items.length() exist only because getItemCount pads the count,
            // and they fall to the placeholder branch below.
            if(position < items.length()){
                holder.iv_local_img.setVisibility(View.VISIBLE);
                // Clears the tint a recycled holder may still carry from the placeholder branch.
                holder.iv_local_img.setImageTintList(null);
                JSONObject item = items.getJSONObject(position);
                String localStr = item.optString("local_str");

                // A missing or literal "null" label is replaced from getLocalStrForSdIdx and
                // stored back, so later binds of this position skip this lookup.
                if (TextUtils.isEmpty(localStr) || "null".equals(localStr)) {
                    String sdIdx = item.optString("sd_idx");
                    localStr = getLocalStrForSdIdx(sdIdx);
                    item.put("local_str", localStr);
                    items.put(position, item);
                }

                // A real URL loads through Glide with local_all_img as the fallback, while the
                // literal string "null" selects the bundled drawable for the sd_idx. An empty
                // value sets no image at all.
                if(!TextUtils.isEmpty(item.optString("local_img"))) {
                    if (!item.optString("local_img").equals("null")) {
                        Glide.getInstance().load(mContext, item.optString("local_img"), holder.iv_local_img, R.drawable.local_all_img);
                    } else {
                        String sdIdx = item.optString("sd_idx");
                        int imageResource = getImageResourceForSdIdx(sdIdx);
                        holder.iv_local_img.setImageResource(imageResource);
                    }

                }

                holder.iv_local_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Besides opening the fragment, the click stores the tile's sd_idx in the
                        // shared Define.g_localAreaIdx. The fragment is only pushed when the
                        // context is a MainActivity.
                        LocalListFragment localListFragment = new LocalListFragment("2");
                        localListFragment.setLocalItem(item);
                        Define.g_localAreaIdx = item.optString("sd_idx");
                        if (mContext instanceof MainActivity) {
                            ((MainActivity) mContext).addBackstackWithAnimation(localListFragment);
                        }
                    }
                });
            }else{
                // Padding slots drop any listener left by recycling and show local_all_img with a
                // tint, so they cannot be tapped.
                holder.iv_local_img.setOnClickListener(null);
                holder.iv_local_img.setImageResource(R.drawable.local_all_img);
                holder.iv_local_img.setImageTintList(ColorStateList.valueOf(Color.parseColor("#1a8c93a8")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Rounds up to the next multiple of three: 7 items give 9 slots, 9 stay 9 and 0 stays 0.
        int basecount = items.length();
        while (basecount % 3 != 0) {
            basecount += 1;
        }
        return basecount;
    }

    public void setItems(JSONArray array) {
        // Stores the array as given, without the sd_idx filter the constructor applies.
        items = array;
    }

    /**
     * "00" and any unlisted code both fall back to local_all_img.
     */
    private int getImageResourceForSdIdx(String sdIdx) {
        switch (sdIdx) {
            case "11":
                return R.drawable.local_seoul_img;
            case "41":
                return R.drawable.local_gg_img;
            case "51":
                return R.drawable.local_gw_img;
            case "44":
                return R.drawable.local_cn_img;
            case "43":
                return R.drawable.local_cb_img;
            case "46":
                return R.drawable.local_jn_img;
            case "52":
                return R.drawable.local_jb_img;
            case "48":
                return R.drawable.local_gyeongsangnam_img;
            case "50":
                return R.drawable.local_jeju_img;
            case "47":
                return R.drawable.local_gb_img;
            case "00":
                return R.drawable.local_all_img;
            default:
                return R.drawable.local_all_img;
        }
    }

    /**
     * Unlisted codes get the label "기타", and "00" gets "전국".
     */
    private String getLocalStrForSdIdx(String sdIdx) {
        switch (sdIdx) {
            case "11":
                return "서울";
            case "41":
                return "경기";
            case "51":
                return "강원";
            case "44":
                return "충남";
            case "43":
                return "충북";
            case "46":
                return "전남";
            case "52":
                return "전북";
            case "48":
                return "경남";
            case "50":
                return "제주";
            case "47":
                return "경북";
            case "00":
                return "전국";
            default:
                return "기타";
        }
    }

}
