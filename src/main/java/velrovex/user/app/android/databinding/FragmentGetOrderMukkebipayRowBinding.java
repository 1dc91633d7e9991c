/*
 * Binds the fragment_get_order_mukkebipay_row layout to typed fields: a FrameLayout root, four
 * ImageViews, a LinearLayout, a FrameLayout and two TextViews. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each of the eight children by id in a fixed
 * order and builds the instance only when all are found; otherwise it throws a
 * NullPointerException naming the first absent id. The fields are final and set once, so each
 * instance stays tied to one view tree.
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

public final class FragmentGetOrderMukkebipayRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView flBankCardBg;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNotSelect;

  @NonNull
  public final ImageView ivPaySelect;

  @NonNull
  public final LinearLayout velrovexPayEmpty;

  @NonNull
  public final FrameLayout velrovexPayFull;

  @NonNull
  public final TextView tvBankCardName;

  @NonNull
  public final TextView tvBankCardNo;

  private FragmentGetOrderMukkebipayRowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView flBankCardBg, @NonNull ImageView ivEmpty, @NonNull ImageView ivNotSelect,
      @NonNull ImageView ivPaySelect, @NonNull LinearLayout velrovexPayEmpty,
      @NonNull FrameLayout velrovexPayFull, @NonNull TextView tvBankCardName,
      @NonNull TextView tvBankCardNo) {
    this.rootView = rootView;
    this.flBankCardBg = flBankCardBg;
    this.ivEmpty = ivEmpty;
    this.ivNotSelect = ivNotSelect;
    this.ivPaySelect = ivPaySelect;
    this.velrovexPayEmpty = velrovexPayEmpty;
    this.velrovexPayFull = velrovexPayFull;
    this.tvBankCardName = tvBankCardName;
    this.tvBankCardNo = tvBankCardNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetOrderMukkebipayRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not turned into LayoutParams, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetOrderMukkebipayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because inflate would otherwise return the
    // parent instead of the new root; passing parent still builds the root's layout params for
    // that container.
    View root = inflater.inflate(R.layout.fragment_get_order_mukkebipay_row, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetOrderMukkebipayRowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block; reaching the return means all eight views
    // exist.
    missingId: {
      id = R.id.fl_bankCardBg;
      ImageView flBankCardBg = ViewBindings.findChildViewById(rootView, id);
      if (flBankCardBg == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_notSelect;
      ImageView ivNotSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSelect == null) {
        break missingId;
      }

      id = R.id.iv_pay_select;
      ImageView ivPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPaySelect == null) {
        break missingId;
      }

      id = R.id.velrovex_pay_empty;
      LinearLayout velrovexPayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (velrovexPayEmpty == null) {
        break missingId;
      }

      id = R.id.velrovex_pay_full;
      FrameLayout velrovexPayFull = ViewBindings.findChildViewById(rootView, id);
      if (velrovexPayFull == null) {
        break missingId;
      }

      id = R.id.tv_bankCardName;
      TextView tvBankCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardName == null) {
        break missingId;
      }

      id = R.id.tv_bankCardNo;
      TextView tvBankCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardNo == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; any other type throws
      // ClassCastException.
      return new FragmentGetOrderMukkebipayRowBinding((FrameLayout) rootView, flBankCardBg, ivEmpty,
          ivNotSelect, ivPaySelect, velrovexPayEmpty, velrovexPayFull, tvBankCardName, tvBankCardNo);
    }
    // Example: if iv_notSelect is absent, id still equals R.id.iv_notSelect, so the message
    // carries its full resource name ending in id/iv_notSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
