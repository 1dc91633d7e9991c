/*
 * Gathers typed references to the views of R.layout.layout_storeview_tab_setreview, whose root is
 * a LinearLayout, and hands them out as public final fields. inflate builds the tree and passes it
 * to bind. bind looks up each required id below the root in a fixed order and builds an instance
 * only when all of them are present. Because every field is filled by the private constructor from
 * bind's results, no field is ever null on a returned instance. Changing the layout means keeping
 * three places in step: the field list, the constructor parameters and the chain of lookups in
 * bind.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class LayoutStoreviewTabSetreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allReviewLinear;

  /**
   * bar1Star through bar5Star are separate fields, each with its own id and lookup. Adding or
   * removing a level means changing the field, the constructor parameter, the assignment and the
   * lookup for it.
   */
  @NonNull
  public final ProgressBar bar1Star;

  @NonNull
  public final ProgressBar bar2Star;

  @NonNull
  public final ProgressBar bar3Star;

  @NonNull
  public final ProgressBar bar4Star;

  @NonNull
  public final ProgressBar bar5Star;

  @NonNull
  public final LinearLayout btnStoreviewReviewWritereview;

  @NonNull
  public final ConstraintLayout clAverage;

  @NonNull
  public final ConstraintLayout clStarNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivShowInfo;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTitleImg;

  @NonNull
  public final LinearLayout llFilterReview;

  @NonNull
  public final LinearLayout llShowInfoMore;

  /**
   * Declared as a ConstraintLayout, so the view with this id in the XML must be one. A different
   * class fails with ClassCastException inside bind, not at compile time.
   */
  @NonNull
  public final ConstraintLayout llStoreviewReviewOwnerComment;

  @NonNull
  public final LinearLayout llStoreviewViewEmpty;

  @NonNull
  public final LinearLayout llViewEmpty;

  @NonNull
  public final LinearLayout reviewLayout;

  /**
   * Typed as NestedScrollView, not as a plain View, so callers can use its scrolling methods
   * directly.
   */
  @NonNull
  public final NestedScrollView reviewNestedScrollView;

  /**
   * Handed out already looked up but with nothing set on it. This binding sets no adapter or
   * layout manager, so the caller must provide both.
   */
  @NonNull
  public final RecyclerView rvStoreviewReview;

  /**
   * Typed as a Spinner so callers can attach an adapter and selection listener. bind checks only
   * that the view exists.
   */
  @NonNull
  public final Spinner spReviewType;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * tv1StarNum to tv5StarNum and tvStar1NumTxt to tvStar5NumTxt are two separate runs of five,
   * each with its own ids. They must not be swapped in the constructor call, because both runs are
   * TextView and the compiler cannot catch a mix-up.
   */
  @NonNull
  public final TextView tv1StarNum;

  @NonNull
  public final TextView tv2StarNum;

  @NonNull
  public final TextView tv3StarNum;

  @NonNull
  public final TextView tv4StarNum;

  @NonNull
  public final TextView tv5StarNum;

  @NonNull
  public final TextView tvAverageStar;

  @NonNull
  public final TextView tvAverageTxt;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvOnlyImg;

  @NonNull
  public final TextView tvReviewNum;

  @NonNull
  public final TextView tvShowInfo;

  @NonNull
  public final TextView tvStar1NumTxt;

  @NonNull
  public final TextView tvStar2NumTxt;

  @NonNull
  public final TextView tvStar3NumTxt;

  @NonNull
  public final TextView tvStar4NumTxt;

  @NonNull
  public final TextView tvStar5NumTxt;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvStoreviewReviewBossSpeakContents;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and bind has checked every argument for null. The long
   * positional list contains runs of the same type, such as many TextView and LinearLayout
   * arguments. Reordering a parameter without reordering the call in bind would silently store
   * views under the wrong field names.
   */
  private LayoutStoreviewTabSetreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allReviewLinear, @NonNull ProgressBar bar1Star,
      @NonNull ProgressBar bar2Star, @NonNull ProgressBar bar3Star, @NonNull ProgressBar bar4Star,
      @NonNull ProgressBar bar5Star, @NonNull LinearLayout btnStoreviewReviewWritereview,
      @NonNull ConstraintLayout clAverage, @NonNull ConstraintLayout clStarNum,
      @NonNull ImageView ivBack, @NonNull ImageView ivProfile, @NonNull ImageView ivShowInfo,
      @NonNull ImageView ivStar, @NonNull ImageView ivTitleImg,
      @NonNull LinearLayout llFilterReview, @NonNull LinearLayout llShowInfoMore,
      @NonNull ConstraintLayout llStoreviewReviewOwnerComment,
      @NonNull LinearLayout llStoreviewViewEmpty, @NonNull LinearLayout llViewEmpty,
      @NonNull LinearLayout reviewLayout, @NonNull NestedScrollView reviewNestedScrollView,
      @NonNull RecyclerView rvStoreviewReview, @NonNull Spinner spReviewType,
      @NonNull LinearLayout toolbar, @NonNull TextView tv1StarNum, @NonNull TextView tv2StarNum,
      @NonNull TextView tv3StarNum, @NonNull TextView tv4StarNum, @NonNull TextView tv5StarNum,
      @NonNull TextView tvAverageStar, @NonNull TextView tvAverageTxt,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvOnlyImg, @NonNull TextView tvReviewNum,
      @NonNull TextView tvShowInfo, @NonNull TextView tvStar1NumTxt,
      @NonNull TextView tvStar2NumTxt, @NonNull TextView tvStar3NumTxt,
      @NonNull TextView tvStar4NumTxt, @NonNull TextView tvStar5NumTxt,
      @NonNull TextView tvStoreTitle,
      @NonNull TextView tvStoreviewReviewBossSpeakContents, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allReviewLinear = allReviewLinear;
    this.bar1Star = bar1Star;
    this.bar2Star = bar2Star;
    this.bar3Star = bar3Star;
    this.bar4Star = bar4Star;
    this.bar5Star = bar5Star;
    this.btnStoreviewReviewWritereview = btnStoreviewReviewWritereview;
    this.clAverage = clAverage;
    this.clStarNum = clStarNum;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.ivShowInfo = ivShowInfo;
    this.ivStar = ivStar;
    this.ivTitleImg = ivTitleImg;
    this.llFilterReview = llFilterReview;
    this.llShowInfoMore = llShowInfoMore;
    this.llStoreviewReviewOwnerComment = llStoreviewReviewOwnerComment;
    this.llStoreviewViewEmpty = llStoreviewViewEmpty;
    this.llViewEmpty = llViewEmpty;
    this.reviewLayout = reviewLayout;
    this.reviewNestedScrollView = reviewNestedScrollView;
    this.rvStoreviewReview = rvStoreviewReview;
    this.spReviewType = spReviewType;
    this.toolbar = toolbar;
    this.tv1StarNum = tv1StarNum;
    this.tv2StarNum = tv2StarNum;
    this.tv3StarNum = tv3StarNum;
    this.tv4StarNum = tv4StarNum;
    this.tv5StarNum = tv5StarNum;
    this.tvAverageStar = tvAverageStar;
    this.tvAverageTxt = tvAverageTxt;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvOnlyImg = tvOnlyImg;
    this.tvReviewNum = tvReviewNum;
    this.tvShowInfo = tvShowInfo;
    this.tvStar1NumTxt = tvStar1NumTxt;
    this.tvStar2NumTxt = tvStar2NumTxt;
    this.tvStar3NumTxt = tvStar3NumTxt;
    this.tvStar4NumTxt = tvStar4NumTxt;
    this.tvStar5NumTxt = tvStar5NumTxt;
    this.tvStoreTitle = tvStoreTitle;
    this.tvStoreviewReviewBossSpeakContents = tvStoreviewReviewBossSpeakContents;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout bind received, narrowed from View by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreviewTabSetreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are dropped by
    // LayoutInflater. Prefer the three-argument overload when the view will live inside a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreviewTabSetreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // while the parent, if given, still shapes the layout parameters. Attaching afterwards with
    // addView keeps a handle on the root for bind. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_storeview_tab_setreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any already inflated tree, for example one from a different inflater. rootView must
   * be a LinearLayout whose descendants include every id looked up below. The first absent id in
   * this order decides which name the exception reports; later ids are not checked.
   */
  @NonNull
  public static LayoutStoreviewTabSetreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup starts from rootView's children, so an id carried only by the root itself would
      // not be found. The assignment to a typed local checks the view's class and throws
      // ClassCastException if the XML type differs.
      id = R.id.allReviewLinear;
      LinearLayout allReviewLinear = ViewBindings.findChildViewById(rootView, id);
      if (allReviewLinear == null) {
        break missingId;
      }

      // The five bar ids are checked in ascending order. If bar_2_star and bar_4_star were both
      // absent, the message would name bar_2_star.
      id = R.id.bar_1_star;
      ProgressBar bar1Star = ViewBindings.findChildViewById(rootView, id);
      if (bar1Star == null) {
        break missingId;
      }

      id = R.id.bar_2_star;
      ProgressBar bar2Star = ViewBindings.findChildViewById(rootView, id);
      if (bar2Star == null) {
        break missingId;
      }

      id = R.id.bar_3_star;
      ProgressBar bar3Star = ViewBindings.findChildViewById(rootView, id);
      if (bar3Star == null) {
        break missingId;
      }

      id = R.id.bar_4_star;
      ProgressBar bar4Star = ViewBindings.findChildViewById(rootView, id);
      if (bar4Star == null) {
        break missingId;
      }

      id = R.id.bar_5_star;
      ProgressBar bar5Star = ViewBindings.findChildViewById(rootView, id);
      if (bar5Star == null) {
        break missingId;
      }

      // Typed as a LinearLayout, not a Button, so any click handling has to be attached by the
      // caller. bind only confirms the view exists.
      id = R.id.btn_storeview_review_writereview;
      LinearLayout btnStoreviewReviewWritereview = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreviewReviewWritereview == null) {
        break missingId;
      }

      // Looked up like any other child. ConstraintLayout children inside a LinearLayout root are
      // found by the same search from the root's children.
      id = R.id.cl_average;
      ConstraintLayout clAverage = ViewBindings.findChildViewById(rootView, id);
      if (clAverage == null) {
        break missingId;
      }

      id = R.id.cl_star_num;
      ConstraintLayout clStarNum = ViewBindings.findChildViewById(rootView, id);
      if (clStarNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_show_info;
      ImageView ivShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInfo == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_title_img;
      ImageView ivTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImg == null) {
        break missingId;
      }

      id = R.id.ll_filter_review;
      LinearLayout llFilterReview = ViewBindings.findChildViewById(rootView, id);
      if (llFilterReview == null) {
        break missingId;
      }

      id = R.id.ll_show_info_more;
      LinearLayout llShowInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowInfoMore == null) {
        break missingId;
      }

      // Must be a ConstraintLayout in the XML, even though its neighbours here are LinearLayout.
      // The typed local is where a mismatch would surface.
      id = R.id.ll_storeview_review_owner_comment;
      ConstraintLayout llStoreviewReviewOwnerComment = ViewBindings.findChildViewById(rootView, id);
      if (llStoreviewReviewOwnerComment == null) {
        break missingId;
      }

      id = R.id.ll_storeview_view_empty;
      LinearLayout llStoreviewViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llStoreviewViewEmpty == null) {
        break missingId;
      }

      id = R.id.ll_view_empty;
      LinearLayout llViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llViewEmpty == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      // A view nested inside this scroll view is still found, because findChildViewById searches
      // through each child's whole subtree, not only direct children.
      id = R.id.reviewNestedScrollView;
      NestedScrollView reviewNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (reviewNestedScrollView == null) {
        break missingId;
      }

      // Only existence and type are checked. Adapter, layout manager and item content are all left
      // to the caller.
      id = R.id.rv_storeview_review;
      RecyclerView rvStoreviewReview = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreviewReview == null) {
        break missingId;
      }

      // A missing or differently typed sp_review_type stops the binding here, so later lookups
      // such as toolbar are never reached.
      id = R.id.sp_review_type;
      Spinner spReviewType = ViewBindings.findChildViewById(rootView, id);
      if (spReviewType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Starts the tv_N_star_num run, looked up from 1 to 5. The tv_star_N_num_txt run is separate
      // and is looked up later.
      id = R.id.tv_1_star_num;
      TextView tv1StarNum = ViewBindings.findChildViewById(rootView, id);
      if (tv1StarNum == null) {
        break missingId;
      }

      id = R.id.tv_2_star_num;
      TextView tv2StarNum = ViewBindings.findChildViewById(rootView, id);
      if (tv2StarNum == null) {
        break missingId;
      }

      id = R.id.tv_3_star_num;
      TextView tv3StarNum = ViewBindings.findChildViewById(rootView, id);
      if (tv3StarNum == null) {
        break missingId;
      }

      id = R.id.tv_4_star_num;
      TextView tv4StarNum = ViewBindings.findChildViewById(rootView, id);
      if (tv4StarNum == null) {
        break missingId;
      }

      id = R.id.tv_5_star_num;
      TextView tv5StarNum = ViewBindings.findChildViewById(rootView, id);
      if (tv5StarNum == null) {
        break missingId;
      }

      id = R.id.tv_average_star;
      TextView tvAverageStar = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStar == null) {
        break missingId;
      }

      id = R.id.tv_average_txt;
      TextView tvAverageTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTxt == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_only_img;
      TextView tvOnlyImg = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyImg == null) {
        break missingId;
      }

      id = R.id.tv_review_num;
      TextView tvReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInfo == null) {
        break missingId;
      }

      // Second run of five star TextViews, ids tv_star_1_num_txt to tv_star_5_num_txt. Kept apart
      // from tv_N_star_num, and each must be present on its own.
      id = R.id.tv_star_1_num_txt;
      TextView tvStar1NumTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStar1NumTxt == null) {
        break missingId;
      }

      id = R.id.tv_star_2_num_txt;
      TextView tvStar2NumTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStar2NumTxt == null) {
        break missingId;
      }

      id = R.id.tv_star_3_num_txt;
      TextView tvStar3NumTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStar3NumTxt == null) {
        break missingId;
      }

      id = R.id.tv_star_4_num_txt;
      TextView tvStar4NumTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStar4NumTxt == null) {
        break missingId;
      }

      id = R.id.tv_star_5_num_txt;
      TextView tvStar5NumTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStar5NumTxt == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_storeview_review_boss_speak_contents;
      TextView tvStoreviewReviewBossSpeakContents = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewReviewBossSpeakContents == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id above resolved to a view of the
      // declared type.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of the wrong
      // class throws ClassCastException only once every child has been found. The argument order
      // must mirror the constructor's parameter list exactly.
      return new LayoutStoreviewTabSetreviewBinding((LinearLayout) rootView, allReviewLinear,
          bar1Star, bar2Star, bar3Star, bar4Star, bar5Star, btnStoreviewReviewWritereview,
          clAverage, clStarNum, ivBack, ivProfile, ivShowInfo, ivStar, ivTitleImg, llFilterReview,
          llShowInfoMore, llStoreviewReviewOwnerComment, llStoreviewViewEmpty, llViewEmpty,
          reviewLayout, reviewNestedScrollView, rvStoreviewReview, spReviewType, toolbar, tv1StarNum,
          tv2StarNum, tv3StarNum, tv4StarNum, tv5StarNum, tvAverageStar, tvAverageTxt,
          tvEmptyTitle, tvOnlyImg, tvReviewNum, tvShowInfo, tvStar1NumTxt, tvStar2NumTxt,
          tvStar3NumTxt, tvStar4NumTxt, tvStar5NumTxt, tvStoreTitle,
          tvStoreviewReviewBossSpeakContents, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // the package:type/entry form, so a missing tv_review_num yields a message ending in
    // :id/tv_review_num. The NullPointerException replaces a null that would otherwise fail later
    // at some distant use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
