/*
 * Binds the views of the fragment_join1 layout to typed fields, so callers can reach each
 * checkbox, row, icon and text without their own lookups. The inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind finds every required view by id and
 * hands them all to the private constructor in one call. A binding is produced only when every
 * lookup succeeds; otherwise bind throws, naming the first absent id. All fields are final and set
 * once, so a binding keeps the same view references for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentJoin1Binding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind fills it by casting the passed
   * view to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLocationService;

  @NonNull
  public final ImageView btnMarketing;

  @NonNull
  public final ImageView btnMemberBank;

  /**
   * This control is typed as a LinearLayout rather than an ImageView like the other btn fields, so
   * it is a container row and not a single image.
   */
  @NonNull
  public final LinearLayout btnMemberNext;

  @NonNull
  public final ImageView btnMemberPrivacy;

  @NonNull
  public final ImageView btnMemberUser;

  @NonNull
  public final ImageView btnPhone;

  /**
   * The six CheckBox fields share name stems with the btn images and the ll rows. The binding sets
   * no listeners or state, so any link between a box, its row and its button is made by the
   * caller.
   */
  @NonNull
  public final CheckBox ckbLoactionService;

  @NonNull
  public final CheckBox ckbMarketing;

  @NonNull
  public final CheckBox ckbMemberBank;

  @NonNull
  public final CheckBox ckbMemberPrivacy;

  @NonNull
  public final CheckBox ckbMemberUser;

  @NonNull
  public final CheckBox ckbPhone;

  @NonNull
  public final ImageView ivCheckIcon;

  @NonNull
  public final ImageView ivJoinIcon;

  @NonNull
  public final LinearLayout llLoactionService;

  @NonNull
  public final LinearLayout llMarketing;

  /**
   * Unlike the other ll rows, this one has no CheckBox or btn field with the same name stem.
   */
  @NonNull
  public final LinearLayout llMemberAll;

  @NonNull
  public final LinearLayout llMemberBank;

  @NonNull
  public final LinearLayout llMemberPrivacy;

  @NonNull
  public final LinearLayout llMemberUser;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvJoinInfo;

  @NonNull
  public final TextView tvJoinSubInfo;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances come only from bind. It stores the views without checking them again and
   * relies on bind having already rejected any null.
   */
  private FragmentJoin1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnLocationService, @NonNull ImageView btnMarketing,
      @NonNull ImageView btnMemberBank, @NonNull LinearLayout btnMemberNext,
      @NonNull ImageView btnMemberPrivacy, @NonNull ImageView btnMemberUser,
      @NonNull ImageView btnPhone, @NonNull CheckBox ckbLoactionService,
      @NonNull CheckBox ckbMarketing, @NonNull CheckBox ckbMemberBank,
      @NonNull CheckBox ckbMemberPrivacy, @NonNull CheckBox ckbMemberUser,
      @NonNull CheckBox ckbPhone, @NonNull ImageView ivCheckIcon, @NonNull ImageView ivJoinIcon,
      @NonNull LinearLayout llLoactionService, @NonNull LinearLayout llMarketing,
      @NonNull LinearLayout llMemberAll, @NonNull LinearLayout llMemberBank,
      @NonNull LinearLayout llMemberPrivacy, @NonNull LinearLayout llMemberUser,
      @NonNull LinearLayout llPhone, @NonNull TextView tvJoinInfo,
      @NonNull TextView tvJoinSubInfo, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.btnLocationService = btnLocationService;
    this.btnMarketing = btnMarketing;
    this.btnMemberBank = btnMemberBank;
    this.btnMemberNext = btnMemberNext;
    this.btnMemberPrivacy = btnMemberPrivacy;
    this.btnMemberUser = btnMemberUser;
    this.btnPhone = btnPhone;
    this.ckbLoactionService = ckbLoactionService;
    this.ckbMarketing = ckbMarketing;
    this.ckbMemberBank = ckbMemberBank;
    this.ckbMemberPrivacy = ckbMemberPrivacy;
    this.ckbMemberUser = ckbMemberUser;
    this.ckbPhone = ckbPhone;
    this.ivCheckIcon = ivCheckIcon;
    this.ivJoinIcon = ivJoinIcon;
    this.llLoactionService = llLoactionService;
    this.llMarketing = llMarketing;
    this.llMemberAll = llMemberAll;
    this.llMemberBank = llMemberBank;
    this.llMemberPrivacy = llMemberPrivacy;
    this.llMemberUser = llMemberUser;
    this.llPhone = llPhone;
    this.tvJoinInfo = tvJoinInfo;
    this.tvJoinSubInfo = tvJoinSubInfo;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoin1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent layout params to apply, so the root's
    // layout_width and layout_height from the XML may not take effect until the root is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent still
    // supplies layout params for the root, and the add happens explicitly below; attaching here as
    // well would make addView throw, because a view can have only one parent.
    View root = inflater.inflate(R.layout.fragment_join1, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add, so the views it finds are the same objects now in the
    // parent's tree.
    return bind(root);
  }

  @NonNull
  public static FragmentJoin1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id set to the
    // failing resource. Reaching the end of the block means every view was found.
    missingId: {
      id = R.id.btn_location_service;
      // Lookups run in field order, so when several ids are absent only the first one, starting
      // here, is reported.
      ImageView btnLocationService = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationService == null) {
        break missingId;
      }

      id = R.id.btn_marketing;
      ImageView btnMarketing = ViewBindings.findChildViewById(rootView, id);
      if (btnMarketing == null) {
        break missingId;
      }

      id = R.id.btn_member_bank;
      ImageView btnMemberBank = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberBank == null) {
        break missingId;
      }

      id = R.id.btn_member_next;
      // The generic lookup is narrowed to LinearLayout at this assignment. If the view with this
      // id is some other class, the result is a ClassCastException rather than null.
      LinearLayout btnMemberNext = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberNext == null) {
        break missingId;
      }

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

      id = R.id.btn_phone;
      ImageView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.ckb_loaction_service;
      CheckBox ckbLoactionService = ViewBindings.findChildViewById(rootView, id);
      if (ckbLoactionService == null) {
        break missingId;
      }

      id = R.id.ckb_marketing;
      CheckBox ckbMarketing = ViewBindings.findChildViewById(rootView, id);
      if (ckbMarketing == null) {
        break missingId;
      }

      id = R.id.ckb_member_bank;
      CheckBox ckbMemberBank = ViewBindings.findChildViewById(rootView, id);
      if (ckbMemberBank == null) {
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

      id = R.id.ckb_phone;
      CheckBox ckbPhone = ViewBindings.findChildViewById(rootView, id);
      if (ckbPhone == null) {
        break missingId;
      }

      id = R.id.iv_check_icon;
      ImageView ivCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      id = R.id.iv_join_icon;
      ImageView ivJoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinIcon == null) {
        break missingId;
      }

      id = R.id.ll_loaction_service;
      LinearLayout llLoactionService = ViewBindings.findChildViewById(rootView, id);
      if (llLoactionService == null) {
        break missingId;
      }

      id = R.id.ll_marketing;
      LinearLayout llMarketing = ViewBindings.findChildViewById(rootView, id);
      if (llMarketing == null) {
        break missingId;
      }

      id = R.id.ll_member_all;
      LinearLayout llMemberAll = ViewBindings.findChildViewById(rootView, id);
      if (llMemberAll == null) {
        break missingId;
      }

      id = R.id.ll_member_bank;
      LinearLayout llMemberBank = ViewBindings.findChildViewById(rootView, id);
      if (llMemberBank == null) {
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

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_join_info;
      TextView tvJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInfo == null) {
        break missingId;
      }

      id = R.id.tv_join_sub_info;
      TextView tvJoinSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast of rootView throws ClassCastException
      // if the bound root is not a LinearLayout.
      return new FragmentJoin1Binding((LinearLayout) rootView, btnLocationService, btnMarketing,
          btnMemberBank, btnMemberNext, btnMemberPrivacy, btnMemberUser, btnPhone,
          ckbLoactionService, ckbMarketing, ckbMemberBank, ckbMemberPrivacy, ckbMemberUser,
          ckbPhone, ivCheckIcon, ivJoinIcon, llLoactionService, llMarketing, llMemberAll,
          llMemberBank, llMemberPrivacy, llMemberUser, llPhone, tvJoinInfo, tvJoinSubInfo, tvNext);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here makes a layout without a required view fail at bind time,
    // not later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
