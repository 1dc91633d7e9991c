/*
 * Keeps typed references to one inflated layout's LinearLayout root and its two required children.
 * The one-argument inflate delegates with no parent. The three-argument form inflates unattached,
 * adds the root to parent only when asked, and passes it to bind. bind looks the children up by id
 * in a fixed order and builds the binding only if every lookup succeeds; otherwise it throws,
 * naming the first id it could not find.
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
 * Binds gift_list_empty_item: the image and message shown when a gift list is empty.
 */
public final class GiftListEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftEmpty;

  @NonNull
  public final TextView tvEmpty;

  private GiftListEmptyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftEmpty,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivGiftEmpty = ivGiftEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftListEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps attachment explicit. A
    // true attachToParent therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.gift_list_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListEmptyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so a single throw below covers both children.
    missingId: {
      id = R.id.iv_gift_empty;
      ImageView ivGiftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GiftListEmptyItemBinding((LinearLayout) rootView, ivGiftEmpty, tvEmpty);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
