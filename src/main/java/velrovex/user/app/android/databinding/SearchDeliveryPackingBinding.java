/*
 * Binds the search_delivery_packing layout: a LinearLayout root with a RecyclerView and four
 * TextViews below it. bind searches the children in a fixed order. It also exposes the root a
 * second time as llDeliveryPacking, so that field and getRoot() refer to the same object. Both
 * inflate methods end in bind, and a failed lookup ends in an exception that names the missing id.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class SearchDeliveryPackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSearchstore;

  @NonNull
  public final LinearLayout llDeliveryPacking;

  @NonNull
  public final TextView tvDeliveryPackingShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2Sub;

  @NonNull
  public final TextView tvTitleLine;

  private SearchDeliveryPackingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listSearchstore, @NonNull LinearLayout llDeliveryPacking,
      @NonNull TextView tvDeliveryPackingShow, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2Sub, @NonNull TextView tvTitleLine) {
    this.rootView = rootView;
    this.listSearchstore = listSearchstore;
    this.llDeliveryPacking = llDeliveryPacking;
    this.tvDeliveryPackingShow = tvDeliveryPackingShow;
    this.tvTitle = tvTitle;
    this.tvTitle2Sub = tvTitle2Sub;
    this.tvTitleLine = tvTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that llDeliveryPacking holds.
    return rootView;
  }

  @NonNull
  public static SearchDeliveryPackingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDeliveryPackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_delivery_packing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDeliveryPackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_searchstore;
      RecyclerView listSearchstore = ViewBindings.findChildViewById(rootView, id);
      if (listSearchstore == null) {
        break missingId;
      }

      // No lookup is made for this field: it is the root itself, cast directly, since
      // findChildViewById searches only below rootView and cannot return it. This cast runs before
      // the remaining checks, so a non-LinearLayout root throws ClassCastException here even if
      // later children are missing.
      LinearLayout llDeliveryPacking = (LinearLayout) rootView;

      id = R.id.tv_delivery_packing_show;
      TextView tvDeliveryPackingShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPackingShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_title, tv_title2_sub and tv_title_line are checked one after another. If only
      // tv_title2_sub is absent, id holds R.id.tv_title2_sub at the break and tv_title_line is
      // never searched.
      id = R.id.tv_title2_sub;
      TextView tvTitle2Sub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2Sub == null) {
        break missingId;
      }

      id = R.id.tv_title_line;
      TextView tvTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLine == null) {
        break missingId;
      }

      return new SearchDeliveryPackingBinding((LinearLayout) rootView, listSearchstore,
          llDeliveryPacking, tvDeliveryPackingShow, tvTitle, tvTitle2Sub, tvTitleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
