/*
 * Shows a full-screen, swipeable gallery of images passed in through the launching intent. The
 * list and starting page are read once in onCreate and handed to an ImagePagerAdapter that backs
 * the ViewPager. A close button ends the activity.
 */
package velrovex.user.app.android.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ImageZoom;

public class ImageZoomActivity extends AppCompatActivity {

    private List<ImageZoom> image_list;
    private ViewPager viewPager;
    private ImagePagerAdapter adapter;
    private int idx = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_imagezoom);

        viewPager = findViewById(R.id.viewpager);

        Intent intent = getIntent();
        if (intent != null) {
            // The "image_list" extra holds the images and "idx" holds the starting page, which
            // defaults to 0 when absent. If idx is not below the list size, the pager stays on its
            // first page.
            image_list = (List<ImageZoom>)intent.getExtras().getSerializable("image_list");
            idx = intent.getExtras().getInt("idx", 0);

            adapter = new ImagePagerAdapter(this, image_list);
            viewPager.setAdapter(adapter);

            //첫페이지 지정
            if (image_list.size() > idx) viewPager.setCurrentItem(idx);

            intent.getExtras().remove("image_list");
            intent.getExtras().remove("idx");
        }

        WindowInsetsUtil.setupWindowInsets(this);

        ImageView iv_cancel = findViewById(R.id.iv_cancel);
        // The activity-level close button simply finishes the screen, returning to the caller.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) 
            {
                finish();
            }
        });

    }

}
