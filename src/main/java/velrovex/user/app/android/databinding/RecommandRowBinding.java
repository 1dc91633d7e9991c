/*
 * Binds the recommand_row layout, whose root is a ConstraintLayout rather than a LinearLayout, to
 * twelve typed child references: four LinearLayouts, one ImageView, six TextViews and one
 * CharacterWrapTextView from the app's custom package. inflate produces the tree, and bind looks
 * up each child. The binding is built only when all twelve exist; otherwise bind stops at the
 * first gap and throws with that view's name. Every field is final, so a binding points at one
 * fixed set of views for its whole lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;
import velrovex.user.app.android.custom.CharacterWrapTextView;

public final class RecommandRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivStoreviewRecommand;

  @NonNull
  public final LinearLayout layoutBestOptions;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llBestMenuPrice;

  @NonNull
  public final TextView tvAlcohol;

  @NonNull
  public final TextView tvBestOptions;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvRecommandStoreviewSoldout;

  @NonNull
  public final TextView tvStoreviewSmContents;

  @NonNull
  public final CharacterWrapTextView tvStoreviewTitle;

  /**
   * Private and called only from bind, which passes in only views it has already found, so no
   * argument is null.
   */
  private RecommandRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivStoreviewRecommand, @NonNull LinearLayout layoutBestOptions,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llBestMenuPrice,
      @NonNull TextView tvAlcohol, @NonNull TextView tvBestOptions, @NonNull TextView tvOptionName,
      @NonNull TextView tvPopular, @NonNull TextView tvRecommandStoreviewSoldout,
      @NonNull TextView tvStoreviewSmContents,
      @NonNull CharacterWrapTextView tvStoreviewTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivStoreviewRecommand = ivStoreviewRecommand;
    this.layoutBestOptions = layoutBestOptions;
    this.layoutTitle = layoutTitle;
    this.llBestMenuPrice = llBestMenuPrice;
    this.tvAlcohol = tvAlcohol;
    this.tvBestOptions = tvBestOptions;
    this.tvOptionName = tvOptionName;
    this.tvPopular = tvPopular;
    this.tvRecommandStoreviewSoldout = tvRecommandStoreviewSoldout;
    this.tvStoreviewSmContents = tvStoreviewSmContents;
    this.tvStoreviewTitle = tvStoreviewTitle;
  }

  /**
   * Declared to return ConstraintLayout instead of View, so callers can use constraint-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no container-derived layout
    // parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent only provides layout parameters, and
    // adding to it happens below when requested, so the view that is bound is always the layout's
    // own root.
    View root = inflater.inflate(R.layout.recommand_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in the order listed, and each stores its id before the search. Say
    // the first nine succeed and tv_recommand_storeview_soldout is missing: id equals
    // R.id.tv_recommand_storeview_soldout at the break, the last two ids are never searched, and
    // the exception names that view.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_storeview_recommand;
      ImageView ivStoreviewRecommand = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreviewRecommand == null) {
        break missingId;
      }

      id = R.id.layout_best_options;
      LinearLayout layoutBestOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutBestOptions == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_best_menu_price;
      LinearLayout llBestMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBestMenuPrice == null) {
        break missingId;
      }

      id = R.id.tv_alcohol;
      TextView tvAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (tvAlcohol == null) {
        break missingId;
      }

      id = R.id.tv_best_options;
      TextView tvBestOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvBestOptions == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_recommand_storeview_soldout;
      TextView tvRecommandStoreviewSoldout = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommandStoreviewSoldout == null) {
        break missingId;
      }

      id = R.id.tv_storeview_sm_contents;
      TextView tvStoreviewSmContents = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewSmContents == null) {
        break missingId;
      }

      id = R.id.tv_storeview_title;
      // The found view must really be a CharacterWrapTextView. A plain TextView with this id makes
      // the assignment throw ClassCastException rather than yield null.
      CharacterWrapTextView tvStoreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // view is some other type.
      return new RecommandRowBinding((ConstraintLayout) rootView, content, ivStoreviewRecommand,
          layoutBestOptions, layoutTitle, llBestMenuPrice, tvAlcohol, tvBestOptions, tvOptionName,
          tvPopular, tvRecommandStoreviewSoldout, tvStoreviewSmContents, tvStoreviewTitle);
    }
    // getResourceName gives the full resource name of the missing id, so the message identifies
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
