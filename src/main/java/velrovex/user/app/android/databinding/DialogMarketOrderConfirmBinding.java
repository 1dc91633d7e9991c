/*
 * Holds typed references to a dialog layout whose root is a LinearLayout and to twenty of its
 * children: seven LinearLayout groups, twelve TextViews and one ImageView. inflate creates the
 * tree and hands the root to bind. bind resolves every child by id in field order and builds the
 * holder only when all twenty exist; otherwise it throws with the name of the first missing id.
 * Because every id is required, a section that should not show in some cases has to stay in the
 * layout and be hidden by calling code, for example through visibility, rather than removed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * The private constructor is reached only from bind, so every field is non-null once a binding
 * exists.
 */
public final class DialogMarketOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCashReceiptInfo;

  /**
   * Typed as TextView, as is llCashReceiptType, while the other ll fields are LinearLayouts; text
   * setters apply to these two directly.
   */
  @NonNull
  public final TextView llCashReceiptNumber;

  @NonNull
  public final TextView llCashReceiptType;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final LinearLayout llOdRiderMemo;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final LinearLayout llReservationInfo;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAddrJibun;

  /**
   * The one ImageView child; every other field that is not a LinearLayout is a TextView.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHp;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderStateinfo;

  @NonNull
  public final TextView tvReservationInfoCnt;

  @NonNull
  public final TextView tvReservationInfoDate;

  @NonNull
  public final TextView tvRiderMemo;

  /**
   * Parameter order must match the argument order in bind; most parameters share the TextView
   * type, so a swapped pair would still compile and bind views to the wrong fields.
   */
  private DialogMarketOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCashReceiptInfo, @NonNull TextView llCashReceiptNumber,
      @NonNull TextView llCashReceiptType, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llMemo, @NonNull LinearLayout llOdRiderMemo,
      @NonNull LinearLayout llOrderState, @NonNull LinearLayout llReservationInfo,
      @NonNull TextView tvAddr, @NonNull TextView tvAddrJibun, @NonNull ImageView tvCancel,
      @NonNull TextView tvEmail, @NonNull TextView tvHp, @NonNull TextView tvMemo,
      @NonNull TextView tvOk, @NonNull TextView tvOrderState, @NonNull TextView tvOrderStateinfo,
      @NonNull TextView tvReservationInfoCnt, @NonNull TextView tvReservationInfoDate,
      @NonNull TextView tvRiderMemo) {
    this.rootView = rootView;
    this.llCashReceiptInfo = llCashReceiptInfo;
    this.llCashReceiptNumber = llCashReceiptNumber;
    this.llCashReceiptType = llCashReceiptType;
    this.llEmail = llEmail;
    this.llMemo = llMemo;
    this.llOdRiderMemo = llOdRiderMemo;
    this.llOrderState = llOrderState;
    this.llReservationInfo = llReservationInfo;
    this.tvAddr = tvAddr;
    this.tvAddrJibun = tvAddrJibun;
    this.tvCancel = tvCancel;
    this.tvEmail = tvEmail;
    this.tvHp = tvHp;
    this.tvMemo = tvMemo;
    this.tvOk = tvOk;
    this.tvOrderState = tvOrderState;
    this.tvOrderStateinfo = tvOrderStateinfo;
    this.tvReservationInfoCnt = tvReservationInfoCnt;
    this.tvReservationInfoDate = tvReservationInfoDate;
    this.tvRiderMemo = tvRiderMemo;
  }

  /**
   * Returns the exact view passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static DialogMarketOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so inflate returns the layout's root rather than the parent, which bind
    // needs to search.
    View root = inflater.inflate(R.layout.dialog_market_order_confirm, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketOrderConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Twenty lookups run in field order, from ll_cash_receipt_info to tv_rider_memo; if tv_hp and
    // tv_memo are both absent, only tv_hp is reported.
    missingId: {
      id = R.id.ll_cash_receipt_info;
      LinearLayout llCashReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCashReceiptInfo == null) {
        break missingId;
      }

      id = R.id.ll_cash_receipt_number;
      TextView llCashReceiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCashReceiptNumber == null) {
        break missingId;
      }

      id = R.id.ll_cash_receipt_type;
      TextView llCashReceiptType = ViewBindings.findChildViewById(rootView, id);
      if (llCashReceiptType == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_memo;
      LinearLayout llMemo = ViewBindings.findChildViewById(rootView, id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.ll_od_rider_memo;
      LinearLayout llOdRiderMemo = ViewBindings.findChildViewById(rootView, id);
      if (llOdRiderMemo == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.ll_reservation_info;
      LinearLayout llReservationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReservationInfo == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_addr_jibun;
      TextView tvAddrJibun = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrJibun == null) {
        break missingId;
      }

      // Assigned to an ImageView variable; if the view with this id in the layout is of an
      // unrelated type, the assignment throws ClassCastException rather than breaking to the error
      // path.
      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_hp;
      TextView tvHp = ViewBindings.findChildViewById(rootView, id);
      if (tvHp == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_stateinfo;
      TextView tvOrderStateinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStateinfo == null) {
        break missingId;
      }

      id = R.id.tv_reservation_info_cnt;
      TextView tvReservationInfoCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationInfoCnt == null) {
        break missingId;
      }

      id = R.id.tv_reservation_info_date;
      TextView tvReservationInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationInfoDate == null) {
        break missingId;
      }

      id = R.id.tv_rider_memo;
      TextView tvRiderMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderMemo == null) {
        break missingId;
      }

      // All twenty lookups passed; the root cast needs a LinearLayout and throws
      // ClassCastException for any other root type.
      return new DialogMarketOrderConfirmBinding((LinearLayout) rootView, llCashReceiptInfo,
          llCashReceiptNumber, llCashReceiptType, llEmail, llMemo, llOdRiderMemo, llOrderState,
          llReservationInfo, tvAddr, tvAddrJibun, tvCancel, tvEmail, tvHp, tvMemo, tvOk,
          tvOrderState, tvOrderStateinfo, tvReservationInfoCnt, tvReservationInfoDate, tvRiderMemo);
    }
    // For example, "velrovex.user.app.android:id/tv_rider_memo" names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
