/*
 * Keeps typed references to one inflated layout: its FrameLayout root plus two ImageViews, a
 * LinearLayout and a TextView. inflate without a parent calls the three-argument form with null
 * and false. That form inflates unattached, attaches the root itself only when attachToParent is
 * set, then hands it to bind. bind resolves the four children in a fixed order and either builds
 * the binding or throws for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Binds title_06_store, the store-list title bar: back button, address and search.
 */
public final class Title06StoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnTitle06Back;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llMainAddress;

  @NonNull
  public final TextView tvMainAddress;

  private Title06StoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnTitle06Back,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llMainAddress,
      @NonNull TextView tvMainAddress) {
    this.rootView = rootView;
    this.btnTitle06Back = btnTitle06Back;
    this.ivSearch = ivSearch;
    this.llMainAddress = llMainAddress;
    this.tvMainAddress = tvMainAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Title06StoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Title06StoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachment happens only through the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_06_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Title06StoreBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break from any of the four checks
    // leaves the failing id for the message below.
    missingId: {
      id = R.id.btn_title06_back;
      ImageView btnTitle06Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle06Back == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_main_address;
      LinearLayout llMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMainAddress == null) {
        break missingId;
      }

      id = R.id.tv_main_address;
      TextView tvMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAddress == null) {
        break missingId;
      }

      // This point is reached only when all four lookups returned non-null views. The cast assumes
      // the layout root is a FrameLayout.
      return new Title06StoreBinding((FrameLayout) rootView, btnTitle06Back, ivSearch,
          llMainAddress, tvMainAddress);
    }
    // This is reached only through a break, and it reports the resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
