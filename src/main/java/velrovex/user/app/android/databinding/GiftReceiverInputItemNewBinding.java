/*
 * Binds a recipient input row that has the same five children as GiftReceiverInputItemBinding plus
 * a contact icon and a contact LinearLayout, all under a LinearLayout root. inflate builds the
 * gift_receiver_input_item_new layout and passes its root to bind. bind resolves seven ids in a
 * fixed order and either constructs the wrapper with every field set or throws, naming the first
 * id not found.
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

public final class GiftReceiverInputItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlusMinus;

  @NonNull
  public final EditText etRecipientName;

  @NonNull
  public final EditText etRecipientPhone;

  /**
   * Looked up by iv_input_contact, which is checked after the phone field and before the warning
   * layouts.
   */
  @NonNull
  public final ImageView ivInputContact;

  @NonNull
  public final LinearLayout layoutWarningName;

  @NonNull
  public final LinearLayout layoutWarningNumber;

  /**
   * Checked last in bind, so a missing ll_input_contact is reported only when the six views before
   * it are all present.
   */
  @NonNull
  public final LinearLayout llInputContact;

  private GiftReceiverInputItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPlusMinus, @NonNull EditText etRecipientName,
      @NonNull EditText etRecipientPhone, @NonNull ImageView ivInputContact,
      @NonNull LinearLayout layoutWarningName, @NonNull LinearLayout layoutWarningNumber,
      @NonNull LinearLayout llInputContact) {
    this.rootView = rootView;
    this.btnPlusMinus = btnPlusMinus;
    this.etRecipientName = etRecipientName;
    this.etRecipientPhone = etRecipientPhone;
    this.ivInputContact = ivInputContact;
    this.layoutWarningName = layoutWarningName;
    this.layoutWarningNumber = layoutWarningNumber;
    this.llInputContact = llInputContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftReceiverInputItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the row has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftReceiverInputItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that root is the row itself rather than parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.gift_receiver_input_item_new, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftReceiverInputItemNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is btn_plus_minus, et_recipient_name, et_recipient_phone, iv_input_contact,
    // layout_warning_name, layout_warning_number, ll_input_contact. For example, if only
    // ll_input_contact is absent, six lookups succeed and the message names ll_input_contact.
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

      id = R.id.iv_input_contact;
      ImageView ivInputContact = ViewBindings.findChildViewById(rootView, id);
      if (ivInputContact == null) {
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

      id = R.id.ll_input_contact;
      LinearLayout llInputContact = ViewBindings.findChildViewById(rootView, id);
      if (llInputContact == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // have passed.
      return new GiftReceiverInputItemNewBinding((LinearLayout) rootView, btnPlusMinus,
          etRecipientName, etRecipientPhone, ivInputContact, layoutWarningName, layoutWarningNumber,
          llInputContact);
    }
    // Reached only by break; id still holds the failed lookup's id and is resolved to its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
