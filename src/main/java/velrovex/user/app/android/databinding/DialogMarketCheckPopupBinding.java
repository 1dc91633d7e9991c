/*
 * Holds typed references to a dialog layout whose root is a LinearLayout and to five of its
 * children: one ImageView and four TextViews. inflate builds the tree, and bind resolves each id
 * in field order. bind returns a holder only when all five exist and otherwise throws with the
 * first missing name.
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

/**
 * Instances exist only through bind, so all five child fields are non-null.
 */
public final class DialogMarketCheckPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, unlike the four TextView fields, so TextView methods such as setText
   * cannot be called through it.
   */
  @NonNull
  public final ImageView tvDialogCheckPopupCancel1;

  @NonNull
  public final TextView tvDialogCheckPopupCancel2;

  @NonNull
  public final TextView tvDialogCheckPopupMsg;

  @NonNull
  public final TextView tvDialogCheckPopupOk;

  @NonNull
  public final TextView tvDialogCheckPopupTitle;

  private DialogMarketCheckPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvDialogCheckPopupCancel1, @NonNull TextView tvDialogCheckPopupCancel2,
      @NonNull TextView tvDialogCheckPopupMsg, @NonNull TextView tvDialogCheckPopupOk,
      @NonNull TextView tvDialogCheckPopupTitle) {
    this.rootView = rootView;
    this.tvDialogCheckPopupCancel1 = tvDialogCheckPopupCancel1;
    this.tvDialogCheckPopupCancel2 = tvDialogCheckPopupCancel2;
    this.tvDialogCheckPopupMsg = tvDialogCheckPopupMsg;
    this.tvDialogCheckPopupOk = tvDialogCheckPopupOk;
    this.tvDialogCheckPopupTitle = tvDialogCheckPopupTitle;
  }

  /**
   * Returns the same object bind received, with its type narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root comes back
   * detached.
   */
  @NonNull
  public static DialogMarketCheckPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketCheckPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the returned view is the layout's root, not the parent; attaching,
    // when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_market_check_popup, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketCheckPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // cancel1 is looked up first and title last; when several are missing, only the first in this
    // order appears in the message.
    missingId: {
      id = R.id.tv_dialog_check_popup_cancel1;
      ImageView tvDialogCheckPopupCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCheckPopupCancel1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_check_popup_cancel2;
      TextView tvDialogCheckPopupCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCheckPopupCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_check_popup_msg;
      TextView tvDialogCheckPopupMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCheckPopupMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_check_popup_ok;
      TextView tvDialogCheckPopupOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCheckPopupOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_check_popup_title;
      TextView tvDialogCheckPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCheckPopupTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout whose root is another view type fails here
      // with ClassCastException.
      return new DialogMarketCheckPopupBinding((LinearLayout) rootView, tvDialogCheckPopupCancel1,
          tvDialogCheckPopupCancel2, tvDialogCheckPopupMsg, tvDialogCheckPopupOk,
          tvDialogCheckPopupTitle);
    }
    // Gives a readable name such as "velrovex.user.app.android:id/tv_dialog_check_popup_ok" instead
    // of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout without any of these five ids never produces a holder
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
