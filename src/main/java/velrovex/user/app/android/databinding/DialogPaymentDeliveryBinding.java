/*
 * Gives typed access to the many views of dialog_payment_delivery: containers, images, one
 * progress bar and text views, with every field required. inflate builds the tree and passes it to
 * bind. bind looks up one child per field in alphabetical order of id, stops at the first that is
 * absent and throws, naming it. After that, it casts the root and passes every view to the private
 * constructor in one fixed argument order. The binding only holds references; showing, hiding and
 * filling the views is left to the caller.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Binds dialog_payment_delivery, the order-status sheet: status areas, price lines and the
 * order actions. Every field is required.
 */
public final class DialogPaymentDeliveryBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns. bind casts the given view to this type, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cl-prefixed fields are all ConstraintLayout. In bind, each lookup casts to the declared
   * type, so if the layout declares a different container under one of these ids, bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clDron;

  @NonNull
  public final ConstraintLayout clOrderCancel;

  /**
   * clOrderOk and clOrderOkMarket are separate views with their own ids. Changing one has no
   * effect on the other, so code that toggles both must touch each field.
   */
  @NonNull
  public final ConstraintLayout clOrderOk;

  @NonNull
  public final ConstraintLayout clOrderOkMarket;

  /**
   * clOrderRemainTime and clOrderRemainTimeMarket are likewise two separate containers. Each has
   * to be updated on its own.
   */
  @NonNull
  public final ConstraintLayout clOrderRemainTime;

  @NonNull
  public final ConstraintLayout clOrderRemainTimeMarket;

  @NonNull
  public final ConstraintLayout clSafeNum;

  /**
   * The img-prefixed fields are plain ImageViews. A view with one of these ids that is not an
   * ImageView makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView imgDrone;

  @NonNull
  public final ImageView imgDroneComplete;

  @NonNull
  public final ImageView imgUpdateOrder;

  @NonNull
  public final ImageView imgUpdateOrderOk;

  @NonNull
  public final ImageView imgUpdateOrderOkMarket;

  /**
   * The iv-prefixed fields are also ImageViews, looked up after the img group because the ids sort
   * in that order.
   */
  @NonNull
  public final ImageView ivDeliveringTitle;

  @NonNull
  public final ImageView ivEventBannerNew;

  @NonNull
  public final ImageView ivNa;

  @NonNull
  public final ImageView ivOrderRemainImg;

  @NonNull
  public final ImageView ivRemainTimeRefresh;

  @NonNull
  public final ImageView ivRemainTitle;

  @NonNull
  public final ImageView ivStatusImg;

  /**
   * ivTitle and ivTitleMarket are two separate ImageViews, so a change to one leaves the other
   * showing whatever it had.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleMarket;

  /**
   * The layout-prefixed fields mix ConstraintLayout and LinearLayout, so the prefix does not tell
   * the container type. Check the declaration before casting or using layout-specific parameters.
   */
  @NonNull
  public final ConstraintLayout layoutCommonDelivering;

  @NonNull
  public final ConstraintLayout layoutCommonDeliveryStandBy;

  @NonNull
  public final ConstraintLayout layoutCommonDelvieryCompelte;

  /**
   * layoutCupon is a LinearLayout, unlike the ConstraintLayout fields just above it. Its id,
   * layout_cupon, is used as spelled.
   */
  @NonNull
  public final LinearLayout layoutCupon;

  @NonNull
  public final LinearLayout layoutDelivery;

  /**
   * layoutDeliveryCompelte and layoutCommonDelvieryCompelte are separate ConstraintLayouts. Their
   * field names follow their ids, so a rename on either side alone makes bind fail to compile or
   * fail to find the view.
   */
  @NonNull
  public final ConstraintLayout layoutDeliveryCompelte;

  @NonNull
  public final ConstraintLayout layoutDeliveryStandByMarket;

  /**
   * layoutDeliverying is a ConstraintLayout distinct from layoutDelivery, which is a LinearLayout.
   * The two differ in both id and type.
   */
  @NonNull
  public final ConstraintLayout layoutDeliverying;

  @NonNull
  public final LinearLayout layoutFrequent;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutPickUp;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutStamp;

  @NonNull
  public final ConstraintLayout layoutTakeOutComplete;

  @NonNull
  public final ConstraintLayout layoutTakeOutStart;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutVelrovex;

  /**
   * The ll-prefixed fields are all LinearLayout. In bind they are looked up after every
   * layout-prefixed id, because ll sorts after layout.
   */
  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llFrequentSave;

  @NonNull
  public final LinearLayout llJibunAddr;

  @NonNull
  public final LinearLayout llListTitle;

  @NonNull
  public final LinearLayout llNationalBanner;

  /**
   * llNationalBanner and llNationalBannerNew are separate containers, and each must be present for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout llNationalBannerNew;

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

  /**
   * orderItemLayout is a LinearLayout whose id has none of the prefixes above. In bind it is
   * searched between the ll group and pb_order_remain_time, because that is where
   * order_item_layout falls alphabetically.
   */
  @NonNull
  public final LinearLayout orderItemLayout;

  /**
   * The only ProgressBar field. Progress and maximum are set on this view directly; no other field
   * shares its type.
   */
  @NonNull
  public final ProgressBar pbOrderRemainTime;

  /**
   * Declared as an ImageView, not a ProgressBar, so ProgressBar methods are not available through
   * this field. A ProgressBar under progress_circle would make bind throw ClassCastException.
   */
  @NonNull
  public final ImageView progressCircle;

  /**
   * The tv-prefixed fields are all TextViews and make up the last and largest group searched in
   * bind.
   */
  @NonNull
  public final TextView tvAddrJibun;

  @NonNull
  public final TextView tvAddrRoad;

  @NonNull
  public final TextView tvBowlGo;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCeoMemo;

  @NonNull
  public final TextView tvConfirmCamera;

  @NonNull
  public final TextView tvConfirmMap;

  @NonNull
  public final TextView tvCopyOrderNum;

  /**
   * The fields ending in ResultPrice, together with tvResultPrice, are separate TextViews. The
   * binding holds no amounts and computes no totals, so any arithmetic and formatting happens in
   * the caller before it sets each view's text.
   */
  @NonNull
  public final TextView tvCuponResultPrice;

  @NonNull
  public final TextView tvDeliveryInfo;

  @NonNull
  public final TextView tvDeliveryTipPrice;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFrequentSave;

  @NonNull
  public final TextView tvFrequentSavePoint;

  @NonNull
  public final TextView tvGiftResultPrice;

  /**
   * tvNa1 to tvNa3 are bound to the ids tv_na_1 to tv_na_3; the field names drop the underscore
   * before the digit.
   */
  @NonNull
  public final TextView tvNa1;

  @NonNull
  public final TextView tvNa2;

  @NonNull
  public final TextView tvNa3;

  @NonNull
  public final TextView tvOdCashbill;

  @NonNull
  public final TextView tvOniPrice;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * tvOrderOkRemainTime and tvOrderRemainTime are separate TextViews, and each has its own
   * Txt-suffixed companion field. Updating one leaves the others unchanged.
   */
  @NonNull
  public final TextView tvOrderOkRemainTime;

  @NonNull
  public final TextView tvOrderOkRemainTimeTxt;

  @NonNull
  public final TextView tvOrderRemainTime;

  @NonNull
  public final TextView tvOrderResultPrice;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDetail;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPickUpPrice;

  @NonNull
  public final TextView tvPointResultPrice;

  @NonNull
  public final TextView tvRemainSubTitle;

  @NonNull
  public final TextView tvRemainTimeTxt;

  @NonNull
  public final TextView tvResultPrice;

  @NonNull
  public final TextView tvRiderMemo;

  /**
   * tvSafeNum, tvSafeNumNoti and tvSafeNumStatus are three separate TextViews. Each must exist,
   * along with their container clSafeNum.
   */
  @NonNull
  public final TextView tvSafeNum;

  @NonNull
  public final TextView tvSafeNumNoti;

  @NonNull
  public final TextView tvSafeNumStatus;

  @NonNull
  public final TextView tvStampResultPrice;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * tvSubTitle and tvSubTitleMarket are separate views, like the other Market-suffixed pairs in
   * this binding.
   */
  @NonNull
  public final TextView tvSubTitleMarket;

  @NonNull
  public final TextView tvTimeResultPrice;

  @NonNull
  public final TextView tvTopLine;

  /**
   * The last field. Its lookup is also the last one in bind, so if only this view is missing,
   * every earlier lookup has already run before the exception.
   */
  @NonNull
  public final TextView tvVelrovexResultPrice;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so two
   * swapped TextView or LinearLayout arguments at the call in bind still compile but bind the
   * wrong views; keep that call in the same order as this list.
   */
  private DialogPaymentDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDron, @NonNull ConstraintLayout clOrderCancel,
      @NonNull ConstraintLayout clOrderOk, @NonNull ConstraintLayout clOrderOkMarket,
      @NonNull ConstraintLayout clOrderRemainTime,
      @NonNull ConstraintLayout clOrderRemainTimeMarket, @NonNull ConstraintLayout clSafeNum,
      @NonNull ImageView imgDrone, @NonNull ImageView imgDroneComplete,
      @NonNull ImageView imgUpdateOrder, @NonNull ImageView imgUpdateOrderOk,
      @NonNull ImageView imgUpdateOrderOkMarket, @NonNull ImageView ivDeliveringTitle,
      @NonNull ImageView ivEventBannerNew, @NonNull ImageView ivNa,
      @NonNull ImageView ivOrderRemainImg, @NonNull ImageView ivRemainTimeRefresh,
      @NonNull ImageView ivRemainTitle, @NonNull ImageView ivStatusImg, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTitleMarket, @NonNull ConstraintLayout layoutCommonDelivering,
      @NonNull ConstraintLayout layoutCommonDeliveryStandBy,
      @NonNull ConstraintLayout layoutCommonDelvieryCompelte, @NonNull LinearLayout layoutCupon,
      @NonNull LinearLayout layoutDelivery, @NonNull ConstraintLayout layoutDeliveryCompelte,
      @NonNull ConstraintLayout layoutDeliveryStandByMarket,
      @NonNull ConstraintLayout layoutDeliverying, @NonNull LinearLayout layoutFrequent,
      @NonNull LinearLayout layoutGift, @NonNull LinearLayout layoutPickUp,
      @NonNull LinearLayout layoutPoint, @NonNull LinearLayout layoutStamp,
      @NonNull ConstraintLayout layoutTakeOutComplete, @NonNull ConstraintLayout layoutTakeOutStart,
      @NonNull LinearLayout layoutTime, @NonNull LinearLayout layoutVelrovex,
      @NonNull LinearLayout llDelivery, @NonNull LinearLayout llFrequentSave,
      @NonNull LinearLayout llJibunAddr, @NonNull LinearLayout llListTitle,
      @NonNull LinearLayout llNationalBanner, @NonNull LinearLayout llNationalBannerNew,
      @NonNull LinearLayout llOniUse, @NonNull LinearLayout llOrderList,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llRiderMemo,
      @NonNull LinearLayout llRoadAddr, @NonNull LinearLayout orderItemLayout,
      @NonNull ProgressBar pbOrderRemainTime, @NonNull ImageView progressCircle,
      @NonNull TextView tvAddrJibun, @NonNull TextView tvAddrRoad, @NonNull TextView tvBowlGo,
      @NonNull TextView tvCall, @NonNull TextView tvCancelOrder, @NonNull TextView tvCancelReason,
      @NonNull TextView tvCeoMemo, @NonNull TextView tvConfirmCamera,
      @NonNull TextView tvConfirmMap, @NonNull TextView tvCopyOrderNum,
      @NonNull TextView tvCuponResultPrice, @NonNull TextView tvDeliveryInfo,
      @NonNull TextView tvDeliveryTipPrice, @NonNull TextView tvEmpty,
      @NonNull TextView tvFrequentSave, @NonNull TextView tvFrequentSavePoint,
      @NonNull TextView tvGiftResultPrice, @NonNull TextView tvNa1, @NonNull TextView tvNa2,
      @NonNull TextView tvNa3, @NonNull TextView tvOdCashbill, @NonNull TextView tvOniPrice,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderOkRemainTime, @NonNull TextView tvOrderOkRemainTimeTxt,
      @NonNull TextView tvOrderRemainTime, @NonNull TextView tvOrderResultPrice,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusDetail,
      @NonNull TextView tvPaymentType, @NonNull TextView tvPhone, @NonNull TextView tvPickUpPrice,
      @NonNull TextView tvPointResultPrice, @NonNull TextView tvRemainSubTitle,
      @NonNull TextView tvRemainTimeTxt, @NonNull TextView tvResultPrice,
      @NonNull TextView tvRiderMemo, @NonNull TextView tvSafeNum, @NonNull TextView tvSafeNumNoti,
      @NonNull TextView tvSafeNumStatus, @NonNull TextView tvStampResultPrice,
      @NonNull TextView tvStoreName, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubTitleMarket, @NonNull TextView tvTimeResultPrice,
      @NonNull TextView tvTopLine, @NonNull TextView tvVelrovexResultPrice) {
    // Each field is final and set exactly once here, to the very view bind found. The binding
    // keeps references into the live tree and copies nothing.
    this.rootView = rootView;
    this.clDron = clDron;
    this.clOrderCancel = clOrderCancel;
    this.clOrderOk = clOrderOk;
    this.clOrderOkMarket = clOrderOkMarket;
    this.clOrderRemainTime = clOrderRemainTime;
    this.clOrderRemainTimeMarket = clOrderRemainTimeMarket;
    this.clSafeNum = clSafeNum;
    this.imgDrone = imgDrone;
    this.imgDroneComplete = imgDroneComplete;
    this.imgUpdateOrder = imgUpdateOrder;
    this.imgUpdateOrderOk = imgUpdateOrderOk;
    this.imgUpdateOrderOkMarket = imgUpdateOrderOkMarket;
    this.ivDeliveringTitle = ivDeliveringTitle;
    this.ivEventBannerNew = ivEventBannerNew;
    this.ivNa = ivNa;
    this.ivOrderRemainImg = ivOrderRemainImg;
    this.ivRemainTimeRefresh = ivRemainTimeRefresh;
    this.ivRemainTitle = ivRemainTitle;
    this.ivStatusImg = ivStatusImg;
    this.ivTitle = ivTitle;
    this.ivTitleMarket = ivTitleMarket;
    this.layoutCommonDelivering = layoutCommonDelivering;
    this.layoutCommonDeliveryStandBy = layoutCommonDeliveryStandBy;
    this.layoutCommonDelvieryCompelte = layoutCommonDelvieryCompelte;
    this.layoutCupon = layoutCupon;
    this.layoutDelivery = layoutDelivery;
    this.layoutDeliveryCompelte = layoutDeliveryCompelte;
    this.layoutDeliveryStandByMarket = layoutDeliveryStandByMarket;
    this.layoutDeliverying = layoutDeliverying;
    this.layoutFrequent = layoutFrequent;
    this.layoutGift = layoutGift;
    this.layoutPickUp = layoutPickUp;
    this.layoutPoint = layoutPoint;
    this.layoutStamp = layoutStamp;
    this.layoutTakeOutComplete = layoutTakeOutComplete;
    this.layoutTakeOutStart = layoutTakeOutStart;
    this.layoutTime = layoutTime;
    this.layoutVelrovex = layoutVelrovex;
    this.llDelivery = llDelivery;
    this.llFrequentSave = llFrequentSave;
    this.llJibunAddr = llJibunAddr;
    this.llListTitle = llListTitle;
    this.llNationalBanner = llNationalBanner;
    this.llNationalBannerNew = llNationalBannerNew;
    this.llOniUse = llOniUse;
    this.llOrderList = llOrderList;
    this.llPhone = llPhone;
    this.llRiderMemo = llRiderMemo;
    this.llRoadAddr = llRoadAddr;
    this.orderItemLayout = orderItemLayout;
    this.pbOrderRemainTime = pbOrderRemainTime;
    this.progressCircle = progressCircle;
    this.tvAddrJibun = tvAddrJibun;
    this.tvAddrRoad = tvAddrRoad;
    this.tvBowlGo = tvBowlGo;
    this.tvCall = tvCall;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCancelReason = tvCancelReason;
    this.tvCeoMemo = tvCeoMemo;
    this.tvConfirmCamera = tvConfirmCamera;
    this.tvConfirmMap = tvConfirmMap;
    this.tvCopyOrderNum = tvCopyOrderNum;
    this.tvCuponResultPrice = tvCuponResultPrice;
    this.tvDeliveryInfo = tvDeliveryInfo;
    this.tvDeliveryTipPrice = tvDeliveryTipPrice;
    this.tvEmpty = tvEmpty;
    this.tvFrequentSave = tvFrequentSave;
    this.tvFrequentSavePoint = tvFrequentSavePoint;
    this.tvGiftResultPrice = tvGiftResultPrice;
    this.tvNa1 = tvNa1;
    this.tvNa2 = tvNa2;
    this.tvNa3 = tvNa3;
    this.tvOdCashbill = tvOdCashbill;
    this.tvOniPrice = tvOniPrice;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderOkRemainTime = tvOrderOkRemainTime;
    this.tvOrderOkRemainTimeTxt = tvOrderOkRemainTimeTxt;
    this.tvOrderRemainTime = tvOrderRemainTime;
    this.tvOrderResultPrice = tvOrderResultPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDetail = tvOrderStatusDetail;
    this.tvPaymentType = tvPaymentType;
    this.tvPhone = tvPhone;
    this.tvPickUpPrice = tvPickUpPrice;
    this.tvPointResultPrice = tvPointResultPrice;
    this.tvRemainSubTitle = tvRemainSubTitle;
    this.tvRemainTimeTxt = tvRemainTimeTxt;
    this.tvResultPrice = tvResultPrice;
    this.tvRiderMemo = tvRiderMemo;
    this.tvSafeNum = tvSafeNum;
    this.tvSafeNumNoti = tvSafeNumNoti;
    this.tvSafeNumStatus = tvSafeNumStatus;
    this.tvStampResultPrice = tvStampResultPrice;
    this.tvStoreName = tvStoreName;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleMarket = tvSubTitleMarket;
    this.tvTimeResultPrice = tvTimeResultPrice;
    this.tvTopLine = tvTopLine;
    this.tvVelrovexResultPrice = tvVelrovexResultPrice;
  }

  /**
   * Returns the same LinearLayout that bind received, so callers can install it as dialog or
   * activity content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root is neither attached nor given
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout parameters; attach stays false here, and
    // the optional addView below does the attaching. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_payment_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentDeliveryBinding bind(@NonNull View rootView) {
    // Each step sets id to the id about to be searched, so after a break it names the lookup that
    // returned null.
    int id;
    // The labeled block lets any failed lookup leave with a single break, and the code after the
    // block builds one error for every case. Reaching the return inside means every required view
    // was found.
    missingId: {
      // Each lookup searches only the descendants of the root, not the root itself, and the first
      // match in child order wins when two views share an id. If nothing matches, the result is
      // null.
      id = R.id.cl_dron;
      ConstraintLayout clDron = ViewBindings.findChildViewById(rootView, id);
      if (clDron == null) {
        break missingId;
      }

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

      id = R.id.cl_order_ok_market;
      ConstraintLayout clOrderOkMarket = ViewBindings.findChildViewById(rootView, id);
      if (clOrderOkMarket == null) {
        break missingId;
      }

      id = R.id.cl_order_remain_time;
      ConstraintLayout clOrderRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (clOrderRemainTime == null) {
        break missingId;
      }

      id = R.id.cl_order_remain_time_market;
      ConstraintLayout clOrderRemainTimeMarket = ViewBindings.findChildViewById(rootView, id);
      if (clOrderRemainTimeMarket == null) {
        break missingId;
      }

      id = R.id.cl_safe_num;
      ConstraintLayout clSafeNum = ViewBindings.findChildViewById(rootView, id);
      if (clSafeNum == null) {
        break missingId;
      }

      // A view found under an id but of another type fails at the assignment with
      // ClassCastException. That happens before the null check, so such a view is not reported as
      // missing.
      id = R.id.img_drone;
      ImageView imgDrone = ViewBindings.findChildViewById(rootView, id);
      if (imgDrone == null) {
        break missingId;
      }

      id = R.id.img_drone_complete;
      ImageView imgDroneComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgDroneComplete == null) {
        break missingId;
      }

      id = R.id.img_update_order;
      ImageView imgUpdateOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateOrder == null) {
        break missingId;
      }

      id = R.id.img_update_order_ok;
      ImageView imgUpdateOrderOk = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateOrderOk == null) {
        break missingId;
      }

      id = R.id.img_update_order_ok_market;
      ImageView imgUpdateOrderOkMarket = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateOrderOkMarket == null) {
        break missingId;
      }

      // Example: if iv_na is absent, every cl_ and img_ lookup has already succeeded. id is
      // R.id.iv_na at the break, iv_order_remain_img and everything after it are never searched,
      // and the message names iv_na.
      id = R.id.iv_delivering_title;
      ImageView ivDeliveringTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveringTitle == null) {
        break missingId;
      }

      id = R.id.iv_event_banner_new;
      ImageView ivEventBannerNew = ViewBindings.findChildViewById(rootView, id);
      if (ivEventBannerNew == null) {
        break missingId;
      }

      id = R.id.iv_na;
      ImageView ivNa = ViewBindings.findChildViewById(rootView, id);
      if (ivNa == null) {
        break missingId;
      }

      id = R.id.iv_order_remain_img;
      ImageView ivOrderRemainImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderRemainImg == null) {
        break missingId;
      }

      id = R.id.iv_remain_time_refresh;
      ImageView ivRemainTimeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRemainTimeRefresh == null) {
        break missingId;
      }

      id = R.id.iv_remain_title;
      ImageView ivRemainTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRemainTitle == null) {
        break missingId;
      }

      id = R.id.iv_status_img;
      ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_market;
      ImageView ivTitleMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleMarket == null) {
        break missingId;
      }

      // The layout_ lookups follow the iv_ ones because the lookups run in alphabetical order of
      // id name. If both an iv_ and a layout_ id are missing, only the iv_ id is reported.
      id = R.id.layout_common_delivering;
      ConstraintLayout layoutCommonDelivering = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonDelivering == null) {
        break missingId;
      }

      id = R.id.layout_common_delivery_stand_by;
      ConstraintLayout layoutCommonDeliveryStandBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonDeliveryStandBy == null) {
        break missingId;
      }

      // The id is written layout_common_delviery_compelte, and it has to match the layout file
      // exactly or this lookup returns null.
      id = R.id.layout_common_delviery_compelte;
      ConstraintLayout layoutCommonDelvieryCompelte = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonDelvieryCompelte == null) {
        break missingId;
      }

      id = R.id.layout_cupon;
      LinearLayout layoutCupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCupon == null) {
        break missingId;
      }

      id = R.id.layout_delivery;
      LinearLayout layoutDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelivery == null) {
        break missingId;
      }

      // layout_delivery_compelte is spelled the same way in the layout resource. Changing the
      // spelling on only one side makes bind fail here.
      id = R.id.layout_delivery_compelte;
      ConstraintLayout layoutDeliveryCompelte = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryCompelte == null) {
        break missingId;
      }

      id = R.id.layout_delivery_stand_by_market;
      ConstraintLayout layoutDeliveryStandByMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryStandByMarket == null) {
        break missingId;
      }

      id = R.id.layout_deliverying;
      ConstraintLayout layoutDeliverying = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliverying == null) {
        break missingId;
      }

      id = R.id.layout_frequent;
      LinearLayout layoutFrequent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrequent == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_pick_up;
      LinearLayout layoutPickUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickUp == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layout_stamp;
      LinearLayout layoutStamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutStamp == null) {
        break missingId;
      }

      id = R.id.layout_take_out_complete;
      ConstraintLayout layoutTakeOutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeOutComplete == null) {
        break missingId;
      }

      id = R.id.layout_take_out_start;
      ConstraintLayout layoutTakeOutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeOutStart == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_velrovex;
      LinearLayout layoutVelrovex = ViewBindings.findChildViewById(rootView, id);
      if (layoutVelrovex == null) {
        break missingId;
      }

      // The ll_ lookups come after all layout_ ids. An absent ll_ view is reported only when every
      // container before it was found.
      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_frequent_save;
      LinearLayout llFrequentSave = ViewBindings.findChildViewById(rootView, id);
      if (llFrequentSave == null) {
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

      id = R.id.ll_national_banner;
      LinearLayout llNationalBanner = ViewBindings.findChildViewById(rootView, id);
      if (llNationalBanner == null) {
        break missingId;
      }

      id = R.id.ll_national_banner_new;
      LinearLayout llNationalBannerNew = ViewBindings.findChildViewById(rootView, id);
      if (llNationalBannerNew == null) {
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

      // order_item_layout sorts between ll_road_addr and pb_order_remain_time, which is why it is
      // searched here rather than with the layout_ group.
      id = R.id.order_item_layout;
      LinearLayout orderItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemLayout == null) {
        break missingId;
      }

      // Assigned to a ProgressBar, so the view with this id has to be a ProgressBar or one of its
      // subclasses.
      id = R.id.pb_order_remain_time;
      ProgressBar pbOrderRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (pbOrderRemainTime == null) {
        break missingId;
      }

      // Assigned to an ImageView despite its name. A ProgressBar with id progress_circle would
      // throw ClassCastException here rather than being reported as missing.
      id = R.id.progress_circle;
      ImageView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      // The tv_ lookups make up the last run. Each one walks the subtree again, so bind's cost
      // grows with both the number of required ids and the size of the tree; keep and reuse one
      // binding rather than binding again.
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

      id = R.id.tv_bowl_go;
      TextView tvBowlGo = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlGo == null) {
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

      id = R.id.tv_cupon_result_price;
      TextView tvCuponResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCuponResultPrice == null) {
        break missingId;
      }

      id = R.id.tv_delivery_info;
      TextView tvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_tip_price;
      TextView tvDeliveryTipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTipPrice == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_frequent_save;
      TextView tvFrequentSave = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequentSave == null) {
        break missingId;
      }

      id = R.id.tv_frequent_save_point;
      TextView tvFrequentSavePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequentSavePoint == null) {
        break missingId;
      }

      id = R.id.tv_gift_result_price;
      TextView tvGiftResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftResultPrice == null) {
        break missingId;
      }

      // The ids here contain an underscore before the digit, tv_na_1 to tv_na_3, and the local
      // names drop it.
      id = R.id.tv_na_1;
      TextView tvNa1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNa1 == null) {
        break missingId;
      }

      id = R.id.tv_na_2;
      TextView tvNa2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNa2 == null) {
        break missingId;
      }

      id = R.id.tv_na_3;
      TextView tvNa3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNa3 == null) {
        break missingId;
      }

      id = R.id.tv_od_cashbill;
      TextView tvOdCashbill = ViewBindings.findChildViewById(rootView, id);
      if (tvOdCashbill == null) {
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

      id = R.id.tv_order_ok_remain_time;
      TextView tvOrderOkRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOkRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_order_ok_remain_time_txt;
      TextView tvOrderOkRemainTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOkRemainTimeTxt == null) {
        break missingId;
      }

      id = R.id.tv_order_remain_time;
      TextView tvOrderRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_order_result_price;
      TextView tvOrderResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderResultPrice == null) {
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

      id = R.id.tv_pick_up_price;
      TextView tvPickUpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpPrice == null) {
        break missingId;
      }

      id = R.id.tv_point_result_price;
      TextView tvPointResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPointResultPrice == null) {
        break missingId;
      }

      id = R.id.tv_remain_sub_title;
      TextView tvRemainSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_remain_time_txt;
      TextView tvRemainTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimeTxt == null) {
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

      id = R.id.tv_stamp_result_price;
      TextView tvStampResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStampResultPrice == null) {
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

      id = R.id.tv_sub_title_market;
      TextView tvSubTitleMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleMarket == null) {
        break missingId;
      }

      id = R.id.tv_time_result_price;
      TextView tvTimeResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeResultPrice == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // This is the final check. Passing it means every required view was found and type-checked
      // by its assignment.
      id = R.id.tv_velrovex_result_price;
      TextView tvVelrovexResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVelrovexResultPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found. The arguments have
      // to follow the constructor's order, since many share a type and a swap would still compile.
      return new DialogPaymentDeliveryBinding((LinearLayout) rootView, clDron, clOrderCancel,
          clOrderOk, clOrderOkMarket, clOrderRemainTime, clOrderRemainTimeMarket, clSafeNum,
          imgDrone, imgDroneComplete, imgUpdateOrder, imgUpdateOrderOk, imgUpdateOrderOkMarket,
          ivDeliveringTitle, ivEventBannerNew, ivNa, ivOrderRemainImg, ivRemainTimeRefresh,
          ivRemainTitle, ivStatusImg, ivTitle, ivTitleMarket, layoutCommonDelivering,
          layoutCommonDeliveryStandBy, layoutCommonDelvieryCompelte, layoutCupon, layoutDelivery,
          layoutDeliveryCompelte, layoutDeliveryStandByMarket, layoutDeliverying, layoutFrequent,
          layoutGift, layoutPickUp, layoutPoint, layoutStamp, layoutTakeOutComplete,
          layoutTakeOutStart, layoutTime, layoutVelrovex, llDelivery, llFrequentSave, llJibunAddr,
          llListTitle, llNationalBanner, llNationalBannerNew, llOniUse, llOrderList, llPhone,
          llRiderMemo, llRoadAddr, orderItemLayout, pbOrderRemainTime, progressCircle, tvAddrJibun,
          tvAddrRoad, tvBowlGo, tvCall, tvCancelOrder, tvCancelReason, tvCeoMemo, tvConfirmCamera,
          tvConfirmMap, tvCopyOrderNum, tvCuponResultPrice, tvDeliveryInfo, tvDeliveryTipPrice,
          tvEmpty, tvFrequentSave, tvFrequentSavePoint, tvGiftResultPrice, tvNa1, tvNa2, tvNa3,
          tvOdCashbill, tvOniPrice, tvOrderDate, tvOrderNum, tvOrderOkRemainTime,
          tvOrderOkRemainTimeTxt, tvOrderRemainTime, tvOrderResultPrice, tvOrderStatus,
          tvOrderStatusDetail, tvPaymentType, tvPhone, tvPickUpPrice, tvPointResultPrice,
          tvRemainSubTitle, tvRemainTimeTxt, tvResultPrice, tvRiderMemo, tvSafeNum, tvSafeNumNoti,
          tvSafeNumStatus, tvStampResultPrice, tvStoreName, tvSubTitle, tvSubTitleMarket,
          tvTimeResultPrice, tvTopLine, tvVelrovexResultPrice);
    }
    // Only a failed lookup reaches this point. getResourceName turns the numeric id left by the
    // break into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partial binding, so callers never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
