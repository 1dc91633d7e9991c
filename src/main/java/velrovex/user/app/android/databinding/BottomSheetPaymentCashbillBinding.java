/*
 * Gives typed, non-null access to the views of the bottom_sheet_payment_cashbill layout, whose
 * root must be a FrameLayout. Each inflate overload inflates the layout and calls bind. bind
 * searches for sixteen children by ID in alphabetical order and calls the private constructor only
 * when all are found; an absent one ends in a NullPointerException naming its resource. The
 * designBottomSheet field is not searched for: bind takes it from the root itself, so it and
 * getRoot give the same object.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class BottomSheetPaymentCashbillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addPrice;

  @NonNull
  public final ImageView btnTitle07Cancel;

  @NonNull
  public final TextView cbConfirmNum;

  @NonNull
  public final TextView cbIdentityNum;

  @NonNull
  public final TextView cbRegDT;

  @NonNull
  public final TextView cbTotalAmount;

  @NonNull
  public final TextView cbTradeUsage;

  /**
   * Never looked up by ID; bind sets it to the root cast to FrameLayout, so it cannot be absent
   * and needs no null check.
   */
  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final TextView mbSaupja;

  @NonNull
  public final TextView odCashbillTrade;

  @NonNull
  public final TextView odTitle;

  @NonNull
  public final TextView providePrice;

  @NonNull
  public final TextView spAddr1;

  @NonNull
  public final TextView spTel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPaymentCbConfirmNum5;

  @NonNull
  public final TextView tvPaymentCbConfirmNum9;

  /**
   * Private so only bind creates instances, after every argument has passed its null check;
   * rootView and designBottomSheet arrive as the same object.
   */
  private BottomSheetPaymentCashbillBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addPrice, @NonNull ImageView btnTitle07Cancel,
      @NonNull TextView cbConfirmNum, @NonNull TextView cbIdentityNum, @NonNull TextView cbRegDT,
      @NonNull TextView cbTotalAmount, @NonNull TextView cbTradeUsage,
      @NonNull FrameLayout designBottomSheet, @NonNull TextView mbSaupja,
      @NonNull TextView odCashbillTrade, @NonNull TextView odTitle, @NonNull TextView providePrice,
      @NonNull TextView spAddr1, @NonNull TextView spTel, @NonNull TextView tvOk,
      @NonNull TextView tvPaymentCbConfirmNum5, @NonNull TextView tvPaymentCbConfirmNum9) {
    this.rootView = rootView;
    this.addPrice = addPrice;
    this.btnTitle07Cancel = btnTitle07Cancel;
    this.cbConfirmNum = cbConfirmNum;
    this.cbIdentityNum = cbIdentityNum;
    this.cbRegDT = cbRegDT;
    this.cbTotalAmount = cbTotalAmount;
    this.cbTradeUsage = cbTradeUsage;
    this.designBottomSheet = designBottomSheet;
    this.mbSaupja = mbSaupja;
    this.odCashbillTrade = odCashbillTrade;
    this.odTitle = odTitle;
    this.providePrice = providePrice;
    this.spAddr1 = spAddr1;
    this.spTel = spTel;
    this.tvOk = tvOk;
    this.tvPaymentCbConfirmNum5 = tvPaymentCbConfirmNum5;
    this.tvPaymentCbConfirmNum9 = tvPaymentCbConfirmNum9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentCashbillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and is not
    // attached; the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentCashbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, because with true the inflater would return
    // the parent rather than the layout's root; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_cashbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a required ID throws with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentCashbillBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // id is set before each lookup, so after a break it names the one that failed. Lookups run in
    // alphabetical ID order: when both add_price and tv_ok are absent, the check for add_price
    // breaks first and tv_ok is never searched.
    missingId: {
      id = R.id.add_price;
      // The generic result is cast to TextView here, so a view of another class under add_price
      // throws ClassCastException instead of reaching the null check.
      TextView addPrice = ViewBindings.findChildViewById(rootView, id);
      if (addPrice == null) {
        break missingId;
      }

      id = R.id.btn_title07_cancel;
      ImageView btnTitle07Cancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle07Cancel == null) {
        break missingId;
      }

      id = R.id.cb_confirmNum;
      TextView cbConfirmNum = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmNum == null) {
        break missingId;
      }

      id = R.id.cb_identityNum;
      TextView cbIdentityNum = ViewBindings.findChildViewById(rootView, id);
      if (cbIdentityNum == null) {
        break missingId;
      }

      id = R.id.cb_regDT;
      TextView cbRegDT = ViewBindings.findChildViewById(rootView, id);
      if (cbRegDT == null) {
        break missingId;
      }

      id = R.id.cb_totalAmount;
      TextView cbTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbTotalAmount == null) {
        break missingId;
      }

      id = R.id.cb_tradeUsage;
      TextView cbTradeUsage = ViewBindings.findChildViewById(rootView, id);
      if (cbTradeUsage == null) {
        break missingId;
      }

      // Taken from the root instead of through findChildViewById, which searches only the root's
      // descendants, and no id is assigned for it. The cast runs after the first seven lookups, so
      // a root that is not a FrameLayout throws ClassCastException here, before mb_saupja is
      // searched.
      FrameLayout designBottomSheet = (FrameLayout) rootView;

      id = R.id.mb_saupja;
      TextView mbSaupja = ViewBindings.findChildViewById(rootView, id);
      if (mbSaupja == null) {
        break missingId;
      }

      id = R.id.od_cashbill_trade;
      TextView odCashbillTrade = ViewBindings.findChildViewById(rootView, id);
      if (odCashbillTrade == null) {
        break missingId;
      }

      id = R.id.od_title;
      TextView odTitle = ViewBindings.findChildViewById(rootView, id);
      if (odTitle == null) {
        break missingId;
      }

      id = R.id.provide_price;
      TextView providePrice = ViewBindings.findChildViewById(rootView, id);
      if (providePrice == null) {
        break missingId;
      }

      id = R.id.sp_addr1;
      TextView spAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (spAddr1 == null) {
        break missingId;
      }

      id = R.id.sp_tel;
      TextView spTel = ViewBindings.findChildViewById(rootView, id);
      if (spTel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_payment_cb_confirmNum5;
      TextView tvPaymentCbConfirmNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCbConfirmNum5 == null) {
        break missingId;
      }

      id = R.id.tv_payment_cb_confirmNum9;
      TextView tvPaymentCbConfirmNum9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCbConfirmNum9 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts act on the same
      // object, so the two fields are equal by reference.
      return new BottomSheetPaymentCashbillBinding((FrameLayout) rootView, addPrice,
          btnTitle07Cancel, cbConfirmNum, cbIdentityNum, cbRegDT, cbTotalAmount, cbTradeUsage,
          designBottomSheet, mbSaupja, odCashbillTrade, odTitle, providePrice, spAddr1, spTel, tvOk,
          tvPaymentCbConfirmNum5, tvPaymentCbConfirmNum9);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/sp_tel
    // when sp_tel was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
