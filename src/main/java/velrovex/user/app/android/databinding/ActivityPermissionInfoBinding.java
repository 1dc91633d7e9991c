/*
 * Binds the activity_permission_info layout to twenty-one typed fields under a ConstraintLayout
 * root. bind walks those ids one after another, searching the whole tree below the root rather
 * than only its direct children, and throws on the first absent id. The inflate methods only
 * produce a root for bind, and getRoot hands that root back. Several ids here, such as tv_title,
 * tv_line, iv_velrovex and tv_sub_title, also appear in other bindings in this package. Each
 * binding searches only under its own root, so the reuse does not clash.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class ActivityPermissionInfoBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout, matching the cast that bind applies to
   * its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPermissionConfirm;

  @NonNull
  public final TextView essential1;

  @NonNull
  public final TextView essentialPermission;

  /**
   * Found by R.id.iv_velrovex, an id also bound as an ImageView in the QR reader binding.
   */
  @NonNull
  public final ImageView ivVelrovex;

  /**
   * The only field typed as NestedScrollView. If the layout changed that element to another
   * container, bind would fail with ClassCastException at this lookup.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * selective0 and tvSelective0 come from separate ids, selective_0 and tv_selective_0. The same
   * split applies to 1, 2 and 4, and to essential1 and tvEssential1.
   */
  @NonNull
  public final TextView selective0;

  @NonNull
  public final TextView selective1;

  @NonNull
  public final TextView selective2;

  @NonNull
  public final TextView selective4;

  @NonNull
  public final TextView selectivePermission;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView subTitle3;

  @NonNull
  public final TextView tvEssential1;

  /**
   * Bound from R.id.tv_line as a TextView, the same type the offerwall binding uses for that id.
   */
  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvSelective0;

  @NonNull
  public final TextView tvSelective1;

  @NonNull
  public final TextView tvSelective2;

  @NonNull
  public final TextView tvSelective4;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * A TextView here, while the binding for activity_offerwall_view wraps its tv_title view in
   * NewTitle05Binding; the same id name carries a different type in each layout.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Twenty-two parameters in the order bind passes them, root first. Since all but a few share the
   * TextView type, swapping two TextView arguments would still compile but would put views in the
   * wrong fields.
   */
  private ActivityPermissionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPermissionConfirm, @NonNull TextView essential1,
      @NonNull TextView essentialPermission, @NonNull ImageView ivVelrovex,
      @NonNull NestedScrollView scroll, @NonNull TextView selective0, @NonNull TextView selective1,
      @NonNull TextView selective2, @NonNull TextView selective4,
      @NonNull TextView selectivePermission, @NonNull TextView subTitle2,
      @NonNull TextView subTitle3, @NonNull TextView tvEssential1, @NonNull TextView tvLine,
      @NonNull TextView tvLine2, @NonNull TextView tvSelective0, @NonNull TextView tvSelective1,
      @NonNull TextView tvSelective2, @NonNull TextView tvSelective4,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPermissionConfirm = btnPermissionConfirm;
    this.essential1 = essential1;
    this.essentialPermission = essentialPermission;
    this.ivVelrovex = ivVelrovex;
    this.scroll = scroll;
    this.selective0 = selective0;
    this.selective1 = selective1;
    this.selective2 = selective2;
    this.selective4 = selective4;
    this.selectivePermission = selectivePermission;
    this.subTitle2 = subTitle2;
    this.subTitle3 = subTitle3;
    this.tvEssential1 = tvEssential1;
    this.tvLine = tvLine;
    this.tvLine2 = tvLine2;
    this.tvSelective0 = tvSelective0;
    this.tvSelective1 = tvSelective1;
    this.tvSelective2 = tvSelective2;
    this.tvSelective4 = tvSelective4;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the returned root is
    // free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new ConstraintLayout
    // root, which bind casts, rather than parent.
    View root = inflater.inflate(R.layout.activity_permission_info, parent, false);
    // A true attachToParent needs a non-null parent; the null-parent shortcut above always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id for the error below.
    int id;
    // Example: if tv_line_2 is absent, the fourteen lookups before it succeed, the six after it
    // are skipped, and the exception names tv_line_2.
    missingId: {
      id = R.id.btn_permission_confirm;
      TextView btnPermissionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionConfirm == null) {
        break missingId;
      }

      id = R.id.essential_1;
      TextView essential1 = ViewBindings.findChildViewById(rootView, id);
      if (essential1 == null) {
        break missingId;
      }

      id = R.id.essential_permission;
      TextView essentialPermission = ViewBindings.findChildViewById(rootView, id);
      if (essentialPermission == null) {
        break missingId;
      }

      id = R.id.iv_velrovex;
      ImageView ivVelrovex = ViewBindings.findChildViewById(rootView, id);
      if (ivVelrovex == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.selective_0;
      TextView selective0 = ViewBindings.findChildViewById(rootView, id);
      if (selective0 == null) {
        break missingId;
      }

      id = R.id.selective_1;
      TextView selective1 = ViewBindings.findChildViewById(rootView, id);
      if (selective1 == null) {
        break missingId;
      }

      id = R.id.selective_2;
      TextView selective2 = ViewBindings.findChildViewById(rootView, id);
      if (selective2 == null) {
        break missingId;
      }

      id = R.id.selective_4;
      TextView selective4 = ViewBindings.findChildViewById(rootView, id);
      if (selective4 == null) {
        break missingId;
      }

      id = R.id.selective_permission;
      TextView selectivePermission = ViewBindings.findChildViewById(rootView, id);
      if (selectivePermission == null) {
        break missingId;
      }

      id = R.id.sub_title_2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.sub_title_3;
      TextView subTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_essential_1;
      TextView tvEssential1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEssential1 == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_line_2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_selective_0;
      TextView tvSelective0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelective0 == null) {
        break missingId;
      }

      id = R.id.tv_selective_1;
      TextView tvSelective1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelective1 == null) {
        break missingId;
      }

      id = R.id.tv_selective_2;
      TextView tvSelective2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelective2 == null) {
        break missingId;
      }

      id = R.id.tv_selective_4;
      TextView tvSelective4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelective4 == null) {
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

      // Reached only after all twenty-one lookups succeed; the arguments follow the constructor's
      // parameter order exactly.
      return new ActivityPermissionInfoBinding((ConstraintLayout) rootView, btnPermissionConfirm,
          essential1, essentialPermission, ivVelrovex, scroll, selective0, selective1, selective2,
          selective4, selectivePermission, subTitle2, subTitle3, tvEssential1, tvLine, tvLine2,
          tvSelective0, tvSelective1, tvSelective2, tvSelective4, tvSubTitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the name reported is always
    // that of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
