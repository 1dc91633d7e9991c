/*
 * Binds the dialog_check_name_birth layout, whose root is a LinearLayout, to four child views held
 * in public final fields. Either inflate overload builds the view tree and passes its root to
 * bind, which returns an instance only when every view is found and throws otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogCheckNameBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnInfoCancel;

  @NonNull
  public final TextView btnInfoOk;

  @NonNull
  public final TextView tvBitth;

  @NonNull
  public final TextView tvName;

  private DialogCheckNameBirthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnInfoCancel, @NonNull TextView btnInfoOk, @NonNull TextView tvBitth,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnInfoCancel = btnInfoCancel;
    this.btnInfoOk = btnInfoOk;
    this.tvBitth = tvBitth;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckNameBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent is given, so the caller decides where the returned root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckNameBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is this layout's root, not parent; attaching,
    // when asked, is done just below.
    View root = inflater.inflate(R.layout.dialog_check_name_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckNameBirthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btn_info_cancel is checked first, so a root whose descendants hold none of these ids reports
    // btn_info_cancel.
    missingId: {
      id = R.id.btn_info_cancel;
      ImageView btnInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoCancel == null) {
        break missingId;
      }

      id = R.id.btn_info_ok;
      TextView btnInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoOk == null) {
        break missingId;
      }

      id = R.id.tv_bitth;
      TextView tvBitth = ViewBindings.findChildViewById(rootView, id);
      if (tvBitth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookups but throws ClassCastException at this
      // cast.
      return new DialogCheckNameBirthBinding((LinearLayout) rootView, btnInfoCancel, btnInfoOk,
          tvBitth, tvName);
    }
    // id still holds the value set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
