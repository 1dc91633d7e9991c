/*
 * Inflates or wraps the dialog_report_ban layout and holds typed references to its root
 * LinearLayout, a close image and two text views. Both inflate overloads end in bind, which looks
 * up each child by ID in a fixed order and either builds the holder or throws naming the first
 * absent view, so a holder never carries a null field.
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

public final class DialogReportBanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvReviewBan;

  @NonNull
  public final TextView tvReviewReport;

  private DialogReportBanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvReviewBan, @NonNull TextView tvReviewReport) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvReviewBan = tvReviewBan;
    this.tvReviewReport = tvReviewReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the inflated root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.dialog_report_ban, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBanBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_review_ban;
      TextView tvReviewBan = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewBan == null) {
        break missingId;
      }

      id = R.id.tv_review_report;
      TextView tvReviewReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewReport == null) {
        break missingId;
      }

      return new DialogReportBanBinding((LinearLayout) rootView, ivClose, tvReviewBan,
          tvReviewReport);
    }
    // For example, with iv_close absent the message reads "Missing required view with ID:
    // velrovex.user.app.android:id/iv_close", and the two later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
