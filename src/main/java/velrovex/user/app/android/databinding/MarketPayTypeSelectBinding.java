/*
 * Binds the market_pay_type_select layout: a LinearLayout root holding a back ImageView, a
 * RecyclerView and a title TextView. inflate inflates the layout, optionally attaches it to
 * parent, and hands the root to bind. bind requires all three ids in order and throws on the first
 * missing one.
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

public final class MarketPayTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPayTypeSelectBack;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView tvTitle05Title;

  private MarketPayTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPayTypeSelectBack, @NonNull RecyclerView rvPayType,
      @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.btnPayTypeSelectBack = btnPayTypeSelectBack;
    this.rvPayType = rvPayType;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.market_pay_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPayTypeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id left on the missing view, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.btn_pay_type_select_back;
      ImageView btnPayTypeSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPayTypeSelectBack == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      // The root is cast here, so a non-LinearLayout root fails only after all three lookups
      // succeed.
      return new MarketPayTypeSelectBinding((LinearLayout) rootView, btnPayTypeSelectBack,
          rvPayType, tvTitle05Title);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
