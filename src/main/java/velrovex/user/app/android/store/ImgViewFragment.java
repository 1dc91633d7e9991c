/*
 * Shows one image full-screen in a zoomable PhotoView, chooses a loader from the img, thumb and
 * type parameters, and closes on a tap on the image or the cancel icon. The root view is inflated
 * once and kept in this class's own m_rootView. The image is still loaded, and the listeners set,
 * on every onCreateView call.
 */
package velrovex.user.app.android.store;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.squareup.picasso.Picasso;

import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.util.Glide;

public class ImgViewFragment extends BaseFragment {

    /**
     * Declared in this class, so the null check and the return in onCreateView use this field.
     */
    private View m_rootView = null;
    private PhotoView m_ReviewImg = null;
    private ImageView m_ReviewImgCancel = null;
    private PhotoViewAttacher photoViewAttacher;

    public static ImgViewFragment newInstance() {
        ImgViewFragment fragment = new ImgViewFragment();
        return fragment;
    }

    public static ImgViewFragment newInstance(ContentValues params) {
        ImgViewFragment fragment = new ImgViewFragment();

        Bundle args = new Bundle();
        args.putParcelable("params", params);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_reviewimgview, container, false);
            m_ReviewImg = (PhotoView) m_rootView.findViewById(R.id.iv_review);
            m_ReviewImgCancel = (ImageView) m_rootView.findViewById(R.id.iv_cancel);
        }
        final String img = mParams.getAsString("img");
        final String thumb = mParams.getAsString("thumb");
        // When type is absent, getAsInteger returns null and unboxing it throws. The catch absorbs
        // that, so type stays 0.
        int type = 0;
        try{
            type = mParams.getAsInteger("type");
        }catch (Exception e){
            e.printStackTrace();
        }

        // A null or empty img shows nothing, but the close listeners are still attached.
        if(!TextUtils.isEmpty(img)){
            // A non-empty thumb takes priority over type. Without one, type 1 loads through
            // Picasso and any other value, including the default 0, loads through Glide.
            if(thumb != null && !thumb.isEmpty()){
                Glide.getInstance().loadFirstThumb(getCurActivity(), thumb, img, m_ReviewImg);
            }else{
                if(type == 1){
                    Picasso.get().load(img).into(m_ReviewImg);
                }else{
                    Glide.getInstance().load(getCurActivity(), img, m_ReviewImg, 0);
                }
            }
        }
        // Both the cancel icon and the image itself close the view, as back does.
        m_ReviewImgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });

        m_ReviewImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });

        return m_rootView;
    }
}
