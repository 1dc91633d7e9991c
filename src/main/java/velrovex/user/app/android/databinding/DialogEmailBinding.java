/*
 * Binds the dialog_email layout, a LinearLayout root holding a cancel icon, two TextViews and an
 * EditText, into public final fields. Inflating here and binding an existing root both end in
 * bind, which returns a binding only when all four views are found.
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

public final class DialogEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEmailCancel;

  @NonNull
  public final TextView dEmailCancel;

  @NonNull
  public final TextView dEmailOk;

  @NonNull
  public final EditText dEtEmail;

  private DialogEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEmailCancel,
      @NonNull TextView dEmailCancel, @NonNull TextView dEmailOk, @NonNull EditText dEtEmail) {
    this.rootView = rootView;
    this.btnEmailCancel = btnEmailCancel;
    this.dEmailCancel = dEmailCancel;
    this.dEmailOk = dEmailOk;
    this.dEtEmail = dEtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is always this layout's root.
    View root = inflater.inflate(R.layout.dialog_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked order is btn_email_cancel, d_email_cancel, d_email_ok, d_et_email; the first one
    // missing is the one reported.
    missingId: {
      id = R.id.btn_email_cancel;
      ImageView btnEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailCancel == null) {
        break missingId;
      }

      id = R.id.d_email_cancel;
      TextView dEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (dEmailCancel == null) {
        break missingId;
      }

      id = R.id.d_email_ok;
      TextView dEmailOk = ViewBindings.findChildViewById(rootView, id);
      if (dEmailOk == null) {
        break missingId;
      }

      id = R.id.d_et_email;
      // If a view with d_et_email exists but is not an EditText, the generic result throws
      // ClassCastException on this assignment instead of reaching the null check.
      EditText dEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (dEtEmail == null) {
        break missingId;
      }

      return new DialogEmailBinding((LinearLayout) rootView, btnEmailCancel, dEmailCancel, dEmailOk,
          dEtEmail);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
