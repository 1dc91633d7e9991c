/*
 * Binds the p18_info_1 layout, a LinearLayout root, to twenty typed children: seven LinearLayouts,
 * twelve TextViews and one FrameLayout. inflate builds the tree and hands it to bind. bind finds
 * each child by ID in a fixed sequence and only then calls the private constructor with all
 * twenty, so every public field of a returned binding is non-null. bind stops at the first absent
 * ID and reports it in a NullPointerException; later IDs are not checked.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P18Info1Binding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the same view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCeoPrInfo;

  @NonNull
  public final LinearLayout llInfoGuide;

  @NonNull
  public final LinearLayout llInfoLocation;

  @NonNull
  public final LinearLayout llStoreInfo;

  @NonNull
  public final LinearLayout llStoreInfoMap;

  @NonNull
  public final LinearLayout llStoreviewBenefit;

  @NonNull
  public final LinearLayout llStoreviewGuide;

  @NonNull
  public final TextView tvAllergyMove;

  @NonNull
  public final TextView tvNutrientMove;

  @NonNull
  public final TextView tvStoreviewAddr;

  @NonNull
  public final TextView tvStoreviewArea;

  @NonNull
  public final TextView tvStoreviewBenefit;

  @NonNull
  public final TextView tvStoreviewGuide;

  @NonNull
  public final TextView tvStoreviewHoliday;

  @NonNull
  public final TextView tvStoreviewLocation;

  /**
   * Typed as FrameLayout despite its tv prefix, unlike the other tv fields, which are all
   * TextViews.
   */
  @NonNull
  public final FrameLayout tvStoreviewMapview;

  @NonNull
  public final TextView tvStoreviewName;

  @NonNull
  public final TextView tvStoreviewPhone;

  @NonNull
  public final TextView tvStoreviewSerial;

  @NonNull
  public final TextView tvStoreviewTime;

  /**
   * Takes twenty-one parameters, the root first and then the children in the same alphabetical
   * order as the fields. bind passes them by position, so reordering parameters of the same type
   * would silently swap views rather than fail to compile.
   */
  private P18Info1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCeoPrInfo,
      @NonNull LinearLayout llInfoGuide, @NonNull LinearLayout llInfoLocation,
      @NonNull LinearLayout llStoreInfo, @NonNull LinearLayout llStoreInfoMap,
      @NonNull LinearLayout llStoreviewBenefit, @NonNull LinearLayout llStoreviewGuide,
      @NonNull TextView tvAllergyMove, @NonNull TextView tvNutrientMove,
      @NonNull TextView tvStoreviewAddr, @NonNull TextView tvStoreviewArea,
      @NonNull TextView tvStoreviewBenefit, @NonNull TextView tvStoreviewGuide,
      @NonNull TextView tvStoreviewHoliday, @NonNull TextView tvStoreviewLocation,
      @NonNull FrameLayout tvStoreviewMapview, @NonNull TextView tvStoreviewName,
      @NonNull TextView tvStoreviewPhone, @NonNull TextView tvStoreviewSerial,
      @NonNull TextView tvStoreviewTime) {
    this.rootView = rootView;
    this.layoutCeoPrInfo = layoutCeoPrInfo;
    this.llInfoGuide = llInfoGuide;
    this.llInfoLocation = llInfoLocation;
    this.llStoreInfo = llStoreInfo;
    this.llStoreInfoMap = llStoreInfoMap;
    this.llStoreviewBenefit = llStoreviewBenefit;
    this.llStoreviewGuide = llStoreviewGuide;
    this.tvAllergyMove = tvAllergyMove;
    this.tvNutrientMove = tvNutrientMove;
    this.tvStoreviewAddr = tvStoreviewAddr;
    this.tvStoreviewArea = tvStoreviewArea;
    this.tvStoreviewBenefit = tvStoreviewBenefit;
    this.tvStoreviewGuide = tvStoreviewGuide;
    this.tvStoreviewHoliday = tvStoreviewHoliday;
    this.tvStoreviewLocation = tvStoreviewLocation;
    this.tvStoreviewMapview = tvStoreviewMapview;
    this.tvStoreviewName = tvStoreviewName;
    this.tvStoreviewPhone = tvStoreviewPhone;
    this.tvStoreviewSerial = tvStoreviewSerial;
    this.tvStoreviewTime = tvStoreviewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P18Info1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-based layout parameters, and the caller attaches
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P18Info1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the root is added once; true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.p18_info_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, not only on trees produced by inflate.
   */
  @NonNull
  public static P18Info1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order, so if both ll_info_guide and tv_storeview_time are absent, only
    // ll_info_guide is reported, because the break leaves the block at the second lookup.
    missingId: {
      id = R.id.layout_ceo_pr_info;
      LinearLayout layoutCeoPrInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCeoPrInfo == null) {
        break missingId;
      }

      id = R.id.ll_info_guide;
      LinearLayout llInfoGuide = ViewBindings.findChildViewById(rootView, id);
      if (llInfoGuide == null) {
        break missingId;
      }

      id = R.id.ll_info_location;
      LinearLayout llInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (llInfoLocation == null) {
        break missingId;
      }

      id = R.id.ll_store_info;
      LinearLayout llStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_store_info_map;
      LinearLayout llStoreInfoMap = ViewBindings.findChildViewById(rootView, id);
      if (llStoreInfoMap == null) {
        break missingId;
      }

      id = R.id.ll_storeview_benefit;
      LinearLayout llStoreviewBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llStoreviewBenefit == null) {
        break missingId;
      }

      id = R.id.ll_storeview_guide;
      LinearLayout llStoreviewGuide = ViewBindings.findChildViewById(rootView, id);
      if (llStoreviewGuide == null) {
        break missingId;
      }

      id = R.id.tv_allergy_move;
      TextView tvAllergyMove = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergyMove == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_move;
      TextView tvNutrientMove = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientMove == null) {
        break missingId;
      }

      id = R.id.tv_storeview_addr;
      TextView tvStoreviewAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewAddr == null) {
        break missingId;
      }

      id = R.id.tv_storeview_area;
      TextView tvStoreviewArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewArea == null) {
        break missingId;
      }

      id = R.id.tv_storeview_benefit;
      TextView tvStoreviewBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewBenefit == null) {
        break missingId;
      }

      id = R.id.tv_storeview_guide;
      TextView tvStoreviewGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewGuide == null) {
        break missingId;
      }

      id = R.id.tv_storeview_holiday;
      TextView tvStoreviewHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewHoliday == null) {
        break missingId;
      }

      id = R.id.tv_storeview_location;
      TextView tvStoreviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewLocation == null) {
        break missingId;
      }

      // This ID must resolve to a FrameLayout; assigning the generic result to a FrameLayout
      // variable throws ClassCastException if the layout puts another view type under this ID.
      id = R.id.tv_storeview_mapview;
      FrameLayout tvStoreviewMapview = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewMapview == null) {
        break missingId;
      }

      id = R.id.tv_storeview_name;
      TextView tvStoreviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewName == null) {
        break missingId;
      }

      id = R.id.tv_storeview_phone;
      TextView tvStoreviewPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewPhone == null) {
        break missingId;
      }

      id = R.id.tv_storeview_serial;
      TextView tvStoreviewSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewSerial == null) {
        break missingId;
      }

      id = R.id.tv_storeview_time;
      TextView tvStoreviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewTime == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new P18Info1Binding((LinearLayout) rootView, layoutCeoPrInfo, llInfoGuide,
          llInfoLocation, llStoreInfo, llStoreInfoMap, llStoreviewBenefit, llStoreviewGuide,
          tvAllergyMove, tvNutrientMove, tvStoreviewAddr, tvStoreviewArea, tvStoreviewBenefit,
          tvStoreviewGuide, tvStoreviewHoliday, tvStoreviewLocation, tvStoreviewMapview,
          tvStoreviewName, tvStoreviewPhone, tvStoreviewSerial, tvStoreviewTime);
    }
    // Example: if tv_storeview_phone is the first absent ID, the first seventeen lookups succeed
    // and the eighteenth returns null. id then holds R.id.tv_storeview_phone, and the message is
    // "Missing required view with ID: " plus its package:id/tv_storeview_phone name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
