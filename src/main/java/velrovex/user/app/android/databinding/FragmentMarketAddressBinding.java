/*
 * Binds the address layout, whose root is a LinearLayout. inflate builds the tree from
 * R.layout.fragment_market_address, and bind finds fifteen child views before the private
 * constructor stores them. These include a search EditText, a RadioGroup with one RadioButton, a
 * ListView and several LinearLayout containers. Any single missing id makes bind throw, so a
 * layout edit that drops or renames one of these views fails at runtime for every caller of bind.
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

public final class FragmentMarketAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMainMap;

  @NonNull
  public final EditText etAddressSeach;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A RadioGroup. Only one of its buttons, rbAddressJibun, is bound here, so any other buttons in
   * the group can be reached only through the group itself.
   */
  @NonNull
  public final RadioGroup layoutAddressRadio;

  /**
   * A ListView shows rows through an adapter; this binding sets none, so the list stays empty
   * until the caller provides one.
   */
  @NonNull
  public final ListView listAddress;

  @NonNull
  public final LinearLayout llAddressSearch;

  /**
   * llEmpty, llList and llViewEmpty are separate containers. The binding never changes their
   * visibility, so which one shows depends on the layout defaults and the caller.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llViewEmpty;

  @NonNull
  public final RadioButton rbAddressJibun;

  /**
   * Held as a LinearLayout, so TextView methods such as setText are not available through this
   * field.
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
   * Private; only bind calls it, after checking every argument for null.
   */
  private FragmentMarketAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMainMap, @NonNull EditText etAddressSeach, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull RadioGroup layoutAddressRadio,
      @NonNull ListView listAddress, @NonNull LinearLayout llAddressSearch,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llList,
      @NonNull LinearLayout llViewEmpty, @NonNull RadioButton rbAddressJibun,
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
    this.tvAddressTitle = tvAddressTitle;
    this.tvEditRecentAdd = tvEditRecentAdd;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvNewAddressTitle = tvNewAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the view the caller places on screen; all bound fields are
    // views found beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentMarketAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching LayoutParams. Attaching happens through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_market_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    // A break skips the remaining lookups. For example, in a layout missing both ll_empty and
    // ll_list, the error names only ll_empty, because it is checked first.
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

      // The cast of rootView to LinearLayout throws ClassCastException if the bound tree has
      // another root type.
      return new FragmentMarketAddressBinding((LinearLayout) rootView, btnMainMap, etAddressSeach,
          ivBack, ivSearch, layoutAddressRadio, listAddress, llAddressSearch, llEmpty, llList,
          llViewEmpty, rbAddressJibun, tvAddressTitle, tvEditRecentAdd, tvEmptyTitle,
          tvNewAddressTitle);
    }
    // Builds the message from the resource entry name, such as
    // velrovex.user.app.android:id/et_address_seach, rather than from the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
