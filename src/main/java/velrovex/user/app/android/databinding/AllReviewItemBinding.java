/*
 * Wraps the views of the all_review_item layout so callers reach them as typed fields instead of
 * repeated id lookups. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated row to bind directly. bind looks up each
 * required child by id in a fixed order and throws on the first one it cannot find. A binding
 * object therefore exists only when every field holds a view. Fields are final and set once in the
 * private constructor.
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

public final class AllReviewItemBinding implements ViewBinding {
  /**
   * Top view of the layout. It is the same object that getRoot returns and that llReviewall holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReviewImg1;

  @NonNull
  public final ImageView ivReviewImg2;

  @NonNull
  public final ImageView ivReviewScore1;

  @NonNull
  public final ImageView ivReviewScore2;

  @NonNull
  public final ImageView ivReviewScore3;

  @NonNull
  public final ImageView ivReviewScore4;

  @NonNull
  public final ImageView ivReviewScore5;

  @NonNull
  public final ImageView ivUrerProflie;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot() refer to one
   * object.
   */
  @NonNull
  public final LinearLayout llReviewall;

  @NonNull
  public final TextView tvReviewContents;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvUrerName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AllReviewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReviewImg1,
      @NonNull ImageView ivReviewImg2, @NonNull ImageView ivReviewScore1,
      @NonNull ImageView ivReviewScore2, @NonNull ImageView ivReviewScore3,
      @NonNull ImageView ivReviewScore4, @NonNull ImageView ivReviewScore5,
      @NonNull ImageView ivUrerProflie, @NonNull LinearLayout llReviewall,
      @NonNull TextView tvReviewContents, @NonNull TextView tvReviewDate,
      @NonNull TextView tvStoreName, @NonNull TextView tvUrerName) {
    this.rootView = rootView;
    this.ivReviewImg1 = ivReviewImg1;
    this.ivReviewImg2 = ivReviewImg2;
    this.ivReviewScore1 = ivReviewScore1;
    this.ivReviewScore2 = ivReviewScore2;
    this.ivReviewScore3 = ivReviewScore3;
    this.ivReviewScore4 = ivReviewScore4;
    this.ivReviewScore5 = ivReviewScore5;
    this.ivUrerProflie = ivUrerProflie;
    this.llReviewall = llReviewall;
    this.tvReviewContents = tvReviewContents;
    this.tvReviewDate = tvReviewDate;
    this.tvStoreName = tvStoreName;
    this.tvUrerName = tvUrerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching false lets the inflater build layout params for the
    // root from parent, while attaching stays under this method's control below.
    View root = inflater.inflate(R.layout.all_review_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id; only a
    // full pass reaches the return inside it.
    missingId: {
      id = R.id.iv_review_img1;
      // Searches the views below rootView, so a view with this id elsewhere in the window is not
      // found.
      ImageView ivReviewImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImg1 == null) {
        break missingId;
      }

      id = R.id.iv_review_img2;
      ImageView ivReviewImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImg2 == null) {
        break missingId;
      }

      id = R.id.iv_review_score1;
      ImageView ivReviewScore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewScore1 == null) {
        break missingId;
      }

      id = R.id.iv_review_score2;
      ImageView ivReviewScore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewScore2 == null) {
        break missingId;
      }

      id = R.id.iv_review_score3;
      ImageView ivReviewScore3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewScore3 == null) {
        break missingId;
      }

      id = R.id.iv_review_score4;
      ImageView ivReviewScore4 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewScore4 == null) {
        break missingId;
      }

      id = R.id.iv_review_score5;
      ImageView ivReviewScore5 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewScore5 == null) {
        break missingId;
      }

      id = R.id.iv_urer_proflie;
      ImageView ivUrerProflie = ViewBindings.findChildViewById(rootView, id);
      if (ivUrerProflie == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is not a LinearLayout this throws ClassCastException
      // rather than the missing-view error, and only after the eight image lookups above have
      // succeeded.
      LinearLayout llReviewall = (LinearLayout) rootView;

      id = R.id.tv_review_contents;
      TextView tvReviewContents = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContents == null) {
        break missingId;
      }

      id = R.id.tv_review_date;
      TextView tvReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_urer_name;
      TextView tvUrerName = ViewBindings.findChildViewById(rootView, id);
      if (tvUrerName == null) {
        break missingId;
      }

      return new AllReviewItemBinding((LinearLayout) rootView, ivReviewImg1, ivReviewImg2,
          ivReviewScore1, ivReviewScore2, ivReviewScore3, ivReviewScore4, ivReviewScore5,
          ivUrerProflie, llReviewall, tvReviewContents, tvReviewDate, tvStoreName, tvUrerName);
    }
    // Reached only after a break. For example, if tv_review_date is absent, id is
    // R.id.tv_review_date and getResourceName gives a name in the form package:id/tv_review_date
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
