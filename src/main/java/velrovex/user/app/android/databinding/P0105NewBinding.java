/*
 * Binds the p01_05_new layout, a FlexboxLayout root with seven TextView children, to final fields
 * that callers use to reach those texts. Construction runs from inflate to bind to the private
 * constructor, and only bind checks that every child exists, so an instance never holds a null
 * field. The lookups follow the order of the fields, and the first missing id skips the rest and
 * is reported in a NullPointerException. The root type comes from the Google flexbox library, so
 * the layout's root element must be that class for the cast in bind to succeed.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import velrovex.user.app.android.R;

public final class P0105NewBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView btnMobileGiftcardTerms;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnServiceOperationPolicy;

  @NonNull
  public final TextView btnTermsElectronicFinance;

  @NonNull
  public final TextView btnTermsLocationService;

  @NonNull
  public final TextView btnTermsOfService;

  @NonNull
  public final TextView btnYouthProtectionPolicy;

  private P0105NewBinding(@NonNull FlexboxLayout rootView,
      @NonNull TextView btnMobileGiftcardTerms, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView btnServiceOperationPolicy, @NonNull TextView btnTermsElectronicFinance,
      @NonNull TextView btnTermsLocationService, @NonNull TextView btnTermsOfService,
      @NonNull TextView btnYouthProtectionPolicy) {
    this.rootView = rootView;
    this.btnMobileGiftcardTerms = btnMobileGiftcardTerms;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnServiceOperationPolicy = btnServiceOperationPolicy;
    this.btnTermsElectronicFinance = btnTermsElectronicFinance;
    this.btnTermsLocationService = btnTermsLocationService;
    this.btnTermsOfService = btnTermsOfService;
    this.btnYouthProtectionPolicy = btnYouthProtectionPolicy;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P0105NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P0105NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent from the single-argument overload means the root is inflated without parent
    // layout params. A non-null parent supplies them, and the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.p01_05_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, but the cast at the end requires the given view itself to
   * be the FlexboxLayout, not an ancestor that merely contains the seven ids.
   */
  @NonNull
  public static P0105NewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_mobile_giftcard_terms;
      TextView btnMobileGiftcardTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileGiftcardTerms == null) {
        break missingId;
      }

      // With btn_privacy_policy and btn_youth_protection_policy both missing, the block exits at
      // this second lookup and the message names only btn_privacy_policy.
      id = R.id.btn_privacy_policy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_service_operation_policy;
      TextView btnServiceOperationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceOperationPolicy == null) {
        break missingId;
      }

      id = R.id.btn_terms_electronic_finance;
      TextView btnTermsElectronicFinance = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsElectronicFinance == null) {
        break missingId;
      }

      id = R.id.btn_terms_location_service;
      TextView btnTermsLocationService = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsLocationService == null) {
        break missingId;
      }

      id = R.id.btn_terms_of_service;
      TextView btnTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfService == null) {
        break missingId;
      }

      // Last of the seven lookups. Passing this check means every TextView field of the new
      // instance refers to a found view.
      id = R.id.btn_youth_protection_policy;
      TextView btnYouthProtectionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnYouthProtectionPolicy == null) {
        break missingId;
      }

      return new P0105NewBinding((FlexboxLayout) rootView, btnMobileGiftcardTerms, btnPrivacyPolicy,
          btnServiceOperationPolicy, btnTermsElectronicFinance, btnTermsLocationService,
          btnTermsOfService, btnYouthProtectionPolicy);
    }
    // getResourceName resolves the id into package:type/entry form, e.g.
    // velrovex.user.app.android:id/btn_privacy_policy, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
