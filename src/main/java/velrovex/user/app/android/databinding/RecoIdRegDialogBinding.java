/*
 * Binds the reco_id_reg_dialog layout, a LinearLayout root holding a TextView, an EditText and an
 * AutofitTextView from the me.grantland.widget library. inflate builds the view tree and passes
 * its root to bind. bind fills the three final fields, or throws when one child cannot be found.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.R;

public final class RecoIdRegDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRecoInput;

  @NonNull
  public final EditText etRecoId;

  @NonNull
  public final AutofitTextView tvContents;

  private RecoIdRegDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRecoInput,
      @NonNull EditText etRecoId, @NonNull AutofitTextView tvContents) {
    // The constructor is private, so instances come only from bind after all three children were
    // found. Each reference is stored once and never reassigned.
    this.rootView = rootView;
    this.btnRecoInput = btnRecoInput;
    this.etRecoId = etRecoId;
    this.tvContents = tvContents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoIdRegDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoIdRegDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reco_id_reg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoIdRegDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_reco_input;
      // ViewBindings.findChildViewById returns null when no view with this id sits under rootView,
      // and that null is what triggers the break.
      TextView btnRecoInput = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoInput == null) {
        break missingId;
      }

      id = R.id.et_reco_id;
      EditText etRecoId = ViewBindings.findChildViewById(rootView, id);
      if (etRecoId == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      // The variable's declared type decides what the found view is cast to. A view with this id
      // that is not an AutofitTextView throws ClassCastException here rather than producing null.
      AutofitTextView tvContents = ViewBindings.findChildViewById(rootView, id);
      if (tvContents == null) {
        break missingId;
      }

      return new RecoIdRegDialogBinding((LinearLayout) rootView, btnRecoInput, etRecoId,
          tvContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
