/*
 * Binds the fragment_milo_agreement layout: fifteen plain views found by ID, plus one included
 * title section wrapped in its own NewTitle05Binding. Both inflate overloads end in bind, which
 * checks IDs in a fixed order. bind hands the title view to NewTitle05Binding.bind as soon as it
 * is found, and returns a binding only after all sixteen lookups succeed. The root must be a
 * ConstraintLayout.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentMiloAgreementBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMemberPrivacy;

  @NonNull
  public final ImageView btnMemberUser;

  @NonNull
  public final CheckBox ckbMemberAdult;

  @NonNull
  public final CheckBox ckbMemberPrivacy;

  @NonNull
  public final CheckBox ckbMemberUser;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final LinearLayout llMemberAdult;

  @NonNull
  public final LinearLayout llMemberPrivacy;

  @NonNull
  public final LinearLayout llMemberUser;

  @NonNull
  public final NestedScrollView mainScroll;

  /**
   * A nested binding built from the view found under the title ID, not the view itself.
   */
  @NonNull
  public final NewTitle05Binding title;

  @NonNull
  public final TextView tvAllCheck;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every ID resolved, so none of the sixteen fields is null.
   */
  private FragmentMiloAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMemberPrivacy, @NonNull ImageView btnMemberUser,
      @NonNull CheckBox ckbMemberAdult, @NonNull CheckBox ckbMemberPrivacy,
      @NonNull CheckBox ckbMemberUser, @NonNull ImageView ivAllCheck,
      @NonNull LinearLayout llAllCheck, @NonNull LinearLayout llMemberAdult,
      @NonNull LinearLayout llMemberPrivacy, @NonNull LinearLayout llMemberUser,
      @NonNull NestedScrollView mainScroll, @NonNull NewTitle05Binding title,
      @NonNull TextView tvAllCheck, @NonNull TextView tvLine, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMemberPrivacy = btnMemberPrivacy;
    this.btnMemberUser = btnMemberUser;
    this.ckbMemberAdult = ckbMemberAdult;
    this.ckbMemberPrivacy = ckbMemberPrivacy;
    this.ckbMemberUser = ckbMemberUser;
    this.ivAllCheck = ivAllCheck;
    this.llAllCheck = llAllCheck;
    this.llMemberAdult = llMemberAdult;
    this.llMemberPrivacy = llMemberPrivacy;
    this.llMemberUser = llMemberUser;
    this.mainScroll = mainScroll;
    this.title = title;
    this.tvAllCheck = tvAllCheck;
    this.tvLine = tvLine;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root detached.
   */
  @NonNull
  public static FragmentMiloAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiloAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout's root rather than the parent,
    // which bind requires; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_milo_agreement, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each ID; a single absent view aborts the whole binding
   * instead of leaving a field null.
   */
  @NonNull
  public static FragmentMiloAgreementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_member_privacy;
      ImageView btnMemberPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_member_user;
      ImageView btnMemberUser = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberUser == null) {
        break missingId;
      }

      id = R.id.ckb_member_adult;
      // Each lookup's type comes from the variable it is assigned to, so a view other than a
      // CheckBox under ckb_member_adult throws ClassCastException here.
      CheckBox ckbMemberAdult = ViewBindings.findChildViewById(rootView, id);
      if (ckbMemberAdult == null) {
        break missingId;
      }

      id = R.id.ckb_member_privacy;
      CheckBox ckbMemberPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ckbMemberPrivacy == null) {
        break missingId;
      }

      id = R.id.ckb_member_user;
      CheckBox ckbMemberUser = ViewBindings.findChildViewById(rootView, id);
      if (ckbMemberUser == null) {
        break missingId;
      }

      id = R.id.iv_all_check;
      ImageView ivAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.ll_all_check;
      LinearLayout llAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAllCheck == null) {
        break missingId;
      }

      id = R.id.ll_member_adult;
      LinearLayout llMemberAdult = ViewBindings.findChildViewById(rootView, id);
      if (llMemberAdult == null) {
        break missingId;
      }

      id = R.id.ll_member_privacy;
      LinearLayout llMemberPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llMemberPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_member_user;
      LinearLayout llMemberUser = ViewBindings.findChildViewById(rootView, id);
      if (llMemberUser == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only its children are bound, by the nested binding
      // below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Delegates the title section to NewTitle05Binding.bind before the remaining lookups run;
      // anything that call throws leaves this method directly, since only the null checks here
      // jump to the missing-ID report.
      NewTitle05Binding binding_title = NewTitle05Binding.bind(title);

      id = R.id.tv_all_check;
      TextView tvAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCheck == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a layout whose top element is another type
      // throws ClassCastException even with all children present.
      return new FragmentMiloAgreementBinding((ConstraintLayout) rootView, btnMemberPrivacy,
          btnMemberUser, ckbMemberAdult, ckbMemberPrivacy, ckbMemberUser, ivAllCheck, llAllCheck,
          llMemberAdult, llMemberPrivacy, llMemberUser, mainScroll, binding_title, tvAllCheck,
          tvLine, tvPhone, tvTitle);
    }
    // id holds the first ID that failed: with tv_all_check and tv_phone both absent, the message
    // names only tv_all_check, as a full name like velrovex.user.app.android:id/tv_all_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
