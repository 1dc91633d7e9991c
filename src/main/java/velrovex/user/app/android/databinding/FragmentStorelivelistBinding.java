/*
 * Inflates the fragment_storelivelist layout and keeps typed references to its LinearLayout root
 * and 34 child views, so callers use fields instead of repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind finds each child by id, checks that it exists, and
 * only then calls the private constructor; it can also be called directly on a tree inflated
 * elsewhere. Every field is final and set once, so a binding stays tied to one view tree for its
 * whole life. A missing child stops binding with a NullPointerException that names its id, so a
 * layout edit that drops or renames a view fails at bind time instead of later.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import velrovex.user.app.android.R;

public final class FragmentStorelivelistBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns it, and a root of any
   * other class makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBasicFilter;

  @NonNull
  public final TextView btnEvent;

  /**
   * This is a FrameLayout, while the other btn fields are LinearLayout or TextView. bind assigns
   * the found view to this declared type, so the btn_filter widget in the layout must stay a
   * FrameLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnFilter;

  @NonNull
  public final LinearLayout btnHeartFilter;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final LinearLayout btnMyfavoriteFilter;

  @NonNull
  public final LinearLayout btnOrderFilter;

  @NonNull
  public final LinearLayout btnReviewFilter;

  @NonNull
  public final LinearLayout btnScoreFilter;

  @NonNull
  public final TextView btnStorefilter;

  @NonNull
  public final TextView btnStyle;

  /**
   * The six iv fields and seven tv fields are separate views, each looked up by its own id. bind
   * does not link them to the btn containers, so any pairing between them exists only in the
   * layout and in callers.
   */
  @NonNull
  public final ImageView ivBasicFilter;

  @NonNull
  public final ImageView ivHeartFilter;

  @NonNull
  public final ImageView ivMyfavoriteFilter;

  @NonNull
  public final ImageView ivOrderFilter;

  @NonNull
  public final ImageView ivReviewFilter;

  @NonNull
  public final ImageView ivScoreFilter;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterBg;

  @NonNull
  public final LinearLayout llFilterReview;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llStoreSearch;

  @NonNull
  public final LinearLayout llStorefilter;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final Spinner spReviewType;

  @NonNull
  public final TextView tvBasicFilter;

  @NonNull
  public final TextView tvHeartFilter;

  @NonNull
  public final TextView tvMyfavoriteFilter;

  @NonNull
  public final TextView tvOnlyImg;

  @NonNull
  public final TextView tvOrderFilter;

  @NonNull
  public final TextView tvReviewFilter;

  @NonNull
  public final TextView tvScoreFilter;

  /**
   * This is the androidx.viewpager ViewPager class, so the vp_store widget in the layout must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ViewPager vpStore;

  private FragmentStorelivelistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBasicFilter, @NonNull TextView btnEvent,
      @NonNull FrameLayout btnFilter, @NonNull LinearLayout btnHeartFilter,
      @NonNull TextView btnHome, @NonNull LinearLayout btnMyfavoriteFilter,
      @NonNull LinearLayout btnOrderFilter, @NonNull LinearLayout btnReviewFilter,
      @NonNull LinearLayout btnScoreFilter, @NonNull TextView btnStorefilter,
      @NonNull TextView btnStyle, @NonNull ImageView ivBasicFilter, @NonNull ImageView ivHeartFilter,
      @NonNull ImageView ivMyfavoriteFilter, @NonNull ImageView ivOrderFilter,
      @NonNull ImageView ivReviewFilter, @NonNull ImageView ivScoreFilter,
      @NonNull LinearLayout llEvent, @NonNull LinearLayout llFilter, @NonNull LinearLayout llFilterBg,
      @NonNull LinearLayout llFilterReview, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llStoreSearch, @NonNull LinearLayout llStorefilter,
      @NonNull LinearLayout llStyle, @NonNull Spinner spReviewType, @NonNull TextView tvBasicFilter,
      @NonNull TextView tvHeartFilter, @NonNull TextView tvMyfavoriteFilter,
      @NonNull TextView tvOnlyImg, @NonNull TextView tvOrderFilter, @NonNull TextView tvReviewFilter,
      @NonNull TextView tvScoreFilter, @NonNull ViewPager vpStore) {
    this.rootView = rootView;
    this.btnBasicFilter = btnBasicFilter;
    this.btnEvent = btnEvent;
    this.btnFilter = btnFilter;
    this.btnHeartFilter = btnHeartFilter;
    this.btnHome = btnHome;
    this.btnMyfavoriteFilter = btnMyfavoriteFilter;
    this.btnOrderFilter = btnOrderFilter;
    this.btnReviewFilter = btnReviewFilter;
    this.btnScoreFilter = btnScoreFilter;
    this.btnStorefilter = btnStorefilter;
    this.btnStyle = btnStyle;
    this.ivBasicFilter = ivBasicFilter;
    this.ivHeartFilter = ivHeartFilter;
    this.ivMyfavoriteFilter = ivMyfavoriteFilter;
    this.ivOrderFilter = ivOrderFilter;
    this.ivReviewFilter = ivReviewFilter;
    this.ivScoreFilter = ivScoreFilter;
    this.llEvent = llEvent;
    this.llFilter = llFilter;
    this.llFilterBg = llFilterBg;
    this.llFilterReview = llFilterReview;
    this.llHome = llHome;
    this.llStoreSearch = llStoreSearch;
    this.llStorefilter = llStorefilter;
    this.llStyle = llStyle;
    this.spReviewType = spReviewType;
    this.tvBasicFilter = tvBasicFilter;
    this.tvHeartFilter = tvHeartFilter;
    this.tvMyfavoriteFilter = tvMyfavoriteFilter;
    this.tvOnlyImg = tvOnlyImg;
    this.tvOrderFilter = tvOrderFilter;
    this.tvReviewFilter = tvReviewFilter;
    this.tvScoreFilter = tvScoreFilter;
    this.vpStore = vpStore;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_width and layout_height of the XML root have nothing to
   * resolve against and are not turned into layout params; use the three-argument form when they
   * matter.
   */
  @NonNull
  public static FragmentStorelivelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorelivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build the root's layout params and never
    // attaches it. Attaching is done by the addView call below, which means attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_storelivelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStorelivelistBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that just failed, and the code after the block turns that id into a name.
    int id;
    // Each lookup sets id, searches below rootView, and breaks out of this block on null; reaching
    // the return means all 34 views were found. For example, if btn_basic_filter through
    // btn_heart_filter exist but btn_home does not, the fifth lookup breaks with id equal to
    // R.id.btn_home, and the lookups after it never run.
    missingId: {
      id = R.id.btn_basic_filter;
      // findChildViewById searches the views below rootView and skips rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException here instead of breaking out.
      LinearLayout btnBasicFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnBasicFilter == null) {
        break missingId;
      }

      id = R.id.btn_event;
      TextView btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      FrameLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_heart_filter;
      LinearLayout btnHeartFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartFilter == null) {
        break missingId;
      }

      id = R.id.btn_home;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_myfavorite_filter;
      LinearLayout btnMyfavoriteFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnMyfavoriteFilter == null) {
        break missingId;
      }

      id = R.id.btn_order_filter;
      LinearLayout btnOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFilter == null) {
        break missingId;
      }

      id = R.id.btn_review_filter;
      LinearLayout btnReviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewFilter == null) {
        break missingId;
      }

      id = R.id.btn_score_filter;
      LinearLayout btnScoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreFilter == null) {
        break missingId;
      }

      id = R.id.btn_storefilter;
      TextView btnStorefilter = ViewBindings.findChildViewById(rootView, id);
      if (btnStorefilter == null) {
        break missingId;
      }

      id = R.id.btn_style;
      TextView btnStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      id = R.id.iv_basic_filter;
      ImageView ivBasicFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicFilter == null) {
        break missingId;
      }

      id = R.id.iv_heart_filter;
      ImageView ivHeartFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartFilter == null) {
        break missingId;
      }

      id = R.id.iv_myfavorite_filter;
      ImageView ivMyfavoriteFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivMyfavoriteFilter == null) {
        break missingId;
      }

      id = R.id.iv_order_filter;
      ImageView ivOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderFilter == null) {
        break missingId;
      }

      id = R.id.iv_review_filter;
      ImageView ivReviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewFilter == null) {
        break missingId;
      }

      id = R.id.iv_score_filter;
      ImageView ivScoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreFilter == null) {
        break missingId;
      }

      id = R.id.ll_event;
      LinearLayout llEvent = ViewBindings.findChildViewById(rootView, id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_bg;
      LinearLayout llFilterBg = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBg == null) {
        break missingId;
      }

      id = R.id.ll_filter_review;
      LinearLayout llFilterReview = ViewBindings.findChildViewById(rootView, id);
      if (llFilterReview == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_store_search;
      LinearLayout llStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (llStoreSearch == null) {
        break missingId;
      }

      id = R.id.ll_storefilter;
      LinearLayout llStorefilter = ViewBindings.findChildViewById(rootView, id);
      if (llStorefilter == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.sp_review_type;
      Spinner spReviewType = ViewBindings.findChildViewById(rootView, id);
      if (spReviewType == null) {
        break missingId;
      }

      id = R.id.tv_basic_filter;
      TextView tvBasicFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicFilter == null) {
        break missingId;
      }

      id = R.id.tv_heart_filter;
      TextView tvHeartFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartFilter == null) {
        break missingId;
      }

      id = R.id.tv_myfavorite_filter;
      TextView tvMyfavoriteFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMyfavoriteFilter == null) {
        break missingId;
      }

      id = R.id.tv_only_img;
      TextView tvOnlyImg = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyImg == null) {
        break missingId;
      }

      id = R.id.tv_order_filter;
      TextView tvOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFilter == null) {
        break missingId;
      }

      id = R.id.tv_review_filter;
      TextView tvReviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFilter == null) {
        break missingId;
      }

      id = R.id.tv_score_filter;
      TextView tvScoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFilter == null) {
        break missingId;
      }

      // This is the last lookup. When several ids are missing, only the first in this order is
      // reported, so after fixing that one the next run may report another.
      id = R.id.vp_store;
      ViewPager vpStore = ViewBindings.findChildViewById(rootView, id);
      if (vpStore == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup. A root of another class
      // therefore passes all the checks above and throws ClassCastException at this point.
      return new FragmentStorelivelistBinding((LinearLayout) rootView, btnBasicFilter, btnEvent,
          btnFilter, btnHeartFilter, btnHome, btnMyfavoriteFilter, btnOrderFilter, btnReviewFilter,
          btnScoreFilter, btnStorefilter, btnStyle, ivBasicFilter, ivHeartFilter,
          ivMyfavoriteFilter, ivOrderFilter, ivReviewFilter, ivScoreFilter, llEvent, llFilter,
          llFilterBg, llFilterReview, llHome, llStoreSearch, llStorefilter, llStyle, spReviewType,
          tvBasicFilter, tvHeartFilter, tvMyfavoriteFilter, tvOnlyImg, tvOrderFilter,
          tvReviewFilter, tvScoreFilter, vpStore);
    }
    // Reached only by a break. The local name missingId can sit beside the label of the same name
    // because Java keeps labels and variables in separate namespaces. getResourceName returns the
    // full package:type/entry form, which for the example above ends in id/btn_home.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
