/*
 * Holds typed references to the views of the address list layout so callers can reach them without
 * repeated id lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes the new tree to bind, or calls bind directly on a tree it already has. bind resolves
 * thirteen child views by id in a fixed order. It stops at the first absent one with a
 * NullPointerException naming that id. Every reference is final and set once, so getRoot and the
 * public fields return the same views for the life of the instance.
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

/**
 * Instances come only from bind, since the constructor is private, so every field is known to be
 * non-null once a caller holds one.
 */
public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCompanyEdit;

  @NonNull
  public final TextView btnHomeEdit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView listAddress;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llCompanyExist;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llHomeExist;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCompanyAdd;

  @NonNull
  public final TextView tvCompanyEmpty;

  @NonNull
  public final TextView tvHomeEmpty;

  @NonNull
  public final TextView tvHouseAdd;

  /**
   * Only stores the root and the thirteen views bind already resolved; it does no lookups or
   * checks of its own.
   */
  private FragmentAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCompanyEdit, @NonNull TextView btnHomeEdit, @NonNull ImageView ivBack,
      @NonNull RecyclerView listAddress, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llCompanyExist, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llHomeExist, @NonNull LinearLayout toolbar,
      @NonNull TextView tvCompanyAdd, @NonNull TextView tvCompanyEmpty,
      @NonNull TextView tvHomeEmpty, @NonNull TextView tvHouseAdd) {
    this.rootView = rootView;
    this.btnCompanyEdit = btnCompanyEdit;
    this.btnHomeEdit = btnHomeEdit;
    this.ivBack = ivBack;
    this.listAddress = listAddress;
    this.llCompany = llCompany;
    this.llCompanyExist = llCompanyExist;
    this.llHome = llHome;
    this.llHomeExist = llHomeExist;
    this.toolbar = toolbar;
    this.tvCompanyAdd = tvCompanyAdd;
    this.tvCompanyEmpty = tvCompanyEmpty;
    this.tvHomeEmpty = tvHomeEmpty;
    this.tvHouseAdd = tvHouseAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that bind cast to LinearLayout, so its type matches the layout's outermost
    // element.
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attachToRoot to false lets the inflater build layout params for
    // that parent while still returning the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The block always ends in the return below, so control reaches the code after it only through
    // a break, and id then holds the resource id of the view that was absent.
    missingId: {
      id = R.id.btn_company_edit;
      TextView btnCompanyEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCompanyEdit == null) {
        break missingId;
      }

      id = R.id.btn_home_edit;
      TextView btnHomeEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list_address;
      RecyclerView listAddress = ViewBindings.findChildViewById(rootView, id);
      if (listAddress == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_company_exist;
      LinearLayout llCompanyExist = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyExist == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_home_exist;
      LinearLayout llHomeExist = ViewBindings.findChildViewById(rootView, id);
      if (llHomeExist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_company_add;
      TextView tvCompanyAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAdd == null) {
        break missingId;
      }

      id = R.id.tv_company_empty;
      TextView tvCompanyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyEmpty == null) {
        break missingId;
      }

      id = R.id.tv_home_empty;
      TextView tvHomeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeEmpty == null) {
        break missingId;
      }

      id = R.id.tv_house_add;
      TextView tvHouseAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseAdd == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // thirteen children were found.
      return new FragmentAddressListBinding((LinearLayout) rootView, btnCompanyEdit, btnHomeEdit,
          ivBack, listAddress, llCompany, llCompanyExist, llHome, llHomeExist, toolbar,
          tvCompanyAdd, tvCompanyEmpty, tvHomeEmpty, tvHouseAdd);
    }
    // Example: if both iv_back and toolbar are absent, iv_back is checked earlier, so id holds its
    // value and the message names only iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
