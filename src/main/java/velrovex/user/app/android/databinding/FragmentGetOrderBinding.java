/*
 * Wraps the order screen layout R.layout.fragment_get_order in a typed holder whose public final
 * fields point at 48 of its descendant views, so screen code can reach them without repeated
 * findViewById calls. Control runs one way: the one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout and hands its top view to bind. bind resolves
 * each ID in a fixed order and only then calls the private constructor. bind can also be called
 * directly on a view inflated elsewhere. The holder keeps no mutable state: every field is
 * assigned once, and the instance only mirrors the view tree it was built from.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Implements ViewBinding so code written against that interface can ask for the root through
 * getRoot without knowing this class.
 */
public final class FragmentGetOrderBinding implements ViewBinding {
  /**
   * Top of the inflated layout, typed LinearLayout because bind casts the view it receives to that
   * class; kept private and exposed only through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned in the constructor, which only bind reaches after a
   * non-null lookup, so none is null on an instance that exists; being final, none can be
   * repointed at another view later.
   */
  public final TextView btnOrderPayment;

  public final CheckBox cbCashReceiptN;

  public final CheckBox cbCashReceiptSave;

  public final CheckBox cbCashReceiptY;

  public final CheckBox cbForbusiness;

  public final CheckBox cbForpersonal;

  public final CheckBox cbOdRiderMemoChk;

  public final CheckBox cbOrderDisposableChk;

  public final CheckBox cbRecycleBowl;

  public final EditText etForbusiness;

  public final EditText etForpersonal;

  public final ImageView ivBack;

  public final LinearLayout llAllSaleType;

  public final LinearLayout llCashReceipt;

  public final LinearLayout llCashReceiptSelect;

  public final LinearLayout llCoupon;

  public final LinearLayout llDialogCoupons;

  public final LinearLayout llDialogFrequent;

  public final LinearLayout llDialogGift;

  public final LinearLayout llDialogGiftCard;

  public final LinearLayout llDialogPoint;

  public final LinearLayout llFrequentSave;

  public final LinearLayout llMilo;

  public final LinearLayout llOdCeoMsgGroup;

  public final LinearLayout llOdMsgGroup;

  public final LinearLayout llOdRider;

  public final LinearLayout llOrderDisposableChk;

  public final LinearLayout llPontGift;

  public final LinearLayout llRecycleBowl;

  public final LinearLayout rowOrderDiscount;

  public final LinearLayout rowOrderGift;

  public final LinearLayout rowOrderPayment;

  public final LinearLayout rowOrderPoint;

  public final LinearLayout rowOrderStamp;

  /**
   * Typed ConstraintLayout rather than a toolbar widget class, so only ConstraintLayout and
   * ViewGroup methods are available through this field.
   */
  public final ConstraintLayout toolbar;

  public final TextView tvDialogCouponsCnt;

  public final TextView tvDialogFrequent;

  public final TextView tvDialogGiftCard;

  public final TextView tvDialogPoint;

  public final TextView tvFrequentSave;

  public final TextView tvFrequentSavePoint;

  public final TextView tvGiftCardNum;

  public final TextView tvGiftNum;

  public final TextView tvMiloBalance;

  public final TextView tvOdCeoMsgGroup;

  /**
   * Declared EditText despite its tv prefix, so it is editable input like etForbusiness and
   * etForpersonal rather than a display-only label; bind requires the view with ID tv_od_msg to be
   * an EditText.
   */
  public final EditText tvOdMsg;

  public final TextView tvOdMsgGroup;

