/*
 * Inflates the fragment_storeviewimgview layout and binds its LinearLayout root plus two
 * ImageViews, using the same inflate-then-bind path as the other bindings in this package. bind
 * looks up iv_cancel before sd_storeview_imgview, so when both are missing the
 * NullPointerException names iv_cancel.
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

import velrovex.user.app.android.R;

public final class FragmentStoreviewimgviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Typed as a plain ImageView. bind assigns the found view to this type, so the
   * sd_storeview_imgview widget must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView sdStoreviewImgview;

  private FragmentStoreviewimgviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView sdStoreviewImgview) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.sdStoreviewImgview = sdStoreviewImgview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreviewimgviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreviewimgviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_storeviewimgview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreviewimgviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.sd_storeview_imgview;
      ImageView sdStoreviewImgview = ViewBindings.findChildViewById(rootView, id);
      if (sdStoreviewImgview == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentStoreviewimgviewBinding((LinearLayout) rootView, ivCancel,
          sdStoreviewImgview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
