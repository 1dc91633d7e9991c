/*
 * Binds the recipient input row: a LinearLayout root holding a plus/minus icon, name and phone
 * fields, and two warning layouts. Callers either inflate the row, optionally into a parent, or
 * bind an existing root. bind checks five ids in order and throws with the name of the first
 * absent one, so a returned instance has every field set.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class GiftReceiverInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlusMinus;

  @NonNull
  public final EditText etRecipientName;

  @NonNull
  public final EditText etRecipientPhone;

  /**
   * The view found under this id must really be a LinearLayout; the assignment in bind casts it,
   * and any other type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutWarningName;

  @NonNull
  public final LinearLayout layoutWarningNumber;

  private GiftReceiverInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPlusMinus, @NonNull EditText etRecipientName,
      @NonNull EditText etRecipientPhone, @NonNull LinearLayout layoutWarningName,
      @NonNull LinearLayout layoutWarningNumber) {
    this.rootView = rootView;
    this.btnPlusMinus = btnPlusMinus;
    this.etRecipientName = etRecipientName;
    this.etRecipientPhone = etRecipientPhone;
    this.layoutWarningName = layoutWarningName;
    this.layoutWarningNumber = layoutWarningNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftReceiverInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftReceiverInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated row; with true the inflater would return parent. parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.gift_receiver_input_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftReceiverInputItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is btn_plus_minus, et_recipient_name, et_recipient_phone, layout_warning_name,
    // layout_warning_number. For example, with both warning layouts missing, id is left at
    // layout_warning_name and only that name is reported.
    missingId: {
      id = R.id.btn_plus_minus;
      ImageView btnPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusMinus == null) {
        break missingId;
      }

      id = R.id.et_recipient_name;
      EditText etRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientName == null) {
        break missingId;
      }

      id = R.id.et_recipient_phone;
      EditText etRecipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientPhone == null) {
        break missingId;
      }

      id = R.id.layout_warning_name;
      LinearLayout layoutWarningName = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarningName == null) {
        break missingId;
      }

      id = R.id.layout_warning_number;
      LinearLayout layoutWarningNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarningNumber == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new GiftReceiverInputItemBinding((LinearLayout) rootView, btnPlusMinus, etRecipientName,
          etRecipientPhone, layoutWarningName, layoutWarningNumber);
    }
    // Runs only after a break, and resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
