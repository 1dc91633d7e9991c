/*
 * Holds typed references to the views of R.layout.fragment_sent_gift_detail, so callers can reach
 * them without repeating ID lookups. Either inflate overload inflates that layout and hands its
 * root to bind. bind looks up each required child by its ID in a fixed order, and only when every
 * lookup succeeds does it call the private constructor with all of them. If any lookup returns
 * null, bind throws a NullPointerException naming the first missing ID, so a returned binding
 * never holds a null view. Every field is final, so one binding stays tied to one inflated view
 * tree; a fresh tree needs a fresh inflate or bind.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Implements ViewBinding so that code working with any binding can ask for the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class FragmentSentGiftDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it is given to LinearLayout, so a tree whose root is another type fails with a
   * ClassCastException at the return in bind, after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from the lookup in bind under
   * the matching R.id. It is therefore non-null for the life of the binding and refers to a view
   * inside rootView.
   */
  @NonNull
  public final TextView btnChoose;

  @NonNull
  public final TextView btnGiftCancel;

  @NonNull
  public final TextView btnGiftRemove;

  @NonNull
  public final ImageView btnTitle04Back;

  @NonNull
  public final CardView cvGiftCard;

  @NonNull
  public final ConstraintLayout groupGiftContent;

  /**
   * The Guideline fields are looked up and required like every other view. Removing a guideline
   * from the layout makes bind throw, even if no caller ever reads the field.
   */
  @NonNull
  public final Guideline guideBottomEndVertical;

  @NonNull
  public final Guideline guideBottomStartVertical;

  @NonNull
  public final Guideline guideEndVertical;

  @NonNull
  public final Guideline guideSecondVertical;

  @NonNull
  public final Guideline guideStartVertical;

  @NonNull
  public final Guideline guideWarningEndVertical;

  @NonNull
  public final Guideline guideWarningStartVertical;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCardBottom;

  @NonNull
  public final ConstraintLayout layoutWarning;

  /**
   * The four line views are typed as plain View, so callers get only View methods on them without
   * a cast.
   */
  @NonNull
  public final View lineLayoutFour;

  @NonNull
  public final View lineLayoutOne;

  @NonNull
  public final View lineLayoutThree;

  @NonNull
  public final View lineLayoutTwo;

  @NonNull
  public final ScrollView scrollViewContent;

  @NonNull
  public final TextView textNoticeWarning;

  @NonNull
  public final TextView textNoticeWarningFirst;

  @NonNull
  public final TextView textNoticeWarningSecond;

  @NonNull
  public final TextView textNoticeWarningThird;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardPrice;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvNameCardMount;

  @NonNull
  public final TextView tvNameCardName;

  @NonNull
  public final TextView tvNameCardPrice;

  @NonNull
  public final TextView tvNameTotalPrice;

  @NonNull
  public final TextView tvNameTransactionDate;

  @NonNull
  public final TextView tvNameTransactionMethod;

  @NonNull
  public final TextView tvNameTransactionNumber;

  @NonNull
  public final TextView tvNameTransactionStatus;

  @NonNull
  public final TextView tvNameUseInfo;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final TextView tvStatusDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleCardMount;

  @NonNull
  public final TextView tvTitleCardName;

  @NonNull
  public final TextView tvTitleCardPrice;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView tvTitleTotalPrice;

  @NonNull
  public final TextView tvTitleTransactionDate;

  @NonNull
  public final TextView tvTitleTransactionMethod;

  @NonNull
  public final TextView tvTitleTransactionNumber;

  @NonNull
  public final TextView tvTitleTransactionStatus;

  @NonNull
  public final TextView tvTitleUseInfo;

  /**
   * Private, so a binding is created only by bind once every lookup has succeeded. Parameters
   * follow the field declaration order, and many of them share the type TextView, so a swapped
   * argument would still compile but would store the wrong view in a field.
   */
  private FragmentSentGiftDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChoose,
      @NonNull TextView btnGiftCancel, @NonNull TextView btnGiftRemove,
      @NonNull ImageView btnTitle04Back, @NonNull CardView cvGiftCard,
      @NonNull ConstraintLayout groupGiftContent, @NonNull Guideline guideBottomEndVertical,
      @NonNull Guideline guideBottomStartVertical, @NonNull Guideline guideEndVertical,
      @NonNull Guideline guideSecondVertical, @NonNull Guideline guideStartVertical,
      @NonNull Guideline guideWarningEndVertical, @NonNull Guideline guideWarningStartVertical,
      @NonNull ImageView ivTest, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout layoutCardBottom, @NonNull ConstraintLayout layoutWarning,
      @NonNull View lineLayoutFour, @NonNull View lineLayoutOne, @NonNull View lineLayoutThree,
      @NonNull View lineLayoutTwo, @NonNull ScrollView scrollViewContent,
      @NonNull TextView textNoticeWarning, @NonNull TextView textNoticeWarningFirst,
      @NonNull TextView textNoticeWarningSecond, @NonNull TextView textNoticeWarningThird,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvCardName,
      @NonNull TextView tvCardPrice, @NonNull TextView tvDescription2,
      @NonNull TextView tvNameCardMount, @NonNull TextView tvNameCardName,
      @NonNull TextView tvNameCardPrice, @NonNull TextView tvNameTotalPrice,
      @NonNull TextView tvNameTransactionDate, @NonNull TextView tvNameTransactionMethod,
      @NonNull TextView tvNameTransactionNumber, @NonNull TextView tvNameTransactionStatus,
      @NonNull TextView tvNameUseInfo, @NonNull TextView tvStatus1, @NonNull TextView tvStatus2,
      @NonNull TextView tvStatus3, @NonNull TextView tvStatusDescription, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitleCardMount,
      @NonNull TextView tvTitleCardName, @NonNull TextView tvTitleCardPrice,
      @NonNull TextView tvTitleInfo, @NonNull TextView tvTitleTotalPrice,
      @NonNull TextView tvTitleTransactionDate, @NonNull TextView tvTitleTransactionMethod,
      @NonNull TextView tvTitleTransactionNumber, @NonNull TextView tvTitleTransactionStatus,
      @NonNull TextView tvTitleUseInfo) {
    // Plain assignments with no null checks of their own. The @NonNull annotations are lint hints,
    // not runtime checks, so the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnGiftCancel = btnGiftCancel;
    this.btnGiftRemove = btnGiftRemove;
    this.btnTitle04Back = btnTitle04Back;
    this.cvGiftCard = cvGiftCard;
    this.groupGiftContent = groupGiftContent;
    this.guideBottomEndVertical = guideBottomEndVertical;
    this.guideBottomStartVertical = guideBottomStartVertical;
    this.guideEndVertical = guideEndVertical;
    this.guideSecondVertical = guideSecondVertical;
    this.guideStartVertical = guideStartVertical;
    this.guideWarningEndVertical = guideWarningEndVertical;
    this.guideWarningStartVertical = guideWarningStartVertical;
    this.ivTest = ivTest;
    this.layoutBottom = layoutBottom;
    this.layoutCardBottom = layoutCardBottom;
    this.layoutWarning = layoutWarning;
    this.lineLayoutFour = lineLayoutFour;
    this.lineLayoutOne = lineLayoutOne;
    this.lineLayoutThree = lineLayoutThree;
    this.lineLayoutTwo = lineLayoutTwo;
    this.scrollViewContent = scrollViewContent;
    this.textNoticeWarning = textNoticeWarning;
    this.textNoticeWarningFirst = textNoticeWarningFirst;
    this.textNoticeWarningSecond = textNoticeWarningSecond;
    this.textNoticeWarningThird = textNoticeWarningThird;
    this.toolbar = toolbar;
    this.tvCardName = tvCardName;
    this.tvCardPrice = tvCardPrice;
    this.tvDescription2 = tvDescription2;
    this.tvNameCardMount = tvNameCardMount;
    this.tvNameCardName = tvNameCardName;
    this.tvNameCardPrice = tvNameCardPrice;
    this.tvNameTotalPrice = tvNameTotalPrice;
    this.tvNameTransactionDate = tvNameTransactionDate;
    this.tvNameTransactionMethod = tvNameTransactionMethod;
    this.tvNameTransactionNumber = tvNameTransactionNumber;
    this.tvNameTransactionStatus = tvNameTransactionStatus;
    this.tvNameUseInfo = tvNameUseInfo;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
    this.tvStatusDescription = tvStatusDescription;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitleCardMount = tvTitleCardMount;
    this.tvTitleCardName = tvTitleCardName;
    this.tvTitleCardPrice = tvTitleCardPrice;
    this.tvTitleInfo = tvTitleInfo;
    this.tvTitleTotalPrice = tvTitleTotalPrice;
    this.tvTitleTransactionDate = tvTitleTransactionDate;
    this.tvTitleTransactionMethod = tvTitleTransactionMethod;
    this.tvTitleTransactionNumber = tvTitleTransactionNumber;
    this.tvTitleTransactionStatus = tvTitleTransactionStatus;
    this.tvTitleUseInfo = tvTitleUseInfo;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast
   * to use layout-specific methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy, so changes made through it show
    // in the displayed tree.
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater has no container from which to build LayoutParams
   * for the layout's root. The root's own layout_ attributes therefore go unused until a parent
   * assigns params when the view is added.
   */
  @NonNull
  public static FragmentSentGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; it never attaches anything.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and attaches the result to parent only when attachToParent is true. parent
   * may be null only when attachToParent is false; otherwise the addView call dereferences null
   * and throws a NullPointerException.
   */
  @NonNull
  public static FragmentSentGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater so that it returns the layout's own root rather than parent.
    // A non-null parent is still used to build the root's LayoutParams. Attaching by hand on the
    // next lines keeps root, not parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.fragment_sent_gift_detail, parent, false);
    if (attachToParent) {
      // addView with no index appends root as parent's last child, using the LayoutParams that the
      // inflate call above built from parent.
      parent.addView(root);
    }
    // bind runs after the attach step, so when a required view is missing the exception is thrown
    // while root is already a child of parent.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that has already been inflated. rootView must be the LinearLayout
   * root of this layout. Each call creates a new binding object and runs every lookup again;
   * nothing is cached between calls.
   */
  @NonNull
  public static FragmentSentGiftDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks out with id still
    // holding the ID just tried, and the only way past the block's end is the error path below,
    // because success returns from inside it. Example: if both tv_status1 and tv_title are absent,
    // tv_status1 is tried first, so the message names tv_status1 and tv_title is never looked up.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed.
      // Reordering these steps changes which missing ID is reported, not whether bind fails.
      id = R.id.btn_choose;
      // findChildViewById returns null when it finds no view with this ID under rootView.
      // Otherwise its generic result is cast to the declared local type, so a view with the right
      // ID but a different class fails with a ClassCastException rather than the missing-ID
      // message.
      TextView btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btn_gift_cancel;
      TextView btnGiftCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftCancel == null) {
        break missingId;
      }

      id = R.id.btn_gift_remove;
      TextView btnGiftRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftRemove == null) {
        break missingId;
      }

      id = R.id.btn_title04_back;
      ImageView btnTitle04Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle04Back == null) {
        break missingId;
      }

      id = R.id.cv_gift_card;
      CardView cvGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftCard == null) {
        break missingId;
      }

      id = R.id.group_gift_content;
      ConstraintLayout groupGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftContent == null) {
        break missingId;
      }

      id = R.id.guide_bottom_end_vertical;
      Guideline guideBottomEndVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomEndVertical == null) {
        break missingId;
      }

      id = R.id.guide_bottom_start_vertical;
      Guideline guideBottomStartVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomStartVertical == null) {
        break missingId;
      }

      id = R.id.guide_end_vertical;
      Guideline guideEndVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideEndVertical == null) {
        break missingId;
      }

      id = R.id.guide_second_vertical;
      Guideline guideSecondVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideSecondVertical == null) {
        break missingId;
      }

      id = R.id.guide_start_vertical;
      Guideline guideStartVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideStartVertical == null) {
        break missingId;
      }

      id = R.id.guide_warning_end_vertical;
      Guideline guideWarningEndVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideWarningEndVertical == null) {
        break missingId;
      }

      id = R.id.guide_warning_start_vertical;
      Guideline guideWarningStartVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideWarningStartVertical == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_card_bottom;
      LinearLayout layoutCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBottom == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      ConstraintLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      // line_layout_four is checked before line_layout_one, following the field order rather than
      // the numbering. A layout missing both of them reports line_layout_four.
      id = R.id.line_layout_four;
      View lineLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutFour == null) {
        break missingId;
      }

      id = R.id.line_layout_one;
      View lineLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutOne == null) {
        break missingId;
      }

      id = R.id.line_layout_three;
      View lineLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutThree == null) {
        break missingId;
      }

      id = R.id.line_layout_two;
      View lineLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineLayoutTwo == null) {
        break missingId;
      }

      // This reference must match the ID spelling in the layout exactly. Renaming the ID there
      // breaks this line at build time, because the R.id constant disappears.
      id = R.id.scrollViewContent;
      ScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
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

      id = R.id.text_notice_warning_third;
      TextView textNoticeWarningThird = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeWarningThird == null) {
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

      id = R.id.tv_description2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_name_card_mount;
      TextView tvNameCardMount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCardMount == null) {
        break missingId;
      }

      id = R.id.tv_name_card_name;
      TextView tvNameCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCardName == null) {
        break missingId;
      }

      id = R.id.tv_name_card_price;
      TextView tvNameCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_name_total_price;
      TextView tvNameTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_name_transaction_date;
      TextView tvNameTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_name_transaction_method;
      TextView tvNameTransactionMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTransactionMethod == null) {
        break missingId;
      }

      id = R.id.tv_name_transaction_number;
      TextView tvNameTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTransactionNumber == null) {
        break missingId;
      }

      id = R.id.tv_name_transaction_status;
      TextView tvNameTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTransactionStatus == null) {
        break missingId;
      }

      id = R.id.tv_name_use_info;
      TextView tvNameUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUseInfo == null) {
        break missingId;
      }

      id = R.id.tv_status1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_status2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_status3;
      TextView tvStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus3 == null) {
        break missingId;
      }

      id = R.id.tv_status_description;
      TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_card_mount;
      TextView tvTitleCardMount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardMount == null) {
        break missingId;
      }

      id = R.id.tv_title_card_name;
      TextView tvTitleCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardName == null) {
        break missingId;
      }

      id = R.id.tv_title_card_price;
      TextView tvTitleCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_total_price;
      TextView tvTitleTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_transaction_date;
      TextView tvTitleTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_title_transaction_method;
      TextView tvTitleTransactionMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTransactionMethod == null) {
        break missingId;
      }

      id = R.id.tv_title_transaction_number;
      TextView tvTitleTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTransactionNumber == null) {
        break missingId;
      }

      id = R.id.tv_title_transaction_status;
      TextView tvTitleTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTransactionStatus == null) {
        break missingId;
      }

      // Last lookup. Adding a required view needs a step like this one, a field, a constructor
      // parameter and assignment, and a slot in the argument list below, all in the same relative
      // position.
      id = R.id.tv_title_use_info;
      TextView tvTitleUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUseInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so every argument except the cast
      // root is known to be non-null.
      return new FragmentSentGiftDetailBinding((LinearLayout) rootView, btnChoose, btnGiftCancel,
          btnGiftRemove, btnTitle04Back, cvGiftCard, groupGiftContent, guideBottomEndVertical,
          guideBottomStartVertical, guideEndVertical, guideSecondVertical, guideStartVertical,
          guideWarningEndVertical, guideWarningStartVertical, ivTest, layoutBottom, layoutCardBottom,
          layoutWarning, lineLayoutFour, lineLayoutOne, lineLayoutThree, lineLayoutTwo,
          scrollViewContent, textNoticeWarning, textNoticeWarningFirst, textNoticeWarningSecond,
          textNoticeWarningThird, toolbar, tvCardName, tvCardPrice, tvDescription2,
          tvNameCardMount, tvNameCardName, tvNameCardPrice, tvNameTotalPrice,
          tvNameTransactionDate, tvNameTransactionMethod, tvNameTransactionNumber,
          tvNameTransactionStatus, tvNameUseInfo, tvStatus1, tvStatus2, tvStatus3,
          tvStatusDescription, tvTitle, tvTitle2, tvTitleCardMount, tvTitleCardName,
          tvTitleCardPrice, tvTitleInfo, tvTitleTotalPrice, tvTitleTransactionDate,
          tvTitleTransactionMethod, tvTitleTransactionNumber, tvTitleTransactionStatus,
          tvTitleUseInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It reads from rootView's Resources, which must define that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, in keeping with the non-null contract of the fields.
    // Code that must survive a mismatched layout has to catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
