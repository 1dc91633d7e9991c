/*
 * Binds the views of the fragment_mypage_new layout to typed final fields, so calling code can
 * reach each view without its own id lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up each required id under the root and builds an instance only when all of them are found.
 * Every field is set once in the private constructor, so a binding keeps pointing at the tree it
 * was bound from. A missing id, or a root that is not a ConstraintLayout, stops binding with an
 * exception.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Holds one final reference per required view. An instance exists only after bind has found every
 * one of them, so none of the public view fields is null.
 */
public final class FragmentMypageNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChangePush;

  @NonNull
  public final TextView btnLoginJoin;

  @NonNull
  public final CheckBox ckbConfigMarketing;

  @NonNull
  public final CheckBox ckbConfigPush;

  /**
   * The three Guideline fields are located and required like any other view, so bind also fails if
   * one of them is absent from the layout.
   */
  @NonNull
  public final Guideline dotGuide;

  @NonNull
  public final Guideline guideEndVertical;

  @NonNull
  public final Guideline guideStartVertical;

  @NonNull
  public final ImageView icProfileArrowRight;

  @NonNull
  public final ImageView ivMenuProfileLogin;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutPush;

  /**
   * Typed as ConstraintLayout, unlike the LinearLayout sections around it. If the view's class in
   * the layout changes, this field, its constructor parameter and its lookup in bind must all
   * change with it.
   */
  @NonNull
  public final ConstraintLayout layoutPushNone;

  @NonNull
  public final LinearLayout layoutUserEmail;

  /**
   * These two are plain View references, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View lineNotificationBottom;

  @NonNull
  public final View lineNotificationTop;

  @NonNull
  public final LinearLayout llCouponPointSection;

  @NonNull
  public final LinearLayout llCurrentVersion;

  @NonNull
  public final LinearLayout llDiscountCoupon;

  @NonNull
  public final LinearLayout llEventCheck;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llFavoriteStores;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llLoginGroup;

  @NonNull
  public final LinearLayout llLoginGroupNot;

  @NonNull
  public final LinearLayout llMainMenuList;

  @NonNull
  public final LinearLayout llMarketingNotification;

  @NonNull
  public final LinearLayout llVelrovexPayList;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llOneToOneInquiry;

  @NonNull
  public final LinearLayout llOrderHistory;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * A FrameLayout despite the ll prefix used for the LinearLayout sections. The field type has to
   * match the view's class in the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llProfileSection;

  @NonNull
  public final LinearLayout llPushNotification;

  @NonNull
  public final LinearLayout llReviewManagement;

  /**
   * Also not a LinearLayout despite its prefix; it is bound as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llServiceShortcuts;

  @NonNull
  public final LinearLayout llStampBenefits;

  @NonNull
  public final LinearLayout llTermsOfService;

  @NonNull
  public final TextView pushNoneDescription;

  @NonNull
  public final TextView pushNoneTitle;

  @NonNull
  public final TextView textCouponSize;

  @NonNull
  public final TextView textPoint;

  @NonNull
  public final TextView textUserEmail;

  @NonNull
  public final TextView textUserName;

  /**
   * Bound as a LinearLayout, not as a toolbar widget, so only LinearLayout methods are available
   * on it without a cast.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCurrentVersionNumber;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMemberOut;

  @NonNull
  public final TextView tvMypageTitle;

  @NonNull
  public final TextView tvVersionLabel;

  /**
   * Private so that instances come only from bind, which passes references it has already checked
   * for null. It only stores them and does no lookups of its own.
   */
  private FragmentMypageNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangePush, @NonNull TextView btnLoginJoin,
      @NonNull CheckBox ckbConfigMarketing, @NonNull CheckBox ckbConfigPush,
      @NonNull Guideline dotGuide, @NonNull Guideline guideEndVertical,
      @NonNull Guideline guideStartVertical, @NonNull ImageView icProfileArrowRight,
      @NonNull ImageView ivMenuProfileLogin, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutPush, @NonNull ConstraintLayout layoutPushNone,
      @NonNull LinearLayout layoutUserEmail, @NonNull View lineNotificationBottom,
      @NonNull View lineNotificationTop, @NonNull LinearLayout llCouponPointSection,
      @NonNull LinearLayout llCurrentVersion, @NonNull LinearLayout llDiscountCoupon,
      @NonNull LinearLayout llEventCheck, @NonNull LinearLayout llFaq,
      @NonNull LinearLayout llFavoriteStores, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llLoginGroup, @NonNull LinearLayout llLoginGroupNot,
      @NonNull LinearLayout llMainMenuList, @NonNull LinearLayout llMarketingNotification,
      @NonNull LinearLayout llVelrovexPayList, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llOneToOneInquiry, @NonNull LinearLayout llOrderHistory,
      @NonNull LinearLayout llPoint, @NonNull FrameLayout llProfileSection,
      @NonNull LinearLayout llPushNotification, @NonNull LinearLayout llReviewManagement,
      @NonNull ConstraintLayout llServiceShortcuts, @NonNull LinearLayout llStampBenefits,
      @NonNull LinearLayout llTermsOfService, @NonNull TextView pushNoneDescription,
      @NonNull TextView pushNoneTitle, @NonNull TextView textCouponSize,
      @NonNull TextView textPoint, @NonNull TextView textUserEmail, @NonNull TextView textUserName,
      @NonNull LinearLayout toolbar, @NonNull TextView tvCurrentVersionNumber,
      @NonNull TextView tvLogout, @NonNull TextView tvMemberOut, @NonNull TextView tvMypageTitle,
      @NonNull TextView tvVersionLabel) {
    this.rootView = rootView;
    this.btnChangePush = btnChangePush;
    this.btnLoginJoin = btnLoginJoin;
    this.ckbConfigMarketing = ckbConfigMarketing;
    this.ckbConfigPush = ckbConfigPush;
    this.dotGuide = dotGuide;
    this.guideEndVertical = guideEndVertical;
    this.guideStartVertical = guideStartVertical;
    this.icProfileArrowRight = icProfileArrowRight;
    this.ivMenuProfileLogin = ivMenuProfileLogin;
    this.layoutLogout = layoutLogout;
    this.layoutPush = layoutPush;
    this.layoutPushNone = layoutPushNone;
    this.layoutUserEmail = layoutUserEmail;
    this.lineNotificationBottom = lineNotificationBottom;
    this.lineNotificationTop = lineNotificationTop;
    this.llCouponPointSection = llCouponPointSection;
    this.llCurrentVersion = llCurrentVersion;
    this.llDiscountCoupon = llDiscountCoupon;
    this.llEventCheck = llEventCheck;
    this.llFaq = llFaq;
    this.llFavoriteStores = llFavoriteStores;
    this.llGift = llGift;
    this.llLoginGroup = llLoginGroup;
    this.llLoginGroupNot = llLoginGroupNot;
    this.llMainMenuList = llMainMenuList;
    this.llMarketingNotification = llMarketingNotification;
    this.llVelrovexPayList = llVelrovexPayList;
    this.llNotice = llNotice;
    this.llOneToOneInquiry = llOneToOneInquiry;
    this.llOrderHistory = llOrderHistory;
    this.llPoint = llPoint;
    this.llProfileSection = llProfileSection;
    this.llPushNotification = llPushNotification;
    this.llReviewManagement = llReviewManagement;
    this.llServiceShortcuts = llServiceShortcuts;
    this.llStampBenefits = llStampBenefits;
    this.llTermsOfService = llTermsOfService;
    this.pushNoneDescription = pushNoneDescription;
    this.pushNoneTitle = pushNoneTitle;
    this.textCouponSize = textCouponSize;
    this.textPoint = textPoint;
    this.textUserEmail = textUserEmail;
    this.textUserName = textUserName;
    this.toolbar = toolbar;
    this.tvCurrentVersionNumber = tvCurrentVersionNumber;
    this.tvLogout = tvLogout;
    this.tvMemberOut = tvMemberOut;
    this.tvMypageTitle = tvMypageTitle;
    this.tvVersionLabel = tvVersionLabel;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get
   * ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater creates no LayoutParams for the root and leaves it
   * unattached. The caller must add it to a container later.
   */
  @NonNull
  public static FragmentMypageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call below needs
   * a real parent.
   */
  @NonNull
  public static FragmentMypageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so it can supply
    // LayoutParams for the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_mypage_new, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root equal to the layout's own root,
      // which bind expects. With attach set to true, the inflater would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView, in declaration order; on success, every field is
   * non-null. rootView must be the layout's ConstraintLayout root, because it is cast to that type
   * at the end.
   */
  @NonNull
  public static FragmentMypageNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the error below.
    int id;
    // The label lets each failed lookup jump past the constructor call straight to the error code.
    // Meanwhile id keeps the id that was being searched when the jump happened.
    missingId: {
      // Example: if btn_change_push exists but btn_login_join does not, id holds
      // R.id.btn_login_join at the break. The error then names that id, and no later lookups run.
      id = R.id.btn_change_push;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. Its result is cast to the declared variable type, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      TextView btnChangePush = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePush == null) {
        break missingId;
      }

      id = R.id.btn_login_join;
      TextView btnLoginJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginJoin == null) {
        break missingId;
      }

      id = R.id.ckb_config_marketing;
      CheckBox ckbConfigMarketing = ViewBindings.findChildViewById(rootView, id);
      if (ckbConfigMarketing == null) {
        break missingId;
      }

      id = R.id.ckb_config_push;
      CheckBox ckbConfigPush = ViewBindings.findChildViewById(rootView, id);
      if (ckbConfigPush == null) {
        break missingId;
      }

      // Guidelines are required like any other view, so removing one from the layout breaks
      // binding until its lookup is removed here too.
      id = R.id.dot_guide;
      Guideline dotGuide = ViewBindings.findChildViewById(rootView, id);
      if (dotGuide == null) {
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

      id = R.id.ic_profile_arrow_right;
      ImageView icProfileArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icProfileArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_menu_profile_login;
      ImageView ivMenuProfileLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuProfileLogin == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_push;
      LinearLayout layoutPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutPush == null) {
        break missingId;
      }

      // Requested as ConstraintLayout. The type at each lookup, field and constructor parameter
      // must agree.
      id = R.id.layout_push_none;
      ConstraintLayout layoutPushNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPushNone == null) {
        break missingId;
      }

      id = R.id.layout_user_email;
      LinearLayout layoutUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserEmail == null) {
        break missingId;
      }

      // Requested as plain View, so this lookup checks only that the id is present, not the view's
      // class.
      id = R.id.line_notification_bottom;
      View lineNotificationBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineNotificationBottom == null) {
        break missingId;
      }

      id = R.id.line_notification_top;
      View lineNotificationTop = ViewBindings.findChildViewById(rootView, id);
      if (lineNotificationTop == null) {
        break missingId;
      }

      id = R.id.ll_coupon_point_section;
      LinearLayout llCouponPointSection = ViewBindings.findChildViewById(rootView, id);
      if (llCouponPointSection == null) {
        break missingId;
      }

      id = R.id.ll_current_version;
      LinearLayout llCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentVersion == null) {
        break missingId;
      }

      id = R.id.ll_discount_coupon;
      LinearLayout llDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.ll_event_check;
      LinearLayout llEventCheck = ViewBindings.findChildViewById(rootView, id);
      if (llEventCheck == null) {
        break missingId;
      }

      id = R.id.ll_faq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.ll_favorite_stores;
      LinearLayout llFavoriteStores = ViewBindings.findChildViewById(rootView, id);
      if (llFavoriteStores == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_login_group;
      LinearLayout llLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (llLoginGroup == null) {
        break missingId;
      }

      id = R.id.ll_login_group_not;
      LinearLayout llLoginGroupNot = ViewBindings.findChildViewById(rootView, id);
      if (llLoginGroupNot == null) {
        break missingId;
      }

      id = R.id.ll_main_menu_list;
      LinearLayout llMainMenuList = ViewBindings.findChildViewById(rootView, id);
      if (llMainMenuList == null) {
        break missingId;
      }

      id = R.id.ll_marketing_notification;
      LinearLayout llMarketingNotification = ViewBindings.findChildViewById(rootView, id);
      if (llMarketingNotification == null) {
        break missingId;
      }

      id = R.id.ll_velrovex_pay_list;
      LinearLayout llVelrovexPayList = ViewBindings.findChildViewById(rootView, id);
      if (llVelrovexPayList == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_one_to_one_inquiry;
      LinearLayout llOneToOneInquiry = ViewBindings.findChildViewById(rootView, id);
      if (llOneToOneInquiry == null) {
        break missingId;
      }

      id = R.id.ll_order_history;
      LinearLayout llOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHistory == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      // Requested as FrameLayout, although its name follows the ll naming of the LinearLayout
      // sections.
      id = R.id.ll_profile_section;
      FrameLayout llProfileSection = ViewBindings.findChildViewById(rootView, id);
      if (llProfileSection == null) {
        break missingId;
      }

      id = R.id.ll_push_notification;
      LinearLayout llPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (llPushNotification == null) {
        break missingId;
      }

      id = R.id.ll_review_management;
      LinearLayout llReviewManagement = ViewBindings.findChildViewById(rootView, id);
      if (llReviewManagement == null) {
        break missingId;
      }

      id = R.id.ll_service_shortcuts;
      ConstraintLayout llServiceShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (llServiceShortcuts == null) {
        break missingId;
      }

      id = R.id.ll_stamp_benefits;
      LinearLayout llStampBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llStampBenefits == null) {
        break missingId;
      }

      id = R.id.ll_terms_of_service;
      LinearLayout llTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (llTermsOfService == null) {
        break missingId;
      }

      id = R.id.push_none_description;
      TextView pushNoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (pushNoneDescription == null) {
        break missingId;
      }

      id = R.id.push_none_title;
      TextView pushNoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushNoneTitle == null) {
        break missingId;
      }

      id = R.id.text_coupon_size;
      TextView textCouponSize = ViewBindings.findChildViewById(rootView, id);
      if (textCouponSize == null) {
        break missingId;
      }

      id = R.id.text_point;
      TextView textPoint = ViewBindings.findChildViewById(rootView, id);
      if (textPoint == null) {
        break missingId;
      }

      id = R.id.text_user_email;
      TextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // toolbar is looked up as a LinearLayout, matching its field.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_version_number;
      TextView tvCurrentVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_member_out;
      TextView tvMemberOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberOut == null) {
        break missingId;
      }

      id = R.id.tv_mypage_title;
      TextView tvMypageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMypageTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_label;
      TextView tvVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even though all child lookups have already passed.
      return new FragmentMypageNewBinding((ConstraintLayout) rootView, btnChangePush, btnLoginJoin,
          ckbConfigMarketing, ckbConfigPush, dotGuide, guideEndVertical, guideStartVertical,
          icProfileArrowRight, ivMenuProfileLogin, layoutLogout, layoutPush, layoutPushNone,
          layoutUserEmail, lineNotificationBottom, lineNotificationTop, llCouponPointSection,
          llCurrentVersion, llDiscountCoupon, llEventCheck, llFaq, llFavoriteStores, llGift,
          llLoginGroup, llLoginGroupNot, llMainMenuList, llMarketingNotification,
          llVelrovexPayList, llNotice, llOneToOneInquiry, llOrderHistory, llPoint, llProfileSection,
          llPushNotification, llReviewManagement, llServiceShortcuts, llStampBenefits,
          llTermsOfService, pushNoneDescription, pushNoneTitle, textCouponSize, textPoint,
          textUserEmail, textUserName, toolbar, tvCurrentVersionNumber, tvLogout, tvMemberOut,
          tvMypageTitle, tvVersionLabel);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in the
    // package:type/entry form, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so both inflate methods fail the same way
    // when the inflated layout lacks any required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
