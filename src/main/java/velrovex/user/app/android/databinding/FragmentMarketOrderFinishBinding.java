/*
 * Holds typed references to the views of the fragment_market_order_finish layout, so callers can
 * reach them without looking each one up. Either inflate overload creates the layout and hands its
 * root to bind, while bind alone can wrap a hierarchy the caller already inflated. bind resolves
 * every required id in a fixed order and builds the object only if all of them are found; the
 * first missing one stops the search and is reported by resource name. Each field is final and set
 * once in the private constructor, so a finished binding never changes which views it points to.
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

public final class FragmentMarketOrderFinishBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, whose return type is
   * LinearLayout rather than the plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields from here down are public and final and are never null after construction; callers use
   * them directly instead of calling findViewById.
   */
  @NonNull
  public final ConstraintLayout clDron;

  @NonNull
  public final ConstraintLayout clOrderCancel;

  @NonNull
  public final ConstraintLayout clOrderOk;

  @NonNull
  public final ConstraintLayout clSafeNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatusImg;

  @NonNull
  public final ImageView ivStoreImg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final LinearLayout llCeoMemo;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llJibunAddr;

  @NonNull
  public final LinearLayout llListTitle;

  @NonNull
  public final LinearLayout llOniUse;

  @NonNull
  public final LinearLayout llOrderList;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRiderMemo;

  @NonNull
  public final LinearLayout llRoadAddr;

  @NonNull
  public final LinearLayout orderItemLayout;

  @NonNull
  public final TextView tvAddrJibun;

  @NonNull
  public final TextView tvAddrRoad;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCancelTitle;

  @NonNull
  public final TextView tvCeoMemo;

  @NonNull
  public final TextView tvConfirmCamera;

  @NonNull
  public final TextView tvConfirmMap;

  @NonNull
  public final TextView tvCopyOrderNum;

  @NonNull
  public final TextView tvMoveStore;

  @NonNull
  public final TextView tvOniPrice;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDetail;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResultPrice;

  @NonNull
  public final TextView tvRiderMemo;

  @NonNull
  public final TextView tvSafeNum;

  @NonNull
  public final TextView tvSafeNumNoti;

  @NonNull
  public final TextView tvSafeNumStatus;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitleDron;

  /**
   * Only assigns; it does no lookup or checking, so its arguments must already be non-null, which
   * bind guarantees by reaching this call only when every view was found. Parameter order matches
   * the argument list in bind, and because many parameters share a type, swapping two of the same
   * type would still compile but wire the wrong view to a field.
   */
  private FragmentMarketOrderFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDron, @NonNull ConstraintLayout clOrderCancel,
      @NonNull ConstraintLayout clOrderOk, @NonNull ConstraintLayout clSafeNum,
      @NonNull ImageView ivBack, @NonNull ImageView ivStatusImg, @NonNull ImageView ivStoreImg,
      @NonNull ImageView ivTitle, @NonNull ImageView ivTitleArrow, @NonNull LinearLayout llCeoMemo,
      @NonNull LinearLayout llDelivery, @NonNull LinearLayout llJibunAddr,
      @NonNull LinearLayout llListTitle, @NonNull LinearLayout llOniUse,
      @NonNull LinearLayout llOrderList, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llRiderMemo, @NonNull LinearLayout llRoadAddr,
      @NonNull LinearLayout orderItemLayout, @NonNull TextView tvAddrJibun,
      @NonNull TextView tvAddrRoad, @NonNull TextView tvCall, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCancelReason, @NonNull TextView tvCancelTitle,
      @NonNull TextView tvCeoMemo, @NonNull TextView tvConfirmCamera,
      @NonNull TextView tvConfirmMap, @NonNull TextView tvCopyOrderNum,
      @NonNull TextView tvMoveStore, @NonNull TextView tvOniPrice, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusDetail, @NonNull TextView tvPaymentType,
      @NonNull TextView tvPhone, @NonNull TextView tvResultPrice, @NonNull TextView tvRiderMemo,
      @NonNull TextView tvSafeNum, @NonNull TextView tvSafeNumNoti,
      @NonNull TextView tvSafeNumStatus, @NonNull TextView tvStoreName,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitleDron) {
    this.rootView = rootView;
    this.clDron = clDron;
    this.clOrderCancel = clOrderCancel;
    this.clOrderOk = clOrderOk;
    this.clSafeNum = clSafeNum;
    this.ivBack = ivBack;
    this.ivStatusImg = ivStatusImg;
    this.ivStoreImg = ivStoreImg;
    this.ivTitle = ivTitle;
    this.ivTitleArrow = ivTitleArrow;
    this.llCeoMemo = llCeoMemo;
    this.llDelivery = llDelivery;
    this.llJibunAddr = llJibunAddr;
    this.llListTitle = llListTitle;
    this.llOniUse = llOniUse;
    this.llOrderList = llOrderList;
    this.llPhone = llPhone;
    this.llRiderMemo = llRiderMemo;
    this.llRoadAddr = llRoadAddr;
    this.orderItemLayout = orderItemLayout;
    this.tvAddrJibun = tvAddrJibun;
    this.tvAddrRoad = tvAddrRoad;
    this.tvCall = tvCall;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCancelReason = tvCancelReason;
    this.tvCancelTitle = tvCancelTitle;
    this.tvCeoMemo = tvCeoMemo;
    this.tvConfirmCamera = tvConfirmCamera;
    this.tvConfirmMap = tvConfirmMap;
    this.tvCopyOrderNum = tvCopyOrderNum;
    this.tvMoveStore = tvMoveStore;
    this.tvOniPrice = tvOniPrice;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDetail = tvOrderStatusDetail;
    this.tvPaymentType = tvPaymentType;
    this.tvPhone = tvPhone;
    this.tvResultPrice = tvResultPrice;
    this.tvRiderMemo = tvRiderMemo;
    this.tvSafeNum = tvSafeNum;
    this.tvSafeNumNoti = tvSafeNumNoti;
    this.tvSafeNumStatus = tvSafeNumStatus;
    this.tvStoreName = tvStoreName;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleDron = tvTitleDron;
  }

  /**
   * Returns the same object bind was given, not a copy, so it is the view that holds every bound
   * child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means LayoutInflater has nothing to build layout parameters from, so
   * layout_ attributes on the layout's root element are not applied.
   */
  @NonNull
  public static FragmentMarketOrderFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout parameters that fit it, but passes false to
   * LayoutInflater and adds the view itself afterwards; this keeps root pointing at the layout's
   * own root, since inflating with attach set to true would return the parent instead. parent must
   * be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentMarketOrderFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_order_finish, parent, false);
    if (attachToParent) {
      // The returned binding still wraps root, not parent, even when the view has been attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing hierarchy that must match fragment_market_order_finish: rootView has to be a
   * LinearLayout for the cast at the end, and every listed id must be found beneath it. Lookups
   * run in the order written and stop at the first miss, so only one missing view is reported even
   * if several are absent.
   */
  @NonNull
  public static FragmentMarketOrderFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup and is not reset after the block, so when a break jumps
    // past the return it still names the view that failed; declaring it outside the labeled block
    // keeps it in scope for the error below.
    missingId: {
      id = R.id.cl_dron;
      // findChildViewById returns null rather than throwing when the id is absent, and its result
      // type is inferred from the variable; a view found under the id but of another class fails
      // here with ClassCastException instead of with the message below.
      ConstraintLayout clDron = ViewBindings.findChildViewById(rootView, id);
      if (clDron == null) {
        break missingId;
      }

      // Each block repeats the same three steps of recording the id, looking it up and breaking on
      // null, so adding a required view means adding a block here, a field, a constructor
      // parameter and an argument in the return, all in matching positions.
      id = R.id.cl_order_cancel;
      ConstraintLayout clOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (clOrderCancel == null) {
        break missingId;
      }

      id = R.id.cl_order_ok;
      ConstraintLayout clOrderOk = ViewBindings.findChildViewById(rootView, id);
      if (clOrderOk == null) {
        break missingId;
      }

      id = R.id.cl_safe_num;
      ConstraintLayout clSafeNum = ViewBindings.findChildViewById(rootView, id);
      if (clSafeNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_status_img;
      ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImg == null) {
        break missingId;
      }

      id = R.id.iv_store_img;
      ImageView ivStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.ll_ceo_memo;
      LinearLayout llCeoMemo = ViewBindings.findChildViewById(rootView, id);
      if (llCeoMemo == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_jibun_addr;
      LinearLayout llJibunAddr = ViewBindings.findChildViewById(rootView, id);
      if (llJibunAddr == null) {
        break missingId;
      }

      id = R.id.ll_list_title;
      LinearLayout llListTitle = ViewBindings.findChildViewById(rootView, id);
      if (llListTitle == null) {
        break missingId;
      }

      id = R.id.ll_oni_use;
      LinearLayout llOniUse = ViewBindings.findChildViewById(rootView, id);
      if (llOniUse == null) {
        break missingId;
      }

      id = R.id.ll_order_list;
      LinearLayout llOrderList = ViewBindings.findChildViewById(rootView, id);
      if (llOrderList == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_rider_memo;
      LinearLayout llRiderMemo = ViewBindings.findChildViewById(rootView, id);
      if (llRiderMemo == null) {
        break missingId;
      }

      id = R.id.ll_road_addr;
      LinearLayout llRoadAddr = ViewBindings.findChildViewById(rootView, id);
      if (llRoadAddr == null) {
        break missingId;
      }

      id = R.id.order_item_layout;
      LinearLayout orderItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemLayout == null) {
        break missingId;
      }

      id = R.id.tv_addr_jibun;
      TextView tvAddrJibun = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrJibun == null) {
        break missingId;
      }

      id = R.id.tv_addr_road;
      TextView tvAddrRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrRoad == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel_title;
      TextView tvCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      id = R.id.tv_ceo_memo;
      TextView tvCeoMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvCeoMemo == null) {
        break missingId;
      }

      id = R.id.tv_confirm_camera;
      TextView tvConfirmCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCamera == null) {
        break missingId;
      }

      id = R.id.tv_confirm_map;
      TextView tvConfirmMap = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMap == null) {
        break missingId;
      }

      id = R.id.tv_copy_order_num;
      TextView tvCopyOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_move_store;
      TextView tvMoveStore = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveStore == null) {
        break missingId;
      }

      id = R.id.tv_oni_price;
      TextView tvOniPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOniPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_detail;
      TextView tvOrderStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDetail == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_result_price;
      TextView tvResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPrice == null) {
        break missingId;
      }

      id = R.id.tv_rider_memo;
      TextView tvRiderMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderMemo == null) {
        break missingId;
      }

      id = R.id.tv_safe_num;
      TextView tvSafeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeNum == null) {
        break missingId;
      }

      id = R.id.tv_safe_num_noti;
      TextView tvSafeNumNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeNumNoti == null) {
        break missingId;
      }

      id = R.id.tv_safe_num_status;
      TextView tvSafeNumStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeNumStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 45 views exist under rootView.
      id = R.id.tv_title_dron;
      TextView tvTitleDron = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDron == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; passing bind a root of any other type
      // that still contains all the ids fails here with ClassCastException.
      return new FragmentMarketOrderFinishBinding((LinearLayout) rootView, clDron, clOrderCancel,
          clOrderOk, clSafeNum, ivBack, ivStatusImg, ivStoreImg, ivTitle, ivTitleArrow, llCeoMemo,
          llDelivery, llJibunAddr, llListTitle, llOniUse, llOrderList, llPhone, llRiderMemo,
          llRoadAddr, orderItemLayout, tvAddrJibun, tvAddrRoad, tvCall, tvCancelOrder,
          tvCancelReason, tvCancelTitle, tvCeoMemo, tvConfirmCamera, tvConfirmMap, tvCopyOrderNum,
          tvMoveStore, tvOniPrice, tvOrderDate, tvOrderNum, tvOrderStatus, tvOrderStatusDetail,
          tvPaymentType, tvPhone, tvResultPrice, tvRiderMemo, tvSafeNum, tvSafeNumNoti,
          tvSafeNumStatus, tvStoreName, tvSubTitle, tvTitleDron);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry. Example: if cl_dron and cl_order_cancel are found but cl_order_ok
    // is not, id still holds R.id.cl_order_ok and the message ends with :id/cl_order_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type marks a required view that resolved to null, and the message carries the
    // single missing name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
