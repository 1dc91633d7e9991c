/*
 * Shows a single review image, closing itself when the image or the cancel button is tapped. The
 * view and its two image views are created only once and reused on later calls. The image URL is
 * read from mParams on every view creation, and nothing is loaded when it is empty. Both taps pop
 * the current fragment through MainActivity.
 */
package velrovex.user.app.android.store;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.util.Glide;

public class ReviewImgFragment extends BaseFragment {
    /**
     * This fragment keeps its own cached root view, which is why the lookups below run only on
     * first inflation.
     */
    private View m_rootView = null;
    private ImageView               m_ReviewImg                         = null;
    private ImageView               m_ReviewImgCancel                   = null;

    public static ReviewImgFragment newInstance() {
        ReviewImgFragment f = new ReviewImgFragment();
        return f;
    }

    public static ReviewImgFragment newInstance(ContentValues params) {
        ReviewImgFragment f = new ReviewImgFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("params", params);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(m_rootView == null){
            m_rootView = inflater.inflate(R.layout.fragment_reviewimgview, container, false);

            m_ReviewImg             = m_rootView.findViewById(R.id.iv_review);
            m_ReviewImgCancel       = m_rootView.findViewById(R.id.iv_cancel);
        }

        // Read on every onCreateView, so the image is reloaded each time the view is shown again.
        String reviewImg = mParams.getAsString("review_img");

        if(!TextUtils.isEmpty(reviewImg)){
            Glide.getInstance().load(getCurActivity(), reviewImg, m_ReviewImg, 0);
        }

        // The listeners are set again on each call; setting a listener replaces the old one, so
        // taps still pop only once.
        m_ReviewImgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.popFragment();
            }
        });

        m_ReviewImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.popFragment();
            }
        });

        return m_rootView;
    }
}
