/*
 * Wraps the market row layout and exposes its seven required child views as public final fields
 * under a FrameLayout root. The inflate overloads only inflate the layout and delegate to bind.
 * bind finds each child by id, one after another, and constructs the object only if none is
 * missing. A missing child ends binding with a NullPointerException that names its id, so a caller
 * never gets a half-filled binding.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class LayoutMarketRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ConstraintLayout llMarket;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvMarketClose;

  @NonNull
  public final TextView tvMarketDetail;

  @NonNull
  public final TextView tvMarketDistance;

  /**
   * Private; only bind calls it, after each lookup has returned a non-null view.
   */
  private LayoutMarketRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMarket,
      @NonNull ConstraintLayout llMarket, @NonNull TextView tvLine, @NonNull TextView tvMarket,
      @NonNull TextView tvMarketClose, @NonNull TextView tvMarketDetail,
      @NonNull TextView tvMarketDistance) {
    this.rootView = rootView;
    this.ivMarket = ivMarket;
    this.llMarket = llMarket;
    this.tvLine = tvLine;
    this.tvMarket = tvMarket;
    this.tvMarketClose = tvMarketClose;
    this.tvMarketDetail = tvMarketDetail;
    this.tvMarketDistance = tvMarketDistance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone row: no parent is used for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done without attaching, then addView runs only on request.
    // attachToParent set to true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_market_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // The order of lookups decides which id is reported when several are missing. Example: if
    // iv_market, ll_market, tv_line and tv_market are found but tv_market_close is not, the break
    // leaves id as R.id.tv_market_close. The earlier views are dropped and the error names that
    // id.
    missingId: {
      id = R.id.iv_market;
      ImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivMarket == null) {
        break missingId;
      }

      id = R.id.ll_market;
      ConstraintLayout llMarket = ViewBindings.findChildViewById(rootView, id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_market_close;
      TextView tvMarketClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketClose == null) {
        break missingId;
      }

      id = R.id.tv_market_detail;
      TextView tvMarketDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketDetail == null) {
        break missingId;
      }

      id = R.id.tv_market_distance;
      TextView tvMarketDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketDistance == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutMarketRowBinding((FrameLayout) rootView, ivMarket, llMarket, tvLine, tvMarket,
          tvMarketClose, tvMarketDetail, tvMarketDistance);
    }
    // Reached only through a break, so id is always the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
