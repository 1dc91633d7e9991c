/*
 * Binds the dialog_delivery_change layout, a LinearLayout root with five TextViews, into public
 * final fields. Callers either inflate the layout here or pass an existing root to bind. Both
 * paths run the same ordered lookups, and an instance exists only when all five views were found.
 * getRoot returns the root for placing on screen, while the fields give direct access to each text
 * view.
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

/**
 * Holds only references found under rootView; the private constructor stores them without further
 * checks, relying on bind to have rejected nulls.
 */
public final class DialogDeliveryChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dDeliveryChangeCancel;

  @NonNull
  public final TextView dDeliveryChangeOk;

  @NonNull
  public final TextView tvDeliveryChangeNew;

  @NonNull
  public final TextView tvDeliveryChangeOld;

  @NonNull
  public final TextView tvDeliveryChangeTitle;

  private DialogDeliveryChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dDeliveryChangeCancel, @NonNull TextView dDeliveryChangeOk,
      @NonNull TextView tvDeliveryChangeNew, @NonNull TextView tvDeliveryChangeOld,
      @NonNull TextView tvDeliveryChangeTitle) {
    this.rootView = rootView;
    this.dDeliveryChangeCancel = dDeliveryChangeCancel;
    this.dDeliveryChangeOk = dDeliveryChangeOk;
    this.tvDeliveryChangeNew = tvDeliveryChangeNew;
    this.tvDeliveryChangeOld = tvDeliveryChangeOld;
    this.tvDeliveryChangeTitle = tvDeliveryChangeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is avoided because it would return parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_delivery_change, parent, false);
    if (attachToParent) {
      // Manual attach; throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is cancel, ok, new, old, title; with both tv_delivery_change_old and the title
    // missing, the message names tv_delivery_change_old.
    missingId: {
      id = R.id.d_delivery_change_cancel;
      TextView dDeliveryChangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (dDeliveryChangeCancel == null) {
        break missingId;
      }

      id = R.id.d_delivery_change_ok;
      TextView dDeliveryChangeOk = ViewBindings.findChildViewById(rootView, id);
      if (dDeliveryChangeOk == null) {
        break missingId;
      }

      id = R.id.tv_delivery_change_new;
      TextView tvDeliveryChangeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryChangeNew == null) {
        break missingId;
      }

      id = R.id.tv_delivery_change_old;
      TextView tvDeliveryChangeOld = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryChangeOld == null) {
        break missingId;
      }

      id = R.id.tv_delivery_change_title;
      TextView tvDeliveryChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryChangeTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new DialogDeliveryChangeBinding((LinearLayout) rootView, dDeliveryChangeCancel,
          dDeliveryChangeOk, tvDeliveryChangeNew, tvDeliveryChangeOld, tvDeliveryChangeTitle);
    }
    // Uses the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