  /**
   * Typed ScrollView, so scrolling calls such as scrollTo and smoothScrollTo can be made on it
   * directly.
   */
  public final ScrollView viewScrollview;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores the references without checks of its own. Parameters follow field
   * declaration order, and many neighbours share a type, so swapping two LinearLayout or TextView
   * arguments still compiles but points the fields at the wrong views.
   */
  private FragmentGetOrderBinding(LinearLayout rootView, TextView btnOrderPayment,
      CheckBox cbCashReceiptN, CheckBox cbCashReceiptSave, CheckBox cbCashReceiptY,
      CheckBox cbForbusiness, CheckBox cbForpersonal, CheckBox cbOdRiderMemoChk,
      CheckBox cbOrderDisposableChk, CheckBox cbRecycleBowl, EditText etForbusiness,
      EditText etForpersonal, ImageView ivBack, LinearLayout llAllSaleType,
      LinearLayout llCashReceipt, LinearLayout llCashReceiptSelect, LinearLayout llCoupon,
      LinearLayout llDialogCoupons, LinearLayout llDialogFrequent, LinearLayout llDialogGift,
      LinearLayout llDialogGiftCard, LinearLayout llDialogPoint, LinearLayout llFrequentSave,
      LinearLayout llMilo, LinearLayout llOdCeoMsgGroup, LinearLayout llOdMsgGroup,
      LinearLayout llOdRider, LinearLayout llOrderDisposableChk, LinearLayout llPontGift,
      LinearLayout llRecycleBowl, LinearLayout rowOrderDiscount, LinearLayout rowOrderGift,
      LinearLayout rowOrderPayment, LinearLayout rowOrderPoint, LinearLayout rowOrderStamp,
      ConstraintLayout toolbar, TextView tvDialogCouponsCnt, TextView tvDialogFrequent,
      TextView tvDialogGiftCard, TextView tvDialogPoint, TextView tvFrequentSave,
      TextView tvFrequentSavePoint, TextView tvGiftCardNum, TextView tvGiftNum,
      TextView tvMiloBalance, TextView tvOdCeoMsgGroup, EditText tvOdMsg, TextView tvOdMsgGroup,
      ScrollView viewScrollview) {
    this.rootView = rootView;
    this.btnOrderPayment = btnOrderPayment;
    this.cbCashReceiptN = cbCashReceiptN;
    this.cbCashReceiptSave = cbCashReceiptSave;
    this.cbCashReceiptY = cbCashReceiptY;
    this.cbForbusiness = cbForbusiness;
    this.cbForpersonal = cbForpersonal;
    this.cbOdRiderMemoChk = cbOdRiderMemoChk;
    this.cbOrderDisposableChk = cbOrderDisposableChk;
    this.cbRecycleBowl = cbRecycleBowl;
    this.etForbusiness = etForbusiness;
    this.etForpersonal = etForpersonal;
    this.ivBack = ivBack;
    this.llAllSaleType = llAllSaleType;
    this.llCashReceipt = llCashReceipt;
    this.llCashReceiptSelect = llCashReceiptSelect;
    this.llCoupon = llCoupon;
    this.llDialogCoupons = llDialogCoupons;
    this.llDialogFrequent = llDialogFrequent;
    this.llDialogGift = llDialogGift;
    this.llDialogGiftCard = llDialogGiftCard;
    this.llDialogPoint = llDialogPoint;
    this.llFrequentSave = llFrequentSave;
    this.llMilo = llMilo;
    this.llOdCeoMsgGroup = llOdCeoMsgGroup;
    this.llOdMsgGroup = llOdMsgGroup;
    this.llOdRider = llOdRider;
    this.llOrderDisposableChk = llOrderDisposableChk;
    this.llPontGift = llPontGift;
    this.llRecycleBowl = llRecycleBowl;
    this.rowOrderDiscount = rowOrderDiscount;
    this.rowOrderGift = rowOrderGift;
    this.rowOrderPayment = rowOrderPayment;
    this.rowOrderPoint = rowOrderPoint;
    this.rowOrderStamp = rowOrderStamp;
    this.toolbar = toolbar;
    this.tvDialogCouponsCnt = tvDialogCouponsCnt;
    this.tvDialogFrequent = tvDialogFrequent;
    this.tvDialogGiftCard = tvDialogGiftCard;
    this.tvDialogPoint = tvDialogPoint;
    this.tvFrequentSave = tvFrequentSave;
    this.tvFrequentSavePoint = tvFrequentSavePoint;
    this.tvGiftCardNum = tvGiftCardNum;
    this.tvGiftNum = tvGiftNum;
    this.tvMiloBalance = tvMiloBalance;
    this.tvOdCeoMsgGroup = tvOdCeoMsgGroup;
    this.tvOdMsg = tvOdMsg;
    this.tvOdMsgGroup = tvOdMsgGroup;
    this.viewScrollview = viewScrollview;
  }

