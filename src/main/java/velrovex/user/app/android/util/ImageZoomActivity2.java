/*
 * Shows a full-screen, swipeable gallery of images passed in through the launching intent, using
 * its own inner pager adapter. onCreate reads the image list and starting index from the intent
 * extras, builds ImagePagerAdapter2 over that list, and jumps to the starting page when the index
 * is in range. Each page inflates a layout, loads the full image with Glide while showing the
 * thumbnail first, and hides the page layout's own close button. The activity's single close
 * button finishes the screen.
 */
package velrovex.user.app.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ImageZoom;

public class ImageZoomActivity2 extends AppCompatActivity {

    private ArrayList<ImageZoom> image_list = new ArrayList<>();
    private ViewPager viewPager;
    private ImagePagerAdapter2 adapter;
    private int idx = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_imagezoom);

        viewPager = findViewById(R.id.viewpager);

        Intent intent = getIntent();
        if (intent != null) {
            // The list must arrive as a serialized ArrayList under "image_list". "idx" defaults to
            // 0, so a missing index opens on the first image.
            image_list = (ArrayList<ImageZoom>)intent.getExtras().getSerializable("image_list");
            idx = intent.getExtras().getInt("idx", 0);

            adapter = new ImagePagerAdapter2(this, image_list);
            viewPager.setAdapter(adapter);

            //첫페이지 지정
            if (image_list.size() > idx) viewPager.setCurrentItem(idx);

            intent.getExtras().remove("image_list");
            intent.getExtras().remove("idx");
        }

        WindowInsetsUtil.setupWindowInsets(this);

        ImageView iv_cancel = findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

    }


    /**
     * Pager adapter whose page keys are the inflated page views themselves. It holds the list it
     * was given, so changes to that list show up only after the pager redraws.
     */
    public class ImagePagerAdapter2 extends PagerAdapter {
        private Context m_context;
        private ArrayList<ImageZoom> m_items;

        public ImagePagerAdapter2(Context context, ArrayList<ImageZoom> items) {
            this.m_context = context;
            this.m_items = items;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the pager shows no pages instead of failing.
            if(m_items == null) {
                return 0;
            } else {
                return m_items.size();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater mLayoutInflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot false so the view can be added to the container exactly
            // once, further down.
            View view = mLayoutInflater.inflate(R.layout.fragment_storeviewimgview, container, false);

            ImageZoom item = m_items.get(position);

            ImageView sd_storeview_imgview = view.findViewById(R.id.sd_storeview_imgview);
            ImageView iv_cancel = view.findViewById(R.id.iv_cancel);

            String url = item.url;
            String thumbUrl = item.thumbUrl;
            int emptyImg = item.emptyImg;

            // Glide shows the thumbUrl image as a quick preview until the full url image finishes
            // loading into the same view.
            if (m_context != null) {
                Glide.with(m_context)
                        .load(url)
                        .thumbnail(Glide.with(m_context)
                                .load(thumbUrl))
                        .into(sd_storeview_imgview);
            }

            // Each page layout carries its own close button; it is hidden because the activity
            // already has one.
            iv_cancel.setVisibility(View.GONE);

                    container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page view itself as the key object.
            return view == (View) object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, keeping the container in step with the
            // pages the pager holds.
            container.removeView((View) object);
        }
    }


}
