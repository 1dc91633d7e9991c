/*
 * Binds the fragment_reviewview layout to typed references, so callers can reach its review views
 * without calling findViewById themselves. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up nineteen child views by id in a fixed order and stops at the
 * first one that is absent. The private constructor runs only when every lookup succeeds, so each
 * field of a returned instance refers to a view that was found. A missing view ends binding with a
 * NullPointerException that names the resource id, instead of producing a partly filled object.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.FlowLayout;

public final class FragmentReviewviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and assigned once by the constructor, so a binding points at
   * the same views for its whole life.
   */
  @NonNull
  public final TextView btnReviewviewDelete;

  @NonNull
  public final TextView btnReviewviewModify;

  @NonNull
  public final ConstraintLayout clReview;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView ivMarketImg;

  @NonNull
  public final ImageView ivReviewviewImage1;

  @NonNull
  public final ImageView ivReviewviewImage2;

  @NonNull
  public final ImageView ivReviewviewImage3;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llGroupImg;

  @NonNull
  public final LinearLayout llMenuList;

  @NonNull
  public final LinearLayout reviewAnswerLayout;

  @NonNull
  public final TextView tvAnswerRegdate;

  @NonNull
  public final TextView tvReviewviewAnswer;

  @NonNull
  public final TextView tvReviewviewContents;

  @NonNull
  public final TextView tvReviewviewRegdate;

  @NonNull
  public final TextView tvReviewviewTitle;

  @NonNull
  public final TextView tvStar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores references.
   */
  private FragmentReviewviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReviewviewDelete, @NonNull TextView btnReviewviewModify,
      @NonNull ConstraintLayout clReview, @NonNull FlowLayout flowLayout,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ImageView ivMarketImg,
      @NonNull ImageView ivReviewviewImage1, @NonNull ImageView ivReviewviewImage2,
      @NonNull ImageView ivReviewviewImage3, @NonNull ImageView ivStar,
      @NonNull LinearLayout llGroupImg, @NonNull LinearLayout llMenuList,
      @NonNull LinearLayout reviewAnswerLayout, @NonNull TextView tvAnswerRegdate,
      @NonNull TextView tvReviewviewAnswer, @NonNull TextView tvReviewviewContents,
      @NonNull TextView tvReviewviewRegdate, @NonNull TextView tvReviewviewTitle,
      @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.btnReviewviewDelete = btnReviewviewDelete;
    this.btnReviewviewModify = btnReviewviewModify;
    this.clReview = clReview;
    this.flowLayout = flowLayout;
    this.horizontalScroll = horizontalScroll;
    this.ivMarketImg = ivMarketImg;
    this.ivReviewviewImage1 = ivReviewviewImage1;
    this.ivReviewviewImage2 = ivReviewviewImage2;
    this.ivReviewviewImage3 = ivReviewviewImage3;
    this.ivStar = ivStar;
    this.llGroupImg = llGroupImg;
    this.llMenuList = llMenuList;
    this.reviewAnswerLayout = reviewAnswerLayout;
    this.tvAnswerRegdate = tvAnswerRegdate;
    this.tvReviewviewAnswer = tvReviewviewAnswer;
    this.tvReviewviewContents = tvReviewviewContents;
    this.tvReviewviewRegdate = tvReviewviewRegdate;
    this.tvReviewviewTitle = tvReviewviewTitle;
    this.tvStar = tvStar;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to derive layout params
   * for the root.
   */
  @NonNull
  public static FragmentReviewviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the layout's own root and not
   * the parent. A non-null parent still lets the inflater build matching layout params, and
   * attachment, when requested, happens by hand in the next step.
   */
  @NonNull
  public static FragmentReviewviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reviewview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws only after the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, whether it came from inflate or from an
   * existing hierarchy.
   */
  @NonNull
  public static FragmentReviewviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Every success path returns from inside this labeled block, so reaching the code after it
    // means a lookup failed and id still holds the failing value.
    missingId: {
      // Lookup order decides which id is reported. If both iv_star and tv_star are absent, id
      // holds R.id.iv_star at the break, because that check comes first.
      id = R.id.btn_reviewview_delete;
      TextView btnReviewviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewviewDelete == null) {
        break missingId;
      }

      id = R.id.btn_reviewview_modify;
      TextView btnReviewviewModify = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewviewModify == null) {
        break missingId;
      }

      id = R.id.cl_review;
      ConstraintLayout clReview = ViewBindings.findChildViewById(rootView, id);
      if (clReview == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.iv_market_img;
      ImageView ivMarketImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketImg == null) {
        break missingId;
      }

      id = R.id.iv_reviewview_image1;
      ImageView ivReviewviewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewviewImage1 == null) {
        break missingId;
      }

      id = R.id.iv_reviewview_image2;
      ImageView ivReviewviewImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewviewImage2 == null) {
        break missingId;
      }

      id = R.id.iv_reviewview_image3;
      ImageView ivReviewviewImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewviewImage3 == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_group_img;
      LinearLayout llGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (llGroupImg == null) {
        break missingId;
      }

      id = R.id.ll_menu_list;
      LinearLayout llMenuList = ViewBindings.findChildViewById(rootView, id);
      if (llMenuList == null) {
        break missingId;
      }

      id = R.id.review_answer_layout;
      LinearLayout reviewAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnswerLayout == null) {
        break missingId;
      }

      id = R.id.tv_answer_regdate;
      TextView tvAnswerRegdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerRegdate == null) {
        break missingId;
      }

      id = R.id.tv_reviewview_answer;
      TextView tvReviewviewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewviewAnswer == null) {
        break missingId;
      }

      id = R.id.tv_reviewview_contents;
      TextView tvReviewviewContents = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewviewContents == null) {
        break missingId;
      }

      id = R.id.tv_reviewview_regdate;
      TextView tvReviewviewRegdate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewviewRegdate == null) {
        break missingId;
      }

      id = R.id.tv_reviewview_title;
      TextView tvReviewviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentReviewviewBinding((LinearLayout) rootView, btnReviewviewDelete,
          btnReviewviewModify, clReview, flowLayout, horizontalScroll, ivMarketImg,
          ivReviewviewImage1, ivReviewviewImage2, ivReviewviewImage3, ivStar, llGroupImg,
          llMenuList, reviewAnswerLayout, tvAnswerRegdate, tvReviewviewAnswer,
          tvReviewviewContents, tvReviewviewRegdate, tvReviewviewTitle, tvStar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
