/*
 * Supplies ViewPager pages that each show one ImageZoom entry: instantiateItem inflates a page,
 * fills its image from the entry's URL or fallback resource, attaches the page to the container
 * and returns the page view itself as its key. isViewFromObject matches that key by identity, and
 * destroyItem detaches the same view.
 */
package velrovex.user.app.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ImageZoom;

public class ImagePagerAdapter extends PagerAdapter {

    private Context m_context;
    private List<ImageZoom> m_items;

    public ImagePagerAdapter(@NonNull Context context, @NonNull List<ImageZoom> items) {
        m_context = context;
        m_items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return m_items == null ? 0 : m_items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflating with attachToRoot false returns the page view itself, which is added to the
        // container below and returned as the page key.
        View itemview = ((LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_reviewimgview, container, false);

        ImageZoom item = m_items.get(position);
        ImageView iv_zoom = itemview.findViewById(R.id.iv_review);
        ImageView iv_cancel  = itemview.findViewById(R.id.iv_cancel);
        String url = item.url;
        String thumbUrl = item.thumbUrl;
        int result = item.emptyImg;

        // A non-empty URL takes priority over the fallback resource; both inner branches load the
        // URL with "/thum_" replaced by "/", so ".../thum_a.jpg" becomes ".../a.jpg".
        if(!TextUtils.isEmpty(url)) {
            if(!url.isEmpty()) {
                String imgUrl = url.replace("/thum_",  "/");
                //Glide로 이미지 가져와서 설정하기1(Glide쓸 경우)
                Glide.with(m_context).load(imgUrl).into(iv_zoom);
            }
            else {
                //Glide로 이미지 가져와서 설정하기1(Glide쓸 경우)
                String imgUrl = url.replace("/thum_",  "/");
                Glide.with(m_context).load(imgUrl).into(iv_zoom);
            }
        }
        else {
            // Without a URL, a non-zero emptyImg resource id is loaded instead; zero leaves the
            // view with no drawable.
            if(result != 0) {
                Glide.with(m_context).load(result).into(iv_zoom);
            }
            else {
                iv_zoom.setImageDrawable(null);
            }
        }

        iv_cancel.setVisibility(View.GONE);

        container.addView(itemview);

        return itemview;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (View)object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }
}
