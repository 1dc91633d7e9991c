/*
 * Binds the address edit layout: inflate builds the view tree and passes it to bind, which
 * resolves nine child views by id and wraps them with the root in an immutable holder. The lookups
 * run in a fixed order, and the first missing view ends the bind with a NullPointerException
 * carrying that view's resource name. Ids such as iv_back and toolbar also appear in other
 * layouts, but each lookup searches only the tree passed to bind, so they never collide.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Exposes the nine resolved children as final public fields, with the root reachable through
 * getRoot.
 */
public final class FragmentAddressListEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMainMap;

  @NonNull
  public final EditText etAddressSeach;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVelrovex;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAddressSearch;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout tvAddressTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Only assigns the views bind resolved; it runs no checks of its own.
   */
  private FragmentAddressListEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMainMap, @NonNull EditText etAddressSeach, @NonNull ImageView ivBack,
      @NonNull ImageView ivVelrovex, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llAddressSearch, @NonNull LinearLayout toolbar,
      @NonNull LinearLayout tvAddressTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnMainMap = btnMainMap;
    this.etAddressSeach = etAddressSeach;
    this.ivBack = ivBack;
    this.ivVelrovex = ivVelrovex;
    this.ivSearch = ivSearch;
    this.llAddressSearch = llAddressSearch;
    this.toolbar = toolbar;
    this.tvAddressTitle = tvAddressTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done by hand
    // below when asked.
    View root = inflater.inflate(R.layout.fragment_address_list_edit, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id always holds the last id tried, so breaking out of the block reports the exact view that
    // was not found.
    missingId: {
      id = R.id.btn_main_map;
      LinearLayout btnMainMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMainMap == null) {
        break missingId;
      }

      id = R.id.et_address_seach;
      EditText etAddressSeach = ViewBindings.findChildViewById(rootView, id);
      if (etAddressSeach == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_velrovex;
      ImageView ivVelrovex = ViewBindings.findChildViewById(rootView, id);
      if (ivVelrovex == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_address_search;
      LinearLayout llAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (llAddressSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      // The variable's type is LinearLayout, so the view with id tv_address_title must be a
      // LinearLayout; findChildViewById returns a generic type, and any other class fails here
      // with ClassCastException.
      LinearLayout tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout root is some other
      // type.
      return new FragmentAddressListEditBinding((LinearLayout) rootView, btnMainMap, etAddressSeach,
          ivBack, ivVelrovex, ivSearch, llAddressSearch, toolbar, tvAddressTitle, tvType);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