  /**
   * Returns the view bind received, narrowed to LinearLayout; when the binding came from inflate
   * with attachToParent true, this view is already a child of that parent.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's top element are not
   * resolved against any container, and the returned root is left unattached for the caller to
   * place.
   */
  public static FragmentGetOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is given, it supplies the layout
   * parameters for the root even if no attaching happens.
   */
  public static FragmentGetOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The attach flag handed to LayoutInflater is always false, even when the caller asks to
    // attach: with true, LayoutInflater returns the parent instead of the inflated layout, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_get_order, parent, false);
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the IDs. Each lookup goes through
   * ViewBindings.findChildViewById, whose generic return type lets the result be assigned straight
   * to the declared widget type; if a view with the right ID has an incompatible class, that
   * implicit cast throws ClassCastException, not the NullPointerException at the end.
   */
  public static FragmentGetOrderBinding bind(View rootView) {
    // Every view is required; the first missing ID is reported by name.
    int id;
    // The labeled block gives a single exit for failure: any break skips the return and falls
    // through to the error path after the block, where id still holds the value set just before
    // the failed lookup.
    missingId: {
      // id is set before each lookup rather than after, which is what makes the error path report
      // the right ID; for example, if btn_order_payment is found but cb_cash_receipt_n is not, the
      // break happens with id equal to R.id.cb_cash_receipt_n.
      id = R.id.btn_order_payment;
      TextView btnOrderPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPayment == null) {
        break missingId;
      }

      id = R.id.cb_cash_receipt_n;
      CheckBox cbCashReceiptN = ViewBindings.findChildViewById(rootView, id);
      if (cbCashReceiptN == null) {
        break missingId;
      }

      id = R.id.cb_cash_receipt_save;
      CheckBox cbCashReceiptSave = ViewBindings.findChildViewById(rootView, id);
      if (cbCashReceiptSave == null) {
        break missingId;
      }

      id = R.id.cb_cash_receipt_y;
      CheckBox cbCashReceiptY = ViewBindings.findChildViewById(rootView, id);
      if (cbCashReceiptY == null) {
        break missingId;
      }

      id = R.id.cb_forbusiness;
      CheckBox cbForbusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbForbusiness == null) {
        break missingId;
      }

      id = R.id.cb_forpersonal;
      CheckBox cbForpersonal = ViewBindings.findChildViewById(rootView, id);
      if (cbForpersonal == null) {
        break missingId;
      }

      id = R.id.cb_od_rider_memo_chk;
      CheckBox cbOdRiderMemoChk = ViewBindings.findChildViewById(rootView, id);
      if (cbOdRiderMemoChk == null) {
        break missingId;
      }

