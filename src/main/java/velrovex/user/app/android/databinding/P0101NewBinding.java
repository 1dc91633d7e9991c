/*
 * Holds typed references to the views of one layout whose LinearLayout root contains images, text
 * views, linear layouts, a ConstraintLayout and a RecyclerView. inflate creates the layout and
 * hands it to bind. bind resolves twelve child ids in a fixed order, throws on the first one that
 * is absent, and only then builds the instance through the private constructor. getRoot returns
 * the root LinearLayout for placing on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P0101NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires the view under this id to be a ConstraintLayout, which is why the class imports
   * the constraintlayout library.
   */
  @NonNull
  public final ConstraintLayout clPackingMap;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView llCategoryPoint;

  @NonNull
  public final LinearLayout llEmpty10;

  @NonNull
  public final LinearLayout llMainSearch2;

  @NonNull
  public final ImageView llSecondBanner;

  @NonNull
  public final ImageView packingImg;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it, so
   * the caller must supply both before items can show.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvCategoryDelivery;

  @NonNull
  public final TextView tvCategoryPacking;

  @NonNull
  public final TextView tvMainSearch2;

  @NonNull
  public final TextView tvPacking;

  /**
   * Only bind calls this, so all twelve fields are non-null once an instance exists.
   */
  private P0101NewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPackingMap, @NonNull ImageView ivBanner,
      @NonNull ImageView llCategoryPoint, @NonNull LinearLayout llEmpty10,
      @NonNull LinearLayout llMainSearch2, @NonNull ImageView llSecondBanner,
      @NonNull ImageView packingImg, @NonNull RecyclerView rvCategory,
      @NonNull TextView tvCategoryDelivery, @NonNull TextView tvCategoryPacking,
      @NonNull TextView tvMainSearch2, @NonNull TextView tvPacking) {
    this.rootView = rootView;
    this.clPackingMap = clPackingMap;
    this.ivBanner = ivBanner;
    this.llCategoryPoint = llCategoryPoint;
    this.llEmpty10 = llEmpty10;
    this.llMainSearch2 = llMainSearch2;
    this.llSecondBanner = llSecondBanner;
    this.packingImg = packingImg;
    this.rvCategory = rvCategory;
    this.tvCategoryDelivery = tvCategoryDelivery;
    this.tvCategoryPacking = tvCategoryPacking;
    this.tvMainSearch2 = tvMainSearch2;
    this.tvPacking = tvPacking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P0101NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent with a null parent throws at parent.addView.
   */
  @NonNull
  public static P0101NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout's own root, which bind casts to
    // LinearLayout, while parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.p01_01_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P0101NewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name the missing view.
    int id;
    missingId: {
      // First of twelve lookups in a fixed order; e.g. with cl_packing_map present and iv_banner
      // absent, the break leaves id at R.id.iv_banner and the remaining ten lookups are skipped.
      id = R.id.cl_packing_map;
      ConstraintLayout clPackingMap = ViewBindings.findChildViewById(rootView, id);
      if (clPackingMap == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_category_point;
      ImageView llCategoryPoint = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryPoint == null) {
        break missingId;
      }

      id = R.id.ll_empty_10;
      LinearLayout llEmpty10 = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty10 == null) {
        break missingId;
      }

      id = R.id.ll_main_search2;
      LinearLayout llMainSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (llMainSearch2 == null) {
        break missingId;
      }

      id = R.id.ll_second_banner;
      ImageView llSecondBanner = ViewBindings.findChildViewById(rootView, id);
      if (llSecondBanner == null) {
        break missingId;
      }

      id = R.id.packing_img;
      ImageView packingImg = ViewBindings.findChildViewById(rootView, id);
      if (packingImg == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_delivery;
      TextView tvCategoryDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDelivery == null) {
        break missingId;
      }

      id = R.id.tv_category_packing;
      TextView tvCategoryPacking = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPacking == null) {
        break missingId;
      }

      id = R.id.tv_main_search2;
      TextView tvMainSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearch2 == null) {
        break missingId;
      }

      id = R.id.tv_packing;
      TextView tvPacking = ViewBindings.findChildViewById(rootView, id);
      if (tvPacking == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new P0101NewBinding((LinearLayout) rootView, clPackingMap, ivBanner, llCategoryPoint,
          llEmpty10, llMainSearch2, llSecondBanner, packingImg, rvCategory, tvCategoryDelivery,
          tvCategoryPacking, tvMainSearch2, tvPacking);
    }
    // Runs only after a break; resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
