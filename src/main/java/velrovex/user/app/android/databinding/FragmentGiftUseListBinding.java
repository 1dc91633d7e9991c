/*
 * Gives typed access to the fourteen views of the fragment_gift_use_list layout, whose root is a
 * ConstraintLayout. The fields cover a toolbar with a back image, a RecyclerView list, and a
 * gift-number area with an input field and button. They also cover a start-transaction button and
 * several amount and price texts. inflate builds the tree and passes it to bind. bind checks all
 * fourteen ids in a fixed order and creates the object only when every one is found, so no field
 * is ever null. Many of the fields share the TextView type, so the constructor's argument order is
 * what decides which view lands in which field.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentGiftUseListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to ConstraintLayout, so the layout's root must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGiftNumber;

  @NonNull
  public final TextView btnStartTransaction;

  @NonNull
  public final ImageView btnTitle04Back;

  @NonNull
  public final EditText etGiftNumber;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutRegisterGift;

  @NonNull
  public final RecyclerView rvUseList;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAfterAmount;

  @NonNull
  public final TextView tvAfterAmountResult;

  @NonNull
  public final TextView tvGiftNumber;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUseAmount;

  @NonNull
  public final TextView tvUseAmountResult;

  private FragmentGiftUseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGiftNumber, @NonNull TextView btnStartTransaction,
      @NonNull ImageView btnTitle04Back, @NonNull EditText etGiftNumber,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutRegisterGift,
      @NonNull RecyclerView rvUseList, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvAfterAmount, @NonNull TextView tvAfterAmountResult,
      @NonNull TextView tvGiftNumber, @NonNull TextView tvTotalPrice, @NonNull TextView tvUseAmount,
      @NonNull TextView tvUseAmountResult) {
    this.rootView = rootView;
    this.btnGiftNumber = btnGiftNumber;
    this.btnStartTransaction = btnStartTransaction;
    this.btnTitle04Back = btnTitle04Back;
    this.etGiftNumber = etGiftNumber;
    this.layoutBottom = layoutBottom;
    this.layoutRegisterGift = layoutRegisterGift;
    this.rvUseList = rvUseList;
    this.toolbar = toolbar;
    this.tvAfterAmount = tvAfterAmount;
    this.tvAfterAmountResult = tvAfterAmountResult;
    this.tvGiftNumber = tvGiftNumber;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUseAmount = tvUseAmount;
    this.tvUseAmountResult = tvUseAmountResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftUseListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; the parent only supplies layout params, and adding
    // happens below.
    View root = inflater.inflate(R.layout.fragment_gift_use_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftUseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each of the fourteen lookups, so a break leaves it naming the first missing
    // view; for example, if only tv_total_price is absent, the first twelve lookups pass and the
    // message names tv_total_price.
    missingId: {
      id = R.id.btn_gift_number;
      TextView btnGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftNumber == null) {
        break missingId;
      }

      id = R.id.btn_start_transaction;
      TextView btnStartTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTransaction == null) {
        break missingId;
      }

      id = R.id.btn_title04_back;
      ImageView btnTitle04Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle04Back == null) {
        break missingId;
      }

      id = R.id.et_gift_number;
      EditText etGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (etGiftNumber == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_register_gift;
      ConstraintLayout layoutRegisterGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterGift == null) {
        break missingId;
      }

      id = R.id.rv_use_list;
      RecyclerView rvUseList = ViewBindings.findChildViewById(rootView, id);
      if (rvUseList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_after_amount;
      TextView tvAfterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterAmount == null) {
        break missingId;
      }

      id = R.id.tv_after_amount_result;
      TextView tvAfterAmountResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterAmountResult == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_use_amount;
      TextView tvUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAmount == null) {
        break missingId;
      }

      id = R.id.tv_use_amount_result;
      TextView tvUseAmountResult = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAmountResult == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; eight of them are
      // TextViews, so swapping two would still compile but would bind the wrong views.
      return new FragmentGiftUseListBinding((ConstraintLayout) rootView, btnGiftNumber,
          btnStartTransaction, btnTitle04Back, etGiftNumber, layoutBottom, layoutRegisterGift,
          rvUseList, toolbar, tvAfterAmount, tvAfterAmountResult, tvGiftNumber, tvTotalPrice,
          tvUseAmount, tvUseAmountResult);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
