/*
 * Binds a layout whose FrameLayout root holds seven required views: two ImageViews, two TextViews,
 * a RecyclerView, a LinearLayout and a FrameLayout. bind checks their ids in a fixed order and
 * stops at the first one missing. Only after all seven are found does it build the binding through
 * the private constructor, so every public field a caller reads is non-null. Both inflate
 * overloads end in bind, so the layout and its binding are checked together when the binding is
 * created.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentMarketIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnTitle01Basket2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * bind fails before construction if this view is absent, so an adapter can be set on it without
   * a null check.
   */
  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvBasketCount2;

  @NonNull
  public final TextView tvTitle;

  private FragmentMarketIntroBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnTitle01Basket2, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvMarket, @NonNull LinearLayout toolbar,
      @NonNull TextView tvBasketCount2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle01Basket2 = btnTitle01Basket2;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rvMarket = rvMarket;
    this.toolbar = toolbar;
    this.tvBasketCount2 = tvBasketCount2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added manually below, so bind
    // always receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_market_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketIntroBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, every failed lookup breaks out with id still holding the id it
    // searched for, so one shared throw below covers all seven checks.
    missingId: {
      id = R.id.btn_title01_basket2;
      FrameLayout btnTitle01Basket2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle01Basket2 == null) {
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

      id = R.id.rv_market;
      RecyclerView rvMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMarket == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_basket_count2;
      TextView tvBasketCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketCount2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind was given a view of another
      // type, even after all children were found.
      return new FragmentMarketIntroBinding((FrameLayout) rootView, btnTitle01Basket2, ivBack,
          ivSearch, rvMarket, toolbar, tvBasketCount2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
