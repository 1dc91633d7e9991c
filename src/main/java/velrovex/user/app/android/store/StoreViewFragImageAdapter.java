/*
 * Pages through a list of image URL strings, showing each one in an ImageView and opening a zoom
 * screen when one is tapped. getItemView inflates a row or reuses one, then posts the image work
 * to a Handler so it runs after the method returns. Inside that work, "empty", null or blank URLs
 * show a placeholder drawable, and any other URL is posted again and loaded through the Glide
 * helper. image_list is a cache of ImageZoom entries built from m_items by getImageList on first
 * demand; setList empties it, and each tap sends it to ImageZoomActivity.
 */
package velrovex.user.app.android.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.demono.adapter.InfinitePagerAdapter;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.custom.OnclickPreventListener;
import velrovex.user.app.android.data.ImageZoom;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.ImageZoomActivity;
import velrovex.user.app.android.util.Utils;

public class StoreViewFragImageAdapter extends InfinitePagerAdapter {
    /**
     * May be null; getItemCount treats null as zero items.
     */
    private ArrayList<String> m_items;
    private final Activity act;
    /**
     * Empty means not built yet; getImageList fills it once from m_items.
     */
    private ArrayList<ImageZoom> image_list = new ArrayList<>();

    public StoreViewFragImageAdapter(ArrayList<String> list, Activity activity){
        m_items = list;
        this.act = activity;
    }

    /**
     * The old list object is cleared before the swap, so passing the list the adapter already
     * holds leaves it empty.
     */
    public void setList(ArrayList<String> list){
        if (m_items != null){
            m_items.clear();
        }
        m_items = list;
        // Clearing the cache makes the next getImageList call rebuild it from the new list.
        image_list.clear();
    }

    @Override
    public int getItemCount() {
        return m_items == null ? 0 : m_items.size();
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        // position must be within m_items, because get has no bounds check here.
        final String imgUrl = m_items.get(position);

        ViewHolder holder;
        // A recycled view already carries its ViewHolder in the tag, so only new views are
        // inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(act).inflate(R.layout.storeview_image_row, parent, false);
            holder = new ViewHolder();
            holder.m_ivImage = (ImageView)convertView.findViewById(R.id.iv_banner);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder finalHolder_image = holder;
        // Handler() binds to the calling thread's looper, so this work runs in a later message.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The posted work runs after getItemView returns, so the activity may have been
                // destroyed by then.
                if (act == null || act.isDestroyed() || act.isFinishing()) {
                    return;
                }

                if ("empty".equals(imgUrl)) {
                    finalHolder_image.m_ivImage.setVisibility(View.VISIBLE);
                    finalHolder_image.m_ivImage.setImageDrawable(act.getResources().getDrawable(R.drawable.img_no_image_100));
                } else {
                    if (Utils.isNull(imgUrl) || imgUrl.isEmpty()) {
                        finalHolder_image.m_ivImage.setVisibility(View.VISIBLE);
                        finalHolder_image.m_ivImage.setImageDrawable(act.getResources().getDrawable(R.drawable.img_no_image_100));
                    } else {
                        // A second post with a 1 ms delay; the activity is checked again, because
                        // it can finish between the two messages.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (act == null || act.isDestroyed() || act.isFinishing()) {
                                    return;
                                }

                                // replace strips every "thum_", so "a/thum_1.jpg" yields
                                // "a/1.jpg", and both URLs go to loadFirstThumbnail.
                                if (imgUrl.contains("thum_")) {
                                    String thumbmainUrl = imgUrl.replace("thum_", "");
                                    Glide.getInstance().loadFirstThumbnail(act, imgUrl, thumbmainUrl, finalHolder_image.m_ivImage);
                                } else {
                                    Glide.getInstance().loadFirstThumbMain(act, imgUrl, imgUrl, finalHolder_image.m_ivImage, 1000);
                                }
                            }
                        }, 1);
                    }
                }
            }
        });

        // A row whose URL is "empty" gets no new click listener in this call.
        if (!"empty".equals(imgUrl)) {
            convertView.setOnClickListener(new OnclickPreventListener() {
                @Override
                public void onClick(View v) {
                    // getImageList builds the cache on first use and returns null when there are
                    // no items.
                    if(getImageList() != null) {
                        Intent intent = new Intent(act, ImageZoomActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("image_list", image_list);
                        // idx carries the tapped page, which matches the ImageZoom idx set for the
                        // same entry.
                        intent.putExtra("idx", position);
                        act.startActivity(intent);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Builds one entry per string, using it as both thumbUrl and url; for example, ["a","b"] gives
     * (a,a,0) and (b,b,1). "empty" strings are included too, and an exception ends in null.
     */
    public ArrayList<ImageZoom> getImageList()
    {
        try {
            if(getItemCount() > 0)
            {
                if(image_list.isEmpty())
                {
                    for(int i = 0; i < m_items.size(); i++)
                    {
                        ImageZoom data = new ImageZoom();
                        data.thumbUrl = m_items.get(i);
                        data.url = m_items.get(i);
                        data.idx = i;

                        image_list.add(data);
                    }

                    return image_list;
                }
                return image_list;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Stored as the row view's tag, so a reused row finds its ImageView without another lookup.
     */
    public static class ViewHolder {
        ImageView m_ivImage;
    }
}
