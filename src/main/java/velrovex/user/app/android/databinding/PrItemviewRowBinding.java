/*
 * Wraps the views of the pr_itemview_row layout, a LinearLayout root holding one ImageView and
 * four TextViews, in final typed fields. Both inflate methods end in bind, and bind can also take
 * a root that was inflated elsewhere. bind is the only caller of the private constructor, so a
 * returned binding always has every field set.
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

public final class PrItemviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrImg;

  @NonNull
  public final TextView tvLastLine;

  @NonNull
  public final TextView tvPrContents;

  @NonNull
  public final TextView tvPrDate;

  @NonNull
  public final TextView tvPrTitle;

  private PrItemviewRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPrImg,
      @NonNull TextView tvLastLine, @NonNull TextView tvPrContents, @NonNull TextView tvPrDate,
      @NonNull TextView tvPrTitle) {
    this.rootView = rootView;
    this.ivPrImg = ivPrImg;
    this.tvLastLine = tvLastLine;
    this.tvPrContents = tvPrContents;
    this.tvPrDate = tvPrDate;
    this.tvPrTitle = tvPrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrItemviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrItemviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent only supplies layout parameters for the
    // new root, and the root itself, not the parent, is what gets bound below.
    View root = inflater.inflate(R.layout.pr_itemview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrItemviewRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its resource id into id before searching, so after a break id still names
    // the view that failed. For example, if tv_pr_date is absent, the first three lookups succeed,
    // id becomes R.id.tv_pr_date, and the exception below reports that name.
    missingId: {
      id = R.id.iv_pr_img;
      ImageView ivPrImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrImg == null) {
        break missingId;
      }

      id = R.id.tv_last_line;
      TextView tvLastLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLine == null) {
        break missingId;
      }

      id = R.id.tv_pr_contents;
      TextView tvPrContents = ViewBindings.findChildViewById(rootView, id);
      if (tvPrContents == null) {
        break missingId;
      }

      id = R.id.tv_pr_date;
      TextView tvPrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrDate == null) {
        break missingId;
      }

      id = R.id.tv_pr_title;
      TextView tvPrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrTitle == null) {
        break missingId;
      }

      return new PrItemviewRowBinding((LinearLayout) rootView, ivPrImg, tvLastLine, tvPrContents,
          tvPrDate, tvPrTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
