/*
 * Binds the dialog_basket layout, holding its LinearLayout root and four text views in final
 * fields. inflate creates the layout and calls bind. bind fetches the four children by id and
 * returns the binding only if none is null. Otherwise it throws with the missing view's resource
 * name.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dCancel;

  @NonNull
  public final TextView dOk;

  @NonNull
  public final TextView tvDialogBasketText1;

  @NonNull
  public final TextView tvDialogBasketText2;

  /**
   * Only bind constructs instances, after all four views have been found.
   */
  private DialogBasketBinding(@NonNull LinearLayout rootView, @NonNull TextView dCancel,
      @NonNull TextView dOk, @NonNull TextView tvDialogBasketText1,
      @NonNull TextView tvDialogBasketText2) {
    this.rootView = rootView;
    this.dCancel = dCancel;
    this.dOk = dOk;
    this.tvDialogBasketText1 = tvDialogBasketText1;
    this.tvDialogBasketText2 = tvDialogBasketText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a true attachToParent adds the root with addView
    // and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasketBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // d_cancel is searched first, so it is the one reported when every child is missing.
      id = R.id.d_cancel;
      TextView dCancel = ViewBindings.findChildViewById(rootView, id);
      if (dCancel == null) {
        break missingId;
      }

      id = R.id.d_ok;
      TextView dOk = ViewBindings.findChildViewById(rootView, id);
      if (dOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_basket_text1;
      TextView tvDialogBasketText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBasketText1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_basket_text2;
      TextView tvDialogBasketText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBasketText2 == null) {
        break missingId;
      }

      return new DialogBasketBinding((LinearLayout) rootView, dCancel, dOk, tvDialogBasketText1,
          tvDialogBasketText2);
    }
    // Reached only by a break; getResourceName turns the failed id into its package:type/name form
    // for the message, for example one ending in id/d_ok when only d_ok is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
