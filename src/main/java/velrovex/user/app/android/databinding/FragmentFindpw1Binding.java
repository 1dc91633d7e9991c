/*
 * Holds the views of fragment_findpw1, which has the same set as fragment_findid1 plus et_id_hp
 * and text_id_title, and lacks tv_summary. bind walks eleven ids in field order and uses the root,
 * cast to ConstraintLayout, as layoutParent. It builds the holder only once all lookups succeed;
 * the first missing child ends the walk with a NullPointerException carrying its resource name.
 * inflate goes through bind, so both entry points run the same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentFindpw1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheckAuthNumber;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSendNumber;

  @NonNull
  public final ImageView btnTitle05Back;

  @NonNull
  public final EditText etAuthNumber;

  /**
   * Resolved from et_findid_hp, the same id name used by FragmentFindid1Binding. Each binding
   * looks it up only within its own root.
   */
  @NonNull
  public final EditText etFindidHp;

  @NonNull
  public final EditText etIdHp;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView textIdTitle;

  @NonNull
  public final TextView textNumberTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle05Title;

  /**
   * Private so only bind can create an instance. bind has checked every argument except rootView
   * and layoutParent, which both come from the caller's root.
   */
  private FragmentFindpw1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheckAuthNumber, @NonNull TextView btnNext,
      @NonNull TextView btnSendNumber, @NonNull ImageView btnTitle05Back,
      @NonNull EditText etAuthNumber, @NonNull EditText etFindidHp, @NonNull EditText etIdHp,
      @NonNull ConstraintLayout layoutParent, @NonNull TextView textIdTitle,
      @NonNull TextView textNumberTitle, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.btnCheckAuthNumber = btnCheckAuthNumber;
    this.btnNext = btnNext;
    this.btnSendNumber = btnSendNumber;
    this.btnTitle05Back = btnTitle05Back;
    this.etAuthNumber = etAuthNumber;
    this.etFindidHp = etFindidHp;
    this.etIdHp = etIdHp;
    this.layoutParent = layoutParent;
    this.textIdTitle = textIdTitle;
    this.textNumberTitle = textNumberTitle;
    this.toolbar = toolbar;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindpw1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindpw1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_findpw1, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindpw1Binding bind(@NonNull View rootView) {
    // id doubles as the error report: each lookup assigns it first, so after a break it names the
    // absent child. For example, if only text_id_title is missing, the seven lookups before it
    // succeed and the message names text_id_title.
    int id;
    missingId: {
      id = R.id.btn_check_auth_number;
      TextView btnCheckAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAuthNumber == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_send_number;
      TextView btnSendNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNumber == null) {
        break missingId;
      }

      id = R.id.btn_title05_back;
      ImageView btnTitle05Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle05Back == null) {
        break missingId;
      }

      id = R.id.et_auth_number;
      EditText etAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAuthNumber == null) {
        break missingId;
      }

      id = R.id.et_findid_hp;
      EditText etFindidHp = ViewBindings.findChildViewById(rootView, id);
      if (etFindidHp == null) {
        break missingId;
      }

      id = R.id.et_id_hp;
      EditText etIdHp = ViewBindings.findChildViewById(rootView, id);
      if (etIdHp == null) {
        break missingId;
      }

      // The root itself becomes layoutParent without a lookup. id still holds et_id_hp until
      // text_id_title is assigned next, which has no effect because no break can happen in
      // between.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.text_id_title;
      TextView textIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIdTitle == null) {
        break missingId;
      }

      id = R.id.text_number_title;
      TextView textNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNumberTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A toolbar view of any class other than ConstraintLayout fails at this assignment with
      // ClassCastException, not through the missing-id path.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      // All lookups have passed here. The root is cast to ConstraintLayout again for rootView,
      // matching the type getRoot returns.
      return new FragmentFindpw1Binding((ConstraintLayout) rootView, btnCheckAuthNumber, btnNext,
          btnSendNumber, btnTitle05Back, etAuthNumber, etFindidHp, etIdHp, layoutParent,
          textIdTitle, textNumberTitle, toolbar, tvTitle05Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
