/*
 * Binds the popup_dialog layout, a LinearLayout root holding eight required views: three
 * TextViews, a ConstraintLayout, a CardView, a ViewPager, a ResizableImageView and a DotsIndicator
 * from the viewpagerdotsindicator library. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and hands it to bind. bind checks each id in order and
 * constructs the binding only when all eight resolve.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import velrovex.user.app.android.R;
import velrovex.user.app.android.custom.ResizableImageView;

public final class PopupDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView, so bind fails with ClassCastException if the view carrying ckb_popup_hide is
     * not a TextView or subclass.
     */
    @NonNull
    public final TextView ckbPopupHide;

    @NonNull
    public final ConstraintLayout clPopup;

    @NonNull
    public final CardView cvMainBanner;

    /**
     * The view with id iv_main_banner must be a ViewPager or subclass for bind to succeed.
     */
    @NonNull
    public final ViewPager ivMainBanner;

    @NonNull
    public final ResizableImageView ivPopupImage;

    @NonNull
    public final TextView tvPopupClose;

    @NonNull
    public final TextView tvPopupDetail;

    @NonNull
    public final DotsIndicator viewpagerIndicator;

    private PopupDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ckbPopupHide,
                               @NonNull ConstraintLayout clPopup, @NonNull CardView cvMainBanner,
                               @NonNull ViewPager ivMainBanner, @NonNull ResizableImageView ivPopupImage,
                               @NonNull TextView tvPopupClose, @NonNull TextView tvPopupDetail,
                               @NonNull DotsIndicator viewpagerIndicator) {
        this.rootView = rootView;
        this.ckbPopupHide = ckbPopupHide;
        this.clPopup = clPopup;
        this.cvMainBanner = cvMainBanner;
        this.ivMainBanner = ivMainBanner;
        this.ivPopupImage = ivPopupImage;
        this.tvPopupClose = tvPopupClose;
        this.tvPopupDetail = tvPopupDetail;
        this.viewpagerIndicator = viewpagerIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root, while attach
        // false keeps the returned view the root itself for bind.
        View root = inflater.inflate(R.layout.popup_dialog, parent, false);
        // Needs a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDialogBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            // Lookups stop at the first null. With ckb_popup_hide present and both cl_popup and
            // tv_popup_close absent, the error names cl_popup.
            id = R.id.ckb_popup_hide;
            TextView ckbPopupHide = ViewBindings.findChildViewById(rootView, id);
            if (ckbPopupHide == null) {
                break missingId;
            }

            id = R.id.cl_popup;
            ConstraintLayout clPopup = ViewBindings.findChildViewById(rootView, id);
            if (clPopup == null) {
                break missingId;
            }

            id = R.id.cv_main_banner;
            CardView cvMainBanner = ViewBindings.findChildViewById(rootView, id);
            if (cvMainBanner == null) {
                break missingId;
            }

            id = R.id.iv_main_banner;
            ViewPager ivMainBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivMainBanner == null) {
                break missingId;
            }

            id = R.id.iv_popup_image;
            // The custom image view and the DotsIndicator follow the same typing rule: the found
            // view's class must match the local's type, or the implicit cast throws
            // ClassCastException.
            ResizableImageView ivPopupImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPopupImage == null) {
                break missingId;
            }

            id = R.id.tv_popup_close;
            TextView tvPopupClose = ViewBindings.findChildViewById(rootView, id);
            if (tvPopupClose == null) {
                break missingId;
            }

            id = R.id.tv_popup_detail;
            TextView tvPopupDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPopupDetail == null) {
                break missingId;
            }

            id = R.id.viewpager_indicator;
            DotsIndicator viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerIndicator == null) {
                break missingId;
            }

            // The root cast happens last, after every child is found, so a root that is not a
            // LinearLayout fails with ClassCastException rather than the missing-view error.
            return new PopupDialogBinding((LinearLayout) rootView, ckbPopupHide, clPopup, cvMainBanner,
                    ivMainBanner, ivPopupImage, tvPopupClose, tvPopupDetail, viewpagerIndicator);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
