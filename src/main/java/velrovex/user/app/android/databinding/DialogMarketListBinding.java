/*
 * Holds typed references to a dialog layout with a LinearLayout root, one ImageView, a
 * RecyclerView and two ImageButtons. Either inflate overload builds the tree and calls bind. bind
 * resolves the four children by id in field order and throws naming the first missing one, so a
 * returned binding has every field set.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogMarketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, separate from the two ImageButton fields below.
   */
  @NonNull
  public final ImageView dCancel;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMarketList;

  /**
   * Both tvCancel and tvOk are ImageButtons, so no text can be set on them through these fields.
   */
  @NonNull
  public final ImageButton tvCancel;

  @NonNull
  public final ImageButton tvOk;

  private DialogMarketListBinding(@NonNull LinearLayout rootView, @NonNull ImageView dCancel,
      @NonNull RecyclerView rvMarketList, @NonNull ImageButton tvCancel,
      @NonNull ImageButton tvOk) {
    this.rootView = rootView;
    this.dCancel = dCancel;
    this.rvMarketList = rvMarketList;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so inflate returns the layout's root for bind rather than the parent.
    View root = inflater.inflate(R.layout.dialog_market_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order of lookups is d_cancel, rv_market_list, tv_cancel, tv_ok; only the first missing one
    // is reported.
    missingId: {
      id = R.id.d_cancel;
      ImageView dCancel = ViewBindings.findChildViewById(rootView, id);
      if (dCancel == null) {
        break missingId;
      }

      id = R.id.rv_market_list;
      RecyclerView rvMarketList = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ImageButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogMarketListBinding((LinearLayout) rootView, dCancel, rvMarketList, tvCancel,
          tvOk);
    }
    // Resolves the failed int id to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
