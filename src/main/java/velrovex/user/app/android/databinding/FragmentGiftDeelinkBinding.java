/*
 * Binds fragment_gift_deelink, a LinearLayout root with eighteen required children, to typed
 * fields. The children include a toolbar ConstraintLayout, a finish ImageView, a CardView, card
 * name and price TextViews, two Guidelines, two more ImageViews, two LinearLayouts, a warning
 * ConstraintLayout and six more TextViews. Either inflate overload produces the root and passes it
 * to bind. bind fetches the children one by one in a fixed order and builds the instance only when
 * every lookup succeeds. The first absent id stops the search and is reported in a
 * NullPointerException, so a built instance always has all eighteen fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentGiftDeelinkBinding implements ViewBinding {
  /**
   * The same view passed to bind, narrowed to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final CardView cvGiftCard;

  /**
   * Guidelines are required children too, so a layout without guide_end_vertical or
   * guide_start_vertical fails to bind like any other missing view.
   */
  @NonNull
  public final Guideline guideEndVertical;

  @NonNull
  public final Guideline guideStartVertical;

  @NonNull
  public final ImageView icGiftSuccess;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final LinearLayout layoutCardBottom;

  @NonNull
  public final LinearLayout layoutGiftDescription;

  @NonNull
  public final ConstraintLayout layoutWarning;

  @NonNull
  public final TextView textGiftDescription2;

  @NonNull
  public final TextView textGiftPeriod;

  @NonNull
  public final TextView textGiftTitle;

  @NonNull
  public final TextView textNoticeWarning;

  @NonNull
  public final TextView textNoticeWarningFirst;

  @NonNull
  public final TextView textNoticeWarningSecond;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardPrice;

  /**
   * The constructor is private and called only from bind once all eighteen lookups succeed, so no
   * field can hold null.
   */
  private FragmentGiftDeelinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFinish,
      @NonNull CardView cvGiftCard, @NonNull Guideline guideEndVertical,
      @NonNull Guideline guideStartVertical, @NonNull ImageView icGiftSuccess,
      @NonNull ImageView ivTest, @NonNull LinearLayout layoutCardBottom,
      @NonNull LinearLayout layoutGiftDescription, @NonNull ConstraintLayout layoutWarning,
      @NonNull TextView textGiftDescription2, @NonNull TextView textGiftPeriod,
      @NonNull TextView textGiftTitle, @NonNull TextView textNoticeWarning,
      @NonNull TextView textNoticeWarningFirst, @NonNull TextView textNoticeWarningSecond,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvCardName,
      @NonNull TextView tvCardPrice) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cvGiftCard = cvGiftCard;
    this.guideEndVertical = guideEndVertical;
    this.guideStartVertical = guideStartVertical;
    this.icGiftSuccess = icGiftSuccess;
    this.ivTest = ivTest;
    this.layoutCardBottom = layoutCardBottom;
    this.layoutGiftDescription = layoutGiftDescription;
    this.layoutWarning = layoutWarning;
    this.textGiftDescription2 = textGiftDescription2;
    this.textGiftPeriod = textGiftPeriod;
    this.textGiftTitle = textGiftTitle;
    this.textNoticeWarning = textNoticeWarning;
    this.textNoticeWarningFirst = textNoticeWarningFirst;
    this.textNoticeWarningSecond = textNoticeWarningSecond;
    this.toolbar = toolbar;
    this.tvCardName = tvCardName;
    this.tvCardPrice = tvCardPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftDeelinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not turned into LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftDeelinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout params be built for that parent
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.fragment_gift_deelink, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftDeelinkBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds exactly the id that returned
    // null.
    int id;
    // Lookups run in alphabetical order of id name; the order only decides which view is reported
    // when several are absent.
    missingId: {
      id = R.id.btn_finish;
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cv_gift_card;
      // Typed as CardView; if the view with this id has another class, the assignment throws
      // ClassCastException rather than breaking out.
      CardView cvGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftCard == null) {
        break missingId;
      }

      id = R.id.guide_end_vertical;
      Guideline guideEndVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideEndVertical == null) {
        break missingId;
      }

      id = R.id.guide_start_vertical;
      Guideline guideStartVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideStartVertical == null) {
        break missingId;
      }

      id = R.id.ic_gift_success;
      ImageView icGiftSuccess = ViewBindings.findChildViewById(rootView, id);
      if (icGiftSuccess == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.layout_card_bottom;
      LinearLayout layoutCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBottom == null) {
        break missingId;
      }

      id = R.id.layout_gift_description;
      LinearLayout layoutGiftDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftDescription == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      ConstraintLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.text_gift_description2;
      TextView textGiftDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textGiftDescription2 == null) {
        break missingId;
      }

      id = R.id.text_gift_period;
      TextView textGiftPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textGiftPeriod == null) {
        break missingId;
      }

      id = R.id.text_gift_title;
      TextView textGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGiftTitle == null) {
        break missingId;
      }

      id = R.id.text_notice_warning;
      TextView textNoticeWarning = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeWarning == null) {
        break missingId;
      }

      id = R.id.text_notice_warning_first;
      TextView textNoticeWarningFirst = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeWarningFirst == null) {
        break missingId;
      }

      id = R.id.text_notice_warning_second;
      TextView textNoticeWarningSecond = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeWarningSecond == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_price;
      TextView tvCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout.
      return new FragmentGiftDeelinkBinding((LinearLayout) rootView, btnFinish, cvGiftCard,
          guideEndVertical, guideStartVertical, icGiftSuccess, ivTest, layoutCardBottom,
          layoutGiftDescription, layoutWarning, textGiftDescription2, textGiftPeriod, textGiftTitle,
          textNoticeWarning, textNoticeWarningFirst, textNoticeWarningSecond, toolbar, tvCardName,
          tvCardPrice);
    }
    // Example: if both text_notice_warning_first and tv_card_price are missing, the earlier one in
    // the lookup order breaks first, so the message names text_notice_warning_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
