/*
 * Binds the contact_permission_not_item layout, rooted at a ConstraintLayout, to four typed,
 * non-null fields. The inflate overloads build the layout and delegate to bind, which validates
 * every child before the private constructor runs, so a held binding always has all four views.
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

public final class ContactPermissionNotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, not a Button, so bind requires the view at btn_get_list to be a TextView or a
   * subclass of it, such as Button.
   */
  @NonNull
  public final TextView btnGetList;

  @NonNull
  public final ImageView icVelrovex;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so only bind, after all four null checks, can create an instance; it stores references
   * without checks of its own.
   */
  private ContactPermissionNotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetList, @NonNull ImageView icVelrovex, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetList = btnGetList;
    this.icVelrovex = icVelrovex;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPermissionNotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is detached and lacks parent-derived LayoutParams until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPermissionNotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root, not parent, so bind gets the right view;
    // attaching, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.contact_permission_not_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_get_list, ic_velrovex, tv_description and tv_title in that order. Throws
   * NullPointerException naming the first one missing, or ClassCastException if the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ContactPermissionNotItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the error path reads the ID that failed; with
      // btn_get_list present and ic_velrovex absent, id is R.id.ic_velrovex at the break.
      id = R.id.btn_get_list;
      TextView btnGetList = ViewBindings.findChildViewById(rootView, id);
      if (btnGetList == null) {
        break missingId;
      }

      id = R.id.ic_velrovex;
      ImageView icVelrovex = ViewBindings.findChildViewById(rootView, id);
      if (icVelrovex == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ContactPermissionNotItemBinding((ConstraintLayout) rootView, btnGetList, icVelrovex,
          tvDescription, tvTitle);
    }
    // getResourceName expands the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