      id = R.id.cb_order_disposable_chk;
      CheckBox cbOrderDisposableChk = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderDisposableChk == null) {
        break missingId;
      }

      id = R.id.cb_recycle_bowl;
      CheckBox cbRecycleBowl = ViewBindings.findChildViewById(rootView, id);
      if (cbRecycleBowl == null) {
        break missingId;
      }

      id = R.id.et_forbusiness;
      EditText etForbusiness = ViewBindings.findChildViewById(rootView, id);
      if (etForbusiness == null) {
        break missingId;
      }

      id = R.id.et_forpersonal;
      EditText etForpersonal = ViewBindings.findChildViewById(rootView, id);
      if (etForpersonal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_all_sale_type;
      LinearLayout llAllSaleType = ViewBindings.findChildViewById(rootView, id);
      if (llAllSaleType == null) {
        break missingId;
      }

      id = R.id.ll_cash_receipt;
      LinearLayout llCashReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llCashReceipt == null) {
        break missingId;
      }

      id = R.id.ll_cash_receipt_select;
      LinearLayout llCashReceiptSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCashReceiptSelect == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_dialog_coupons;
      LinearLayout llDialogCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llDialogCoupons == null) {
        break missingId;
      }

      id = R.id.ll_dialog_frequent;
      LinearLayout llDialogFrequent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogFrequent == null) {
        break missingId;
      }

      id = R.id.ll_dialog_gift;
      LinearLayout llDialogGift = ViewBindings.findChildViewById(rootView, id);
      if (llDialogGift == null) {
        break missingId;
      }

      id = R.id.ll_dialog_gift_card;
      LinearLayout llDialogGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (llDialogGiftCard == null) {
        break missingId;
      }

      id = R.id.ll_dialog_point;
      LinearLayout llDialogPoint = ViewBindings.findChildViewById(rootView, id);
      if (llDialogPoint == null) {
        break missingId;
      }

      id = R.id.ll_frequent_save;
      LinearLayout llFrequentSave = ViewBindings.findChildViewById(rootView, id);
      if (llFrequentSave == null) {
        break missingId;
      }

      // Lookups run in the same order as the field declarations, so when several IDs are missing,
      // only the first in this order is reported. With both ll_milo and tv_gift_num absent, the
      // message names ll_milo, and the tv_gift_num error appears only once ll_milo exists.
      id = R.id.ll_milo;
      LinearLayout llMilo = ViewBindings.findChildViewById(rootView, id);
      if (llMilo == null) {
        break missingId;
      }

      id = R.id.ll_od_ceo_msg_group;
      LinearLayout llOdCeoMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (llOdCeoMsgGroup == null) {
        break missingId;
      }

      id = R.id.ll_od_msg_group;
      LinearLayout llOdMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (llOdMsgGroup == null) {
        break missingId;
      }

      id = R.id.ll_od_rider;
      LinearLayout llOdRider = ViewBindings.findChildViewById(rootView, id);
      if (llOdRider == null) {
        break missingId;
      }

      id = R.id.ll_order_disposable_chk;
      LinearLayout llOrderDisposableChk = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDisposableChk == null) {
        break missingId;
      }

      id = R.id.ll_pont_gift;
      LinearLayout llPontGift = ViewBindings.findChildViewById(rootView, id);
      if (llPontGift == null) {
        break missingId;
      }

      id = R.id.ll_recycle_bowl;
      LinearLayout llRecycleBowl = ViewBindings.findChildViewById(rootView, id);
      if (llRecycleBowl == null) {
        break missingId;
      }

      id = R.id.row_order_discount;
      LinearLayout rowOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderDiscount == null) {
        break missingId;
      }

      id = R.id.row_order_gift;
      LinearLayout rowOrderGift = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderGift == null) {
        break missingId;
      }

      id = R.id.row_order_payment;
      LinearLayout rowOrderPayment = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderPayment == null) {
        break missingId;
      }

      id = R.id.row_order_point;
      LinearLayout rowOrderPoint = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderPoint == null) {
        break missingId;
      }

      id = R.id.row_order_stamp;
      LinearLayout rowOrderStamp = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderStamp == null) {
        break missingId;
      }

      // The view with ID toolbar must be a ConstraintLayout or a subclass of it; any other widget
      // class there fails with ClassCastException at this assignment.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupons_cnt;
      TextView tvDialogCouponsCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCouponsCnt == null) {
        break missingId;
      }

      id = R.id.tv_dialog_frequent;
      TextView tvDialogFrequent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFrequent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gift_card;
      TextView tvDialogGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGiftCard == null) {
        break missingId;
      }

      id = R.id.tv_dialog_point;
      TextView tvDialogPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPoint == null) {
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

      id = R.id.tv_gift_card_num;
      TextView tvGiftCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_milo_balance;
      TextView tvMiloBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMiloBalance == null) {
        break missingId;
      }

      id = R.id.tv_od_ceo_msg_group;
      TextView tvOdCeoMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOdCeoMsgGroup == null) {
        break missingId;
      }

      // Same rule as every other lookup, but here the layout element must be an EditText; a plain
      // TextView with this ID would fail the implicit cast even though the name reads like a
      // label.
      id = R.id.tv_od_msg;
      EditText tvOdMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOdMsg == null) {
        break missingId;
      }

      id = R.id.tv_od_msg_group;
      TextView tvOdMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOdMsgGroup == null) {
        break missingId;
      }

      // Last of the 48 lookups; passing its null check means every view argument below is
      // non-null.
      id = R.id.view_scrollview;
      ScrollView viewScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups succeed. A root of another
      // class therefore throws ClassCastException rather than the missing-view error, and only
      // once every ID has been found. Arguments must stay in the constructor's parameter order.
      return new FragmentGetOrderBinding((LinearLayout) rootView, btnOrderPayment, cbCashReceiptN,
          cbCashReceiptSave, cbCashReceiptY, cbForbusiness, cbForpersonal, cbOdRiderMemoChk,
          cbOrderDisposableChk, cbRecycleBowl, etForbusiness, etForpersonal, ivBack,
          llAllSaleType, llCashReceipt, llCashReceiptSelect, llCoupon, llDialogCoupons,
          llDialogFrequent, llDialogGift, llDialogGiftCard, llDialogPoint, llFrequentSave, llMilo,
          llOdCeoMsgGroup, llOdMsgGroup, llOdRider, llOrderDisposableChk, llPontGift, llRecycleBowl,
          rowOrderDiscount, rowOrderGift, rowOrderPayment, rowOrderPoint, rowOrderStamp, toolbar,
          tvDialogCouponsCnt, tvDialogFrequent, tvDialogGiftCard, tvDialogPoint, tvFrequentSave,
          tvFrequentSavePoint, tvGiftCardNum, tvGiftNum, tvMiloBalance, tvOdCeoMsgGroup, tvOdMsg,
          tvOdMsgGroup, viewScrollview);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, for example velrovex.user.app.android:id/tv_od_msg, so the message
    // is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // receive a partly filled binding. The prefix is joined with concat, giving "Missing required
    // view with ID: velrovex.user.app.android:id/tv_od_msg" for the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
