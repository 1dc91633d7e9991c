/*
 * Binds the fragment_point layout, a LinearLayout root with four required children. One child,
 * llEmpty, is an included layout held through its own ViewEmptyBinding; the others are plain
 * views. The inflate overloads inflate the layout and pass its root to bind. bind checks each ID
 * in alphabetical order and returns a populated instance or throws on the first miss.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCouponInput;

  @NonNull
  public final ListView listPoint;

  /**
   * This field holds a binding for an included layout; its view is found under ll_empty and then
   * wrapped.
   */
  @NonNull
  public final ViewEmptyBinding llEmpty;

  @NonNull
  public final TextView tvPointTotal;

  /**
   * The constructor is private and called only from bind, after every child has been found and
   * llEmpty has been wrapped.
   */
  private FragmentPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCouponInput, @NonNull ListView listPoint,
      @NonNull ViewEmptyBinding llEmpty, @NonNull TextView tvPointTotal) {
    this.rootView = rootView;
    this.btnCouponInput = btnCouponInput;
    this.listPoint = listPoint;
    this.llEmpty = llEmpty;
    this.tvPointTotal = tvPointTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand below, so the returned view is the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_point, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so the error after the block names the
    // exact missing view.
    int id;
    missingId: {
      id = R.id.btn_coupon_input;
      LinearLayout btnCouponInput = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponInput == null) {
        break missingId;
      }

      id = R.id.list_point;
      ListView listPoint = ViewBindings.findChildViewById(rootView, id);
      if (listPoint == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // The root of the included layout is fetched as a plain View; only after the null check is
      // it passed to ViewEmptyBinding.bind.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly; it is not turned into the
      // missing-ID message below.
      ViewEmptyBinding llEmptyBinding = ViewEmptyBinding.bind(llEmpty);

      id = R.id.tv_point_total;
      TextView tvPointTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTotal == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it runs only after all four lookups
      // succeed.
      return new FragmentPointBinding((LinearLayout) rootView, btnCouponInput, listPoint,
          llEmptyBinding, tvPointTotal);
    }
    // If both list_point and tv_point_total were absent, this would name list_point, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
