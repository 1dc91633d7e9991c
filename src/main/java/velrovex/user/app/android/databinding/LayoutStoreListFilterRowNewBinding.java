/*
 * Binds layout_store_list_filter_row_new, whose root is a LinearLayout holding an icon and a
 * title. bind finds the ImageView and the TextView by id among the root's descendants and reuses
 * the root itself as llFilter. As a result, llFilter and getRoot return the same object. If a
 * child is missing, bind throws a NullPointerException naming that child's resource id.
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

public final class LayoutStoreListFilterRowNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoreListIcon;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvStoreListTitle;

  private LayoutStoreListFilterRowNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStoreListIcon, @NonNull LinearLayout llFilter,
      @NonNull TextView tvStoreListTitle) {
    this.rootView = rootView;
    this.ivStoreListIcon = ivStoreListIcon;
    this.llFilter = llFilter;
    this.tvStoreListTitle = tvStoreListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreListFilterRowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreListFilterRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_store_list_filter_row_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreListFilterRowNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block with id holding the id that was not
    // found.
    missingId: {
      id = R.id.iv_store_list_icon;
      ImageView ivStoreListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreListIcon == null) {
        break missingId;
      }

      // No lookup and no null check: llFilter is the root view itself, and a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout llFilter = (LinearLayout) rootView;

      // The icon is checked before the title, so if both are missing, the exception names
      // iv_store_list_icon.
      id = R.id.tv_store_list_title;
      TextView tvStoreListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreListTitle == null) {
        break missingId;
      }

      return new LayoutStoreListFilterRowNewBinding((LinearLayout) rootView, ivStoreListIcon,
          llFilter, tvStoreListTitle);
    }
    // Reached only through a break, with id set to whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
