/*
 * Inflates or wraps the fragment_address layout and holds typed references to its root
 * LinearLayout and sixteen descendants: a search EditText, back and search images, a RadioGroup
 * with one bound RadioButton, a ListView, seven LinearLayouts and three TextViews. Each inflate
 * overload passes the new tree to bind, which resolves the sixteen IDs one by one in a fixed
 * order. If all are present it builds the holder with every field non-null; the first absent ID
 * stops the lookups and is named in a NullPointerException.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not a Button, so any click listener is set on the layout itself.
   */
  @NonNull
  public final LinearLayout btnMainMap;

  @NonNull
  public final EditText etAddressSeach;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Only one of its buttons, rbAddressJibun, gets a field; any other buttons in the group are
   * reachable only through the group.
   */
  @NonNull
  public final RadioGroup layoutAddressRadio;

  @NonNull
  public final ListView listAddress;

  @NonNull
  public final LinearLayout llAddressSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llViewEmpty;

  @NonNull
  public final RadioButton rbAddressJibun;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Held as a LinearLayout despite its tv prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final LinearLayout tvAddressTitle;

  @NonNull
  public final TextView tvEditRecentAdd;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvNewAddressTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMainMap, @NonNull EditText etAddressSeach,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RadioGroup layoutAddressRadio, @NonNull ListView listAddress,
      @NonNull LinearLayout llAddressSearch, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llList, @NonNull LinearLayout llViewEmpty,
      @NonNull RadioButton rbAddressJibun, @NonNull LinearLayout toolbar,
      @NonNull LinearLayout tvAddressTitle, @NonNull TextView tvEditRecentAdd,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvNewAddressTitle) {
    this.rootView = rootView;
    this.btnMainMap = btnMainMap;
    this.etAddressSeach = etAddressSeach;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.layoutAddressRadio = layoutAddressRadio;
    this.listAddress = listAddress;
    this.llAddressSearch = llAddressSearch;
    this.llEmpty = llEmpty;
    this.llList = llList;
    this.llViewEmpty = llViewEmpty;
    this.rbAddressJibun = rbAddressJibun;
    this.toolbar = toolbar;
    this.tvAddressTitle = tvAddressTitle;
    this.tvEditRecentAdd = tvEditRecentAdd;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvNewAddressTitle = tvNewAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no LayoutParams until it is added to
   * a container.
   */
  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_main_map;
      // findChildViewById is generic, so a view with this ID but another type throws
      // ClassCastException here rather than breaking out.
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_address_radio;
      RadioGroup layoutAddressRadio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressRadio == null) {
        break missingId;
      }

      id = R.id.list_address;
      // bind only finds the list; no adapter is attached here.
      ListView listAddress = ViewBindings.findChildViewById(rootView, id);
      if (listAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_search;
      LinearLayout llAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (llAddressSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_view_empty;
      LinearLayout llViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llViewEmpty == null) {
        break missingId;
      }

      id = R.id.rb_address_jibun;
      RadioButton rbAddressJibun = ViewBindings.findChildViewById(rootView, id);
      if (rbAddressJibun == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      LinearLayout tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_recent_add;
      TextView tvEditRecentAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRecentAdd == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_address_title;
      TextView tvNewAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddressTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; seven are LinearLayouts, so
      // swapping two of those would still compile but bind the wrong views. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentAddressBinding((LinearLayout) rootView, btnMainMap, etAddressSeach, ivBack,
          ivSearch, layoutAddressRadio, listAddress, llAddressSearch, llEmpty, llList, llViewEmpty,
          rbAddressJibun, toolbar, tvAddressTitle, tvEditRecentAdd, tvEmptyTitle, tvNewAddressTitle
          );
    }
    // id holds the ID of the failed lookup; for example, if ll_empty is the first absent, the
    // seven IDs before it were found and the eight after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
