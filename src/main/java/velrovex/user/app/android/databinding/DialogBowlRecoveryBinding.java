/*
 * Binds the dialog_bowl_recovery layout to nine of its child views so callers can reach them
 * through public final fields instead of repeated lookups. Both inflate overloads create the view
 * tree and hand its root to bind. bind finds every child by id and either returns a complete
 * instance or throws, so a constructed binding never holds a null view. The root must be a
 * ConstraintLayout, and getRoot returns it typed as such.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogBowlRecoveryBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which overrides the View-returning
   * ViewBinding method with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBowlNotice2;

  @NonNull
  public final ImageView ivBowlImg;

  @NonNull
  public final ImageView ivVelrovex;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvBowlGo;

  @NonNull
  public final TextView tvBowlNotice1;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvNoticeDetail;

  @NonNull
  public final TextView tvNoticeDetail2;

  private DialogBowlRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBowlNotice2, @NonNull ImageView ivBowlImg,
      @NonNull ImageView ivVelrovex, @NonNull LinearLayout llRoot, @NonNull TextView tvBowlGo,
      @NonNull TextView tvBowlNotice1, @NonNull TextView tvLater, @NonNull TextView tvNoticeDetail,
      @NonNull TextView tvNoticeDetail2) {
    this.rootView = rootView;
    this.flBowlNotice2 = flBowlNotice2;
    this.ivBowlImg = ivBowlImg;
    this.ivVelrovex = ivVelrovex;
    this.llRoot = llRoot;
    this.tvBowlGo = tvBowlGo;
    this.tvBowlNotice1 = tvBowlNotice1;
    this.tvLater = tvLater;
    this.tvNoticeDetail = tvNoticeDetail;
    this.tvNoticeDetail2 = tvNoticeDetail2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBowlRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBowlRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // inflated root; parent is still given so the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.dialog_bowl_recovery, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, so attachToParent true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBowlRecoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order and stop at the first failure: if both iv_bowl_img and
    // tv_later are absent, id is left at iv_bowl_img and only that name is reported.
    missingId: {
      id = R.id.fl_bowl_notice2;
      // findChildViewById searches the root's descendants, not the root itself; a root that is not
      // a ViewGroup yields null here, so bind fails naming fl_bowl_notice2.
      FrameLayout flBowlNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (flBowlNotice2 == null) {
        break missingId;
      }

      id = R.id.iv_bowl_img;
      ImageView ivBowlImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBowlImg == null) {
        break missingId;
      }

      id = R.id.iv_velrovex;
      ImageView ivVelrovex = ViewBindings.findChildViewById(rootView, id);
      if (ivVelrovex == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_bowl_go;
      TextView tvBowlGo = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlGo == null) {
        break missingId;
      }

      id = R.id.tv_bowl_notice1;
      TextView tvBowlNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlNotice1 == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_notice_detail;
      TextView tvNoticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDetail == null) {
        break missingId;
      }

      id = R.id.tv_notice_detail2;
      TextView tvNoticeDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDetail2 == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups pass, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogBowlRecoveryBinding((ConstraintLayout) rootView, flBowlNotice2, ivBowlImg,
          ivVelrovex, llRoot, tvBowlGo, tvBowlNotice1, tvLater, tvNoticeDetail, tvNoticeDetail2);
    }
    // Reached only through a break; getResourceName turns the numeric id saved before the failed
    // lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
