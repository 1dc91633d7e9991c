/*
 * Wraps the dialog_reivew_photo_type layout, keeping three ImageViews and four TextViews in final
 * fields with a ConstraintLayout root. All construction passes through bind, which searches for
 * the seven ids in field order and throws on the first one missing. A binding is therefore either
 * complete or not created. inflate only adds the choice of parent and attachment before delegating
 * to bind.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogReivewPhotoTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivExDelivery;

    @NonNull
    public final ImageView ivExFood;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvGallery;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance has passed bind's seven null checks before these assignments run.
     */
    private DialogReivewPhotoTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivExDelivery, @NonNull ImageView ivExFood, @NonNull TextView tvCamera,
            @NonNull TextView tvGallery, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivExDelivery = ivExDelivery;
        this.ivExFood = ivExFood;
        this.tvCamera = tvCamera;
        this.tvGallery = tvGallery;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReivewPhotoTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. Passing false keeps the returned view as the layout root that
     * bind expects, while a non-null parent still supplies layout params. Attaching then happens
     * through addView, which needs parent to be non-null.
     */
    @NonNull
    public static DialogReivewPhotoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reivew_photo_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReivewPhotoTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup and survives the block, which lets the code after it report
        // which view failed. Example: if iv_close, iv_ex_delivery and iv_ex_food resolve but
        // tv_camera does not, the break happens at step four with id at tv_camera, and the last
        // three lookups are skipped.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_ex_delivery;
            ImageView ivExDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivExDelivery == null) {
                break missingId;
            }

            id = R.id.iv_ex_food;
            ImageView ivExFood = ViewBindings.findChildViewById(rootView, id);
            if (ivExFood == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tv_gallery;
            TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvGallery == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout requires the layout's top element to be one;
            // otherwise ClassCastException is thrown here.
            return new DialogReivewPhotoTypeBinding((ConstraintLayout) rootView, ivClose, ivExDelivery, ivExFood,
                    tvCamera, tvGallery, tvSubTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
