/*
 * Inflates or wraps the dialog_title layout and gives typed access to its root LinearLayout, a
 * back ImageButton, a RecyclerView and four text views. inflate delegates to bind, which resolves
 * six IDs in order under the root and returns the holder only when all are found; otherwise it
 * throws with the resource name of the first missing one.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDialoigTitleBack;

  /**
   * bind only finds this list; it attaches no adapter or layout manager, so the caller must set
   * those.
   */
  @NonNull
  public final RecyclerView rvStamp;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSsbName;

  @NonNull
  public final TextView tvStampGoStore;

  @NonNull
  public final TextView tvStampOrder;

  private DialogTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDialoigTitleBack, @NonNull RecyclerView rvStamp,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvSsbName,
      @NonNull TextView tvStampGoStore, @NonNull TextView tvStampOrder) {
    this.rootView = rootView;
    this.btnDialoigTitleBack = btnDialoigTitleBack;
    this.rvStamp = rvStamp;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSsbName = tvSsbName;
    this.tvStampGoStore = tvStampGoStore;
    this.tvStampOrder = tvStampOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams from the root's layout attributes,
    // so the root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; attaching, when asked, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.dialog_title, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_dialoig_title_back;
      // If btn_dialoig_title_back is absent, id keeps that value and the throw below reports it
      // without checking the other five IDs.
      ImageButton btnDialoigTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDialoigTitleBack == null) {
        break missingId;
      }

      id = R.id.rv_stamp;
      RecyclerView rvStamp = ViewBindings.findChildViewById(rootView, id);
      if (rvStamp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_ssb_name;
      TextView tvSsbName = ViewBindings.findChildViewById(rootView, id);
      if (tvSsbName == null) {
        break missingId;
      }

      id = R.id.tv_stamp_go_store;
      TextView tvStampGoStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStampGoStore == null) {
        break missingId;
      }

      id = R.id.tv_stamp_order;
      TextView tvStampOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvStampOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new DialogTitleBinding((LinearLayout) rootView, btnDialoigTitleBack, rvStamp,
          tvDialogTitle, tvSsbName, tvStampGoStore, tvStampOrder);
    }
    // getResourceName turns the int ID back into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
