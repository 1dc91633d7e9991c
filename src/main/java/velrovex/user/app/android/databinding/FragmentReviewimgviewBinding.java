/*
 * Binds the two children of the fragment_reviewimgview layout, an ImageView and a PhotoView from
 * the PhotoView library, to fields. Both inflate overloads hand the new root to bind, which looks
 * up iv_cancel then iv_review and throws on the first one missing, so a returned binding always
 * has both fields set.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import velrovex.user.app.android.R;

public final class FragmentReviewimgviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final PhotoView ivReview;

    private FragmentReviewimgviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
            @NonNull PhotoView ivReview) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.ivReview = ivReview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewimgviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout's own root is returned, then attaches by hand. A
     * null parent with attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentReviewimgviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reviewimgview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewimgviewBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_review;
            // Looked up after iv_cancel, so if both are missing the error names iv_cancel. A view
            // under this id that is not a PhotoView fails the assignment with ClassCastException.
            PhotoView ivReview = ViewBindings.findChildViewById(rootView, id);
            if (ivReview == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root type throws ClassCastException here,
            // after both lookups have passed.
            return new FragmentReviewimgviewBinding((LinearLayout) rootView, ivCancel, ivReview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
