/*
 * Gives typed access to R.layout.fragment_storelist, which holds nine plain views and one included
 * layout exposed as a nested Title06StoreBinding. inflate builds the tree and passes it to bind.
 * bind checks each id in a fixed order and wraps the included layout's view in its own binding
 * before creating this object. Any missing id ends the process with a NullPointerException naming
 * that id, and no partial binding is returned.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import velrovex.user.app.android.R;

public final class FragmentStorelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnStoreviewGoBasket;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final TextView storelistBasketText;

  /**
   * This field holds a binding object, not a view. The included layout's root and children are
   * reached through it.
   */
  @NonNull
  public final Title06StoreBinding title06Store;

  @NonNull
  public final TabLayout tlStorelistTab;

  @NonNull
  public final TabLayout tlViewpagerCategoryTab;

  @NonNull
  public final TextView tvBasketCount2;

  @NonNull
  public final TextView tvBasketPrice;

  @NonNull
  public final ViewPager2 vpStore;

  /**
   * The constructor is private, so bind is the only source of instances, and every argument it
   * receives has already passed the null checks.
   */
  private FragmentStorelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnStoreviewGoBasket, @NonNull LinearLayout layoutFilter,
      @NonNull FrameLayout layoutLoading, @NonNull TextView storelistBasketText,
      @NonNull Title06StoreBinding title06Store, @NonNull TabLayout tlStorelistTab,
      @NonNull TabLayout tlViewpagerCategoryTab, @NonNull TextView tvBasketCount2,
      @NonNull TextView tvBasketPrice, @NonNull ViewPager2 vpStore) {
    this.rootView = rootView;
    this.btnStoreviewGoBasket = btnStoreviewGoBasket;
    this.layoutFilter = layoutFilter;
    this.layoutLoading = layoutLoading;
    this.storelistBasketText = storelistBasketText;
    this.title06Store = title06Store;
    this.tlStorelistTab = tlStorelistTab;
    this.tlViewpagerCategoryTab = tlViewpagerCategoryTab;
    this.tvBasketCount2 = tvBasketCount2;
    this.tvBasketPrice = tvBasketPrice;
    this.vpStore = vpStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout parameters from a
    // container. The caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent's layout parameters without attaching
    // it. The addView below attaches it only when asked, so parent cannot be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_storelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorelistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id appears in the error. If btn_storeview_go_basket and
      // vp_store are both missing, only btn_storeview_go_basket is reported.
      id = R.id.btn_storeview_go_basket;
      ConstraintLayout btnStoreviewGoBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreviewGoBasket == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.storelist_basket_text;
      TextView storelistBasketText = ViewBindings.findChildViewById(rootView, id);
      if (storelistBasketText == null) {
        break missingId;
      }

      id = R.id.title_06_store;
      // The included layout is found as a plain View, because only its id is checked here. The
      // next line turns it into the nested binding that the title06Store field stores.
      View title06Store = ViewBindings.findChildViewById(rootView, id);
      if (title06Store == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, the tabs, basket texts
      // and pager below are never looked up.
      Title06StoreBinding binding_title06Store = Title06StoreBinding.bind(title06Store);

      id = R.id.tl_storelist_tab;
      TabLayout tlStorelistTab = ViewBindings.findChildViewById(rootView, id);
      if (tlStorelistTab == null) {
        break missingId;
      }

      id = R.id.tl_viewpager_category_tab;
      TabLayout tlViewpagerCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (tlViewpagerCategoryTab == null) {
        break missingId;
      }

      id = R.id.tv_basket_count2;
      TextView tvBasketCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketCount2 == null) {
        break missingId;
      }

      id = R.id.tv_basket_price;
      TextView tvBasketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketPrice == null) {
        break missingId;
      }

      id = R.id.vp_store;
      ViewPager2 vpStore = ViewBindings.findChildViewById(rootView, id);
      if (vpStore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view has another type fails
      // here with a ClassCastException.
      return new FragmentStorelistBinding((ConstraintLayout) rootView, btnStoreviewGoBasket,
          layoutFilter, layoutLoading, storelistBasketText, binding_title06Store, tlStorelistTab,
          tlViewpagerCategoryTab, tvBasketCount2, tvBasketPrice, vpStore);
    }
    // Only a break reaches this line, so id holds the failed lookup. For example, if only vp_store
    // is absent, the message ends with package:id/vp_store.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
