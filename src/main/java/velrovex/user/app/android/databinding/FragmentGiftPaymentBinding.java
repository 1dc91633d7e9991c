/*
 * Holds typed references to the 43 child views of R.layout.fragment_gift_payment and its
 * ConstraintLayout root, so screen code can read and update them without looking each one up. Both
 * inflate overloads end in bind, which callers can also use directly on a tree already inflated
 * from this layout. bind resolves every id in one fixed sequence and stops at the first absent
 * view, throwing with that view's resource name. A binding object therefore exists only when every
 * lookup succeeded. Its fields are final and set once in the private constructor, and it keeps no
 * other state.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentGiftPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout, so every other
   * field refers to a view somewhere beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so bind only requires a view with this id whose class is assignable to
   * TextView. This binding attaches no listeners, so any click handling has to be set by the
   * caller.
   */
  @NonNull
  public final TextView btnStartTransaction;

  /**
   * Uses the same R.id.btn_title04_back constant as the gift list binding. Each binding searches
   * only below its own root, so the two never resolve to each other's view.
   */
  @NonNull
  public final ImageView btnTitle04Back;

  /**
   * The only field typed as EditText. Every other text-bearing field here is a plain TextView
   * reference, so only this one exposes the EditText API without a cast.
   */
  @NonNull
  public final EditText etSenderName;

  /**
   * Guideline is a View subclass, so findChildViewById returns it like any other child, and bind
   * treats it as required like the rest.
   */
  @NonNull
  public final Guideline guidelineVerticalCenterThumb;

  @NonNull
  public final ImageView ivGiftThumb;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutGift;

  /**
   * Found by id beneath rootView, and never rootView itself, because the lookup skips the root. It
   * is therefore a different ConstraintLayout from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final LinearLayout layoutReceiverList;

  /**
   * The line fields are typed as plain View. bind accepts a view of any class with these ids, and
   * only View methods are available on them without a cast.
   */
  @NonNull
  public final View lineLayoutGiftBottom;

  @NonNull
  public final View lineLayoutPaymentBottom;

  @NonNull
  public final View lineLayoutReceiverBottom;

  @NonNull
  public final View lineLayoutSenderBottom;

  @NonNull
  public final View linePriceOne;

  /**
   * Declared and checked before linePriceTwo because bind follows the written order of the fields.
   */
  @NonNull
  public final View linePriceThree;

  @NonNull
  public final View linePriceTwo;

  @NonNull
  public final LinearLayout llPaymentMethodView;

  /**
   * Only the reference is stored here. This binding sets no adapter or layout manager, so anything
   * the list shows depends on what the layout or the caller provides.
   */
  @NonNull
  public final RecyclerView rvOriginPay;

  @NonNull
  public final TextView textGiftName;

  @NonNull
  public final TextView textGiftPrice;

  /**
   * The info texts come in text-and-Link pairs, and each half is its own TextView lookup. Removing
   * either half of a pair from the layout makes bind fail.
   */
  @NonNull
  public final TextView textInfoDataServed;

  @NonNull
  public final TextView textInfoDataServedLink;

  @NonNull
  public final TextView textInfoGiftRefundCancel;

  @NonNull
  public final TextView textInfoGiftRefundCancelLink;

  @NonNull
  public final TextView textInfoGiftUse;

  @NonNull
  public final TextView textInfoGiftUseLink;

  @NonNull
  public final TextView textNoticeReceiverOne;

  @NonNull
  public final TextView textNoticeReceiverTwo;

  @NonNull
  public final TextView textNoticeSender;

  @NonNull
  public final TextView textOrderPrice;

  @NonNull
  public final TextView textOrderPriceResult;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitlePayPrice;

  @NonNull
  public final TextView textTitlePaymentMethod;

  @NonNull
  public final TextView textTitleReceiver;

  @NonNull
  public final TextView textTitleSender;

  @NonNull
  public final TextView textTotalPrice;

  @NonNull
  public final TextView textTotalPriceResult;

  /**
   * Uses the same R.id.toolbar constant as the gift list binding. The lookups stay separate
   * because each binding searches only its own tree.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAgreementTransaction;

  @NonNull
  public final TextView tvEventSubTitle;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvEventTitleUrl;

  /**
   * The constructor is private, so instances come only from bind, after every argument has already
   * been checked against null.
   */
  private FragmentGiftPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartTransaction, @NonNull ImageView btnTitle04Back,
      @NonNull EditText etSenderName, @NonNull Guideline guidelineVerticalCenterThumb,
      @NonNull ImageView ivGiftThumb, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutGift, @NonNull ConstraintLayout layoutParent,
      @NonNull LinearLayout layoutReceiverList, @NonNull View lineLayoutGiftBottom,
      @NonNull View lineLayoutPaymentBottom, @NonNull View lineLayoutReceiverBottom,
      @NonNull View lineLayoutSenderBottom, @NonNull View linePriceOne,
      @NonNull View linePriceThree, @NonNull View linePriceTwo,
      @NonNull LinearLayout llPaymentMethodView, @NonNull RecyclerView rvOriginPay,
      @NonNull TextView textGiftName, @NonNull TextView textGiftPrice,
      @NonNull TextView textInfoDataServed, @NonNull TextView textInfoDataServedLink,
      @NonNull TextView textInfoGiftRefundCancel, @NonNull TextView textInfoGiftRefundCancelLink,
      @NonNull TextView textInfoGiftUse, @NonNull TextView textInfoGiftUseLink,
      @NonNull TextView textNoticeReceiverOne, @NonNull TextView textNoticeReceiverTwo,
      @NonNull TextView textNoticeSender, @NonNull TextView textOrderPrice,
      @NonNull TextView textOrderPriceResult, @NonNull TextView textTitle,
      @NonNull TextView textTitlePayPrice, @NonNull TextView textTitlePaymentMethod,
      @NonNull TextView textTitleReceiver, @NonNull TextView textTitleSender,
      @NonNull TextView textTotalPrice, @NonNull TextView textTotalPriceResult,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvAgreementTransaction,
      @NonNull TextView tvEventSubTitle, @NonNull TextView tvEventTitle,
      @NonNull TextView tvEventTitleUrl) {
    this.rootView = rootView;
    this.btnStartTransaction = btnStartTransaction;
    this.btnTitle04Back = btnTitle04Back;
    this.etSenderName = etSenderName;
    this.guidelineVerticalCenterThumb = guidelineVerticalCenterThumb;
    this.ivGiftThumb = ivGiftThumb;
    this.layoutBottom = layoutBottom;
    this.layoutGift = layoutGift;
    this.layoutParent = layoutParent;
    this.layoutReceiverList = layoutReceiverList;
    this.lineLayoutGiftBottom = lineLayoutGiftBottom;
    this.lineLayoutPaymentBottom = lineLayoutPaymentBottom;
    this.lineLayoutReceiverBottom = lineLayoutReceiverBottom;
    this.lineLayoutSenderBottom = lineLayoutSenderBottom;
    this.linePriceOne = linePriceOne;
    this.linePriceThree = linePriceThree;
    this.linePriceTwo = linePriceTwo;
    this.llPaymentMethodView = llPaymentMethodView;
    this.rvOriginPay = rvOriginPay;
    this.textGiftName = textGiftName;
    this.textGiftPrice = textGiftPrice;
    this.textInfoDataServed = textInfoDataServed;
    this.textInfoDataServedLink = textInfoDataServedLink;
    this.textInfoGiftRefundCancel = textInfoGiftRefundCancel;
    this.textInfoGiftRefundCancelLink = textInfoGiftRefundCancelLink;
    this.textInfoGiftUse = textInfoGiftUse;
    this.textInfoGiftUseLink = textInfoGiftUseLink;
    this.textNoticeReceiverOne = textNoticeReceiverOne;
    this.textNoticeReceiverTwo = textNoticeReceiverTwo;
    this.textNoticeSender = textNoticeSender;
    this.textOrderPrice = textOrderPrice;
    this.textOrderPriceResult = textOrderPriceResult;
    this.textTitle = textTitle;
    this.textTitlePayPrice = textTitlePayPrice;
    this.textTitlePaymentMethod = textTitlePaymentMethod;
    this.textTitleReceiver = textTitleReceiver;
    this.textTitleSender = textTitleSender;
    this.textTotalPrice = textTotalPrice;
    this.textTotalPriceResult = textTotalPriceResult;
    this.toolbar = toolbar;
    this.tvAgreementTransaction = tvAgreementTransaction;
    this.tvEventSubTitle = tvEventSubTitle;
    this.tvEventTitle = tvEventTitle;
    this.tvEventTitleUrl = tvEventTitleUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container. Whichever code later
    // adds it to a container supplies them then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root, which bind needs,
    // rather than parent. Attaching is done explicitly below instead.
    View root = inflater.inflate(R.layout.fragment_gift_payment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_start_transaction;
      // findChildViewById's result is cast to the declared type on assignment. A view with this id
      // but an incompatible class throws ClassCastException here rather than breaking out of the
      // block.
      TextView btnStartTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTransaction == null) {
        break missingId;
      }

      id = R.id.btn_title04_back;
      ImageView btnTitle04Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle04Back == null) {
        break missingId;
      }

      id = R.id.et_sender_name;
      // Fails the same way if the view with this id is a TextView that is not an EditText, because
      // the declared type here is narrower than the one used for the other text fields.
      EditText etSenderName = ViewBindings.findChildViewById(rootView, id);
      if (etSenderName == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center_thumb;
      Guideline guidelineVerticalCenterThumb = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenterThumb == null) {
        break missingId;
      }

      id = R.id.iv_gift_thumb;
      ImageView ivGiftThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftThumb == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      ConstraintLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      // The lookup only visits the root's descendants, so this succeeds only when layout_parent is
      // some view below rootView.
      ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_receiver_list;
      LinearLayout layoutReceiverList = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiverList == null) {
        break missingId;
      }

      id = R.id.line_layout_gift_bottom;
      View lineLayoutGiftBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutGiftBottom == null) {
        break missingId;
      }

      id = R.id.line_layout_payment_bottom;
      View lineLayoutPaymentBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutPaymentBottom == null) {
        break missingId;
      }

      id = R.id.line_layout_receiver_bottom;
      View lineLayoutReceiverBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutReceiverBottom == null) {
        break missingId;
      }

      id = R.id.line_layout_sender_bottom;
      View lineLayoutSenderBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutSenderBottom == null) {
        break missingId;
      }

      id = R.id.line_price_one;
      View linePriceOne = ViewBindings.findChildViewById(rootView, id);
      if (linePriceOne == null) {
        break missingId;
      }

      id = R.id.line_price_three;
      // Checked before line_price_two. If both are missing, the exception names line_price_three,
      // and line_price_two is never looked up.
      View linePriceThree = ViewBindings.findChildViewById(rootView, id);
      if (linePriceThree == null) {
        break missingId;
      }

      id = R.id.line_price_two;
      View linePriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (linePriceTwo == null) {
        break missingId;
      }

      id = R.id.ll_payment_method_view;
      LinearLayout llPaymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethodView == null) {
        break missingId;
      }

      id = R.id.rv_origin_pay;
      // Only existence and type are checked here. Whether the list has data is left entirely to
      // the caller.
      RecyclerView rvOriginPay = ViewBindings.findChildViewById(rootView, id);
      if (rvOriginPay == null) {
        break missingId;
      }

      id = R.id.text_gift_name;
      TextView textGiftName = ViewBindings.findChildViewById(rootView, id);
      if (textGiftName == null) {
        break missingId;
      }

      id = R.id.text_gift_price;
      TextView textGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (textGiftPrice == null) {
        break missingId;
      }

      id = R.id.text_info_data_served;
      TextView textInfoDataServed = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDataServed == null) {
        break missingId;
      }

      id = R.id.text_info_data_served_link;
      TextView textInfoDataServedLink = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDataServedLink == null) {
        break missingId;
      }

      id = R.id.text_info_gift_refund_cancel;
      TextView textInfoGiftRefundCancel = ViewBindings.findChildViewById(rootView, id);
      if (textInfoGiftRefundCancel == null) {
        break missingId;
      }

      id = R.id.text_info_gift_refund_cancel_link;
      TextView textInfoGiftRefundCancelLink = ViewBindings.findChildViewById(rootView, id);
      if (textInfoGiftRefundCancelLink == null) {
        break missingId;
      }

      id = R.id.text_info_gift_use;
      TextView textInfoGiftUse = ViewBindings.findChildViewById(rootView, id);
      if (textInfoGiftUse == null) {
        break missingId;
      }

      id = R.id.text_info_gift_use_link;
      TextView textInfoGiftUseLink = ViewBindings.findChildViewById(rootView, id);
      if (textInfoGiftUseLink == null) {
        break missingId;
      }

      id = R.id.text_notice_receiver_one;
      TextView textNoticeReceiverOne = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeReceiverOne == null) {
        break missingId;
      }

      id = R.id.text_notice_receiver_two;
      TextView textNoticeReceiverTwo = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeReceiverTwo == null) {
        break missingId;
      }

      id = R.id.text_notice_sender;
      TextView textNoticeSender = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeSender == null) {
        break missingId;
      }

      id = R.id.text_order_price;
      TextView textOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOrderPrice == null) {
        break missingId;
      }

      id = R.id.text_order_price_result;
      TextView textOrderPriceResult = ViewBindings.findChildViewById(rootView, id);
      if (textOrderPriceResult == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_pay_price;
      TextView textTitlePayPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePayPrice == null) {
        break missingId;
      }

      id = R.id.text_title_payment_method;
      TextView textTitlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_title_receiver;
      TextView textTitleReceiver = ViewBindings.findChildViewById(rootView, id);
      if (textTitleReceiver == null) {
        break missingId;
      }

      id = R.id.text_title_sender;
      TextView textTitleSender = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSender == null) {
        break missingId;
      }

      id = R.id.text_total_price;
      TextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      id = R.id.text_total_price_result;
      TextView textTotalPriceResult = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPriceResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same id constant as in the gift list binding, resolved only within this root.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agreement_transaction;
      TextView tvAgreementTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTransaction == null) {
        break missingId;
      }

      id = R.id.tv_event_sub_title;
      TextView tvEventSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_event_title_url;
      TextView tvEventTitleUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitleUrl == null) {
        break missingId;
      }

      // Reached only after all 43 lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the root is any other type, even though every child was already
      // found.
      return new FragmentGiftPaymentBinding((ConstraintLayout) rootView, btnStartTransaction,
          btnTitle04Back, etSenderName, guidelineVerticalCenterThumb, ivGiftThumb, layoutBottom,
          layoutGift, layoutParent, layoutReceiverList, lineLayoutGiftBottom,
          lineLayoutPaymentBottom, lineLayoutReceiverBottom, lineLayoutSenderBottom, linePriceOne,
          linePriceThree, linePriceTwo, llPaymentMethodView, rvOriginPay, textGiftName,
          textGiftPrice, textInfoDataServed, textInfoDataServedLink, textInfoGiftRefundCancel,
          textInfoGiftRefundCancelLink, textInfoGiftUse, textInfoGiftUseLink,
          textNoticeReceiverOne, textNoticeReceiverTwo, textNoticeSender, textOrderPrice,
          textOrderPriceResult, textTitle, textTitlePayPrice, textTitlePaymentMethod,
          textTitleReceiver, textTitleSender, textTotalPrice, textTotalPriceResult, toolbar,
          tvAgreementTransaction, tvEventSubTitle, tvEventTitle, tvEventTitleUrl);
    }
    // The name has the form package:type/entry, so a missing toolbar is reported as
    // "velrovex.user.app.android:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code guarding against layout errors
    // must catch that type. Only the first missing id is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
