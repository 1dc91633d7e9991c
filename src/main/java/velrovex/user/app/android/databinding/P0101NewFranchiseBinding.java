/*
 * Binds a small layout whose LinearLayout root also serves as one of its named fields, next to an
 * image, a container, a RecyclerView, a text view and a plain View. bind resolves five child ids
 * in order, throws on the first absent one, and builds the instance through the private
 * constructor. inflate feeds a freshly created layout into bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P0101NewFranchiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final LinearLayout layoutPlusMenu;

  /**
   * Refers to the same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView txtPlus;

  @NonNull
  public final View viewLine;

  private P0101NewFranchiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMark,
      @NonNull LinearLayout layoutPlusMenu, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView rvCategory, @NonNull TextView txtPlus, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgMark = imgMark;
    this.layoutPlusMenu = layoutPlusMenu;
    this.parentLayout = parentLayout;
    this.rvCategory = rvCategory;
    this.txtPlus = txtPlus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P0101NewFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P0101NewFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflated root is returned rather than parent; attaching happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.p01_01_new_franchise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P0101NewFranchiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.layout_plus_menu;
      LinearLayout layoutPlusMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlusMenu == null) {
        break missingId;
      }

      // The root itself fills this field by cast instead of by lookup, so it has no null check and
      // leaves id unchanged; a root that is not a LinearLayout throws ClassCastException here,
      // before the later lookups run.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // Lookup resumes after the root cast; if rv_category is absent, the error names it even
      // though the two earlier lookups succeeded.
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.txt_plus;
      TextView txtPlus = ViewBindings.findChildViewById(rootView, id);
      if (txtPlus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new P0101NewFranchiseBinding((LinearLayout) rootView, imgMark, layoutPlusMenu,
          parentLayout, rvCategory, txtPlus, viewLine);
    }
    // id still holds the last attempted lookup, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
