/*
 * Binds the menu row layout, whose LinearLayout root holds twenty required child views. These
 * include image, card and container views plus several CharacterWrapTextView fields. The inflate
 * overloads inflate the layout resource and hand the result to bind. bind checks each child by id
 * in declaration order and throws for the first one missing. Because of this, every public field
 * of a constructed instance refers to a real view from the same inflated tree. Callers keep one
 * instance per inflated row and reach the root through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;
import velrovex.user.app.android.custom.CharacterWrapTextView;

public final class LayoutMarketviewMenuRowBinding implements ViewBinding {
  /**
   * Top-level row view, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, it is set once in the constructor and is never null on a built
   * instance.
   */
  @NonNull
  public final CardView cvChildImage;

  @NonNull
  public final ImageView ivChildImage;

  @NonNull
  public final ImageView ivExpanded;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llGroupOptions;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMenuPrice;

  @NonNull
  public final LinearLayout llRecommand;

  @NonNull
  public final LinearLayout llRecommandView;

  @NonNull
  public final LinearLayout recommandTitle;

  @NonNull
  public final TextView tvChildAlcohol;

  /**
   * CharacterWrapTextView is a custom type, so the view under R.id.tv_child_detail must be that
   * class. The typed assignment in bind would otherwise throw ClassCastException.
   */
  @NonNull
  public final CharacterWrapTextView tvChildDetail;

  @NonNull
  public final TextView tvChildOptions2;

  @NonNull
  public final TextView tvChildOptions3;

  @NonNull
  public final CharacterWrapTextView tvChildTitle;

  @NonNull
  public final TextView tvGroupOptions;

  @NonNull
  public final CharacterWrapTextView tvGroupTitle;

  @NonNull
  public final TextView tvStoreviewSoldout;

  /**
   * Private so that only bind can create instances, and only after all twenty lookups have
   * succeeded.
   */
  private LayoutMarketviewMenuRowBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvChildImage, @NonNull ImageView ivChildImage,
      @NonNull ImageView ivExpanded, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull LinearLayout llChild, @NonNull LinearLayout llGroupOptions,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llMenuPrice,
      @NonNull LinearLayout llRecommand, @NonNull LinearLayout llRecommandView,
      @NonNull LinearLayout recommandTitle, @NonNull TextView tvChildAlcohol,
      @NonNull CharacterWrapTextView tvChildDetail, @NonNull TextView tvChildOptions2,
      @NonNull TextView tvChildOptions3, @NonNull CharacterWrapTextView tvChildTitle,
      @NonNull TextView tvGroupOptions, @NonNull CharacterWrapTextView tvGroupTitle,
      @NonNull TextView tvStoreviewSoldout) {
    this.rootView = rootView;
    this.cvChildImage = cvChildImage;
    this.ivChildImage = ivChildImage;
    this.ivExpanded = ivExpanded;
    this.line1 = line1;
    this.line2 = line2;
    this.llChild = llChild;
    this.llGroupOptions = llGroupOptions;
    this.llMenu = llMenu;
    this.llMenuPrice = llMenuPrice;
    this.llRecommand = llRecommand;
    this.llRecommandView = llRecommandView;
    this.recommandTitle = recommandTitle;
    this.tvChildAlcohol = tvChildAlcohol;
    this.tvChildDetail = tvChildDetail;
    this.tvChildOptions2 = tvChildOptions2;
    this.tvChildOptions3 = tvChildOptions3;
    this.tvChildTitle = tvChildTitle;
    this.tvGroupOptions = tvGroupOptions;
    this.tvGroupTitle = tvGroupTitle;
    this.tvStoreviewSoldout = tvStoreviewSoldout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketviewMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached and its root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketviewMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. The manual addView below is then the only attach step, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_marketview_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketviewMenuRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // A labeled block replaces twenty nested checks. Each null result breaks out with id set to
    // the missing view, and only a full pass reaches the return. Example: if cv_child_image,
    // iv_child_image and iv_Expanded are found but line1 is not, id is R.id.line1 at the break.
    missingId: {
      id = R.id.cv_child_image;
      CardView cvChildImage = ViewBindings.findChildViewById(rootView, id);
      if (cvChildImage == null) {
        break missingId;
      }

      id = R.id.iv_child_image;
      ImageView ivChildImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChildImage == null) {
        break missingId;
      }

      // The id is spelled iv_Expanded, with a capital E, while the field is ivExpanded. A change
      // to the layout id must match this exact spelling.
      id = R.id.iv_Expanded;
      ImageView ivExpanded = ViewBindings.findChildViewById(rootView, id);
      if (ivExpanded == null) {
        break missingId;
      }

      id = R.id.line1;
      // findChildViewById is generic, so the assignment casts to ImageView. A view of another
      // class under R.id.line1 raises ClassCastException rather than a null.
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.ll_group_options;
      LinearLayout llGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (llGroupOptions == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu_price;
      LinearLayout llMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMenuPrice == null) {
        break missingId;
      }

      id = R.id.ll_recommand;
      LinearLayout llRecommand = ViewBindings.findChildViewById(rootView, id);
      if (llRecommand == null) {
        break missingId;
      }

      id = R.id.ll_recommand_view;
      LinearLayout llRecommandView = ViewBindings.findChildViewById(rootView, id);
      if (llRecommandView == null) {
        break missingId;
      }

      id = R.id.recommand_title;
      LinearLayout recommandTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommandTitle == null) {
        break missingId;
      }

      id = R.id.tv_child_alcohol;
      TextView tvChildAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAlcohol == null) {
        break missingId;
      }

      id = R.id.tv_child_detail;
      // Second of the three CharacterWrapTextView lookups. Each one relies on the layout declaring
      // that exact class for its id.
      CharacterWrapTextView tvChildDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvChildDetail == null) {
        break missingId;
      }

      id = R.id.tv_child_options2;
      TextView tvChildOptions2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildOptions2 == null) {
        break missingId;
      }

      id = R.id.tv_child_options3;
      TextView tvChildOptions3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildOptions3 == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      CharacterWrapTextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_options;
      TextView tvGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupOptions == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      CharacterWrapTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // Last check. Getting past it means every lookup returned a view, so construction can go
      // ahead.
      id = R.id.tv_storeview_soldout;
      TextView tvStoreviewSoldout = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewSoldout == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind also fails with ClassCastException for a
      // root of any other type.
      return new LayoutMarketviewMenuRowBinding((LinearLayout) rootView, cvChildImage, ivChildImage,
          ivExpanded, line1, line2, llChild, llGroupOptions, llMenu, llMenuPrice, llRecommand,
          llRecommandView, recommandTitle, tvChildAlcohol, tvChildDetail, tvChildOptions2,
          tvChildOptions3, tvChildTitle, tvGroupOptions, tvGroupTitle, tvStoreviewSoldout);
    }
    // getResourceName turns the id left by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
