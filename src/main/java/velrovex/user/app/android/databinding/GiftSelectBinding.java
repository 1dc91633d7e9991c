/*
 * Binds the gift select layout: a LinearLayout root with a back image, a text entry field and a
 * TextView stored as ibDialogGiftUse. inflate builds the layout and forwards it to bind. bind
 * resolves the three ids in order and throws, naming the first one absent, so a returned instance
 * has all three set.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class GiftSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPayTypeSelectBack;

  @NonNull
  public final EditText etDialogGiftText;

  /**
   * Although the id is ib_dialog_gift_use, the view is held as a TextView, and bind's assignment
   * throws ClassCastException if it is not one.
   */
  @NonNull
  public final TextView ibDialogGiftUse;

  private GiftSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPayTypeSelectBack, @NonNull EditText etDialogGiftText,
      @NonNull TextView ibDialogGiftUse) {
    this.rootView = rootView;
    this.btnPayTypeSelectBack = btnPayTypeSelectBack;
    this.etDialogGiftText = etDialogGiftText;
    this.ibDialogGiftUse = ibDialogGiftUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout; with true the inflater would return parent.
    View root = inflater.inflate(R.layout.gift_select, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is back button, text field, use label. For example, if only the use label is missing,
    // the two earlier lookups succeed and the message names ib_dialog_gift_use.
    missingId: {
      id = R.id.btn_pay_type_select_back;
      ImageView btnPayTypeSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPayTypeSelectBack == null) {
        break missingId;
      }

      id = R.id.et_dialog_gift_text;
      EditText etDialogGiftText = ViewBindings.findChildViewById(rootView, id);
      if (etDialogGiftText == null) {
        break missingId;
      }

      id = R.id.ib_dialog_gift_use;
      TextView ibDialogGiftUse = ViewBindings.findChildViewById(rootView, id);
      if (ibDialogGiftUse == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new GiftSelectBinding((LinearLayout) rootView, btnPayTypeSelectBack, etDialogGiftText,
          ibDialogGiftUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
