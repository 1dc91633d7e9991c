/*
 * Binds the p18_info_1_1 layout, a LinearLayout root, to seven typed children: four TextViews and
 * three ImageViews. bind looks them up in declaration order and builds the binding only after all
 * seven are found. inflate inflates the layout and then calls bind, first adding the root to a
 * parent when asked.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P18Info11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cleanInfoTitle;

  /**
   * The three star ImageViews are separate fields bound to separate IDs, looked up in 1, 2, 3
   * order; bind fails on the first of them that is absent.
   */
  @NonNull
  public final ImageView ivSanitationStar1;

  @NonNull
  public final ImageView ivSanitationStar2;

  @NonNull
  public final ImageView ivSanitationStar3;

  @NonNull
  public final TextView tvCleanCertify;

  @NonNull
  public final TextView tvSanitaryDate;

  @NonNull
  public final TextView tvSanitationClass;

  /**
   * Private, so only bind creates instances, and only after checking each argument.
   */
  private P18Info11Binding(@NonNull LinearLayout rootView, @NonNull TextView cleanInfoTitle,
      @NonNull ImageView ivSanitationStar1, @NonNull ImageView ivSanitationStar2,
      @NonNull ImageView ivSanitationStar3, @NonNull TextView tvCleanCertify,
      @NonNull TextView tvSanitaryDate, @NonNull TextView tvSanitationClass) {
    this.rootView = rootView;
    this.cleanInfoTitle = cleanInfoTitle;
    this.ivSanitationStar1 = ivSanitationStar1;
    this.ivSanitationStar2 = ivSanitationStar2;
    this.ivSanitationStar3 = ivSanitationStar3;
    this.tvCleanCertify = tvCleanCertify;
    this.tvSanitaryDate = tvSanitaryDate;
    this.tvSanitationClass = tvSanitationClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P18Info11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P18Info11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so that when attachToParent is true
    // the root is added exactly once, by addView below. With a null parent and true, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.p18_info_1_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P18Info11Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: with every view present except iv_sanitation_star2, cleanInfoTitle and
    // ivSanitationStar1 are found, the third lookup returns null, and control jumps past the
    // return with id set to R.id.iv_sanitation_star2.
    missingId: {
      id = R.id.clean_info_title;
      TextView cleanInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cleanInfoTitle == null) {
        break missingId;
      }

      id = R.id.iv_sanitation_star1;
      ImageView ivSanitationStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationStar1 == null) {
        break missingId;
      }

      id = R.id.iv_sanitation_star2;
      ImageView ivSanitationStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationStar2 == null) {
        break missingId;
      }

      id = R.id.iv_sanitation_star3;
      ImageView ivSanitationStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationStar3 == null) {
        break missingId;
      }

      id = R.id.tv_clean_certify;
      TextView tvCleanCertify = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCertify == null) {
        break missingId;
      }

      id = R.id.tv_sanitary_date;
      TextView tvSanitaryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitaryDate == null) {
        break missingId;
      }

      id = R.id.tv_sanitation_class;
      TextView tvSanitationClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationClass == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new P18Info11Binding((LinearLayout) rootView, cleanInfoTitle, ivSanitationStar1,
          ivSanitationStar2, ivSanitationStar3, tvCleanCertify, tvSanitaryDate, tvSanitationClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
