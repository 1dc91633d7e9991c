/*
 * Holds typed references to the fragment_modify_pw layout: three password inputs, their containers
 * and labels, and a nested title binding. Either inflate overload builds the tree and hands its
 * root to bind. bind resolves twelve children by id in a fixed order and constructs the holder
 * only after all of them are found. The first lookup that returns null ends the search and throws
 * with that view's resource name.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Instances are immutable and come only from bind, which checks every reference before calling the
 * private constructor.
 */
public final class FragmentModifyPwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNextPassword;

  @NonNull
  public final ConstraintLayout clNowPassword;

  @NonNull
  public final EditText etNextPw;

  @NonNull
  public final EditText etNextPwConfirm;

  @NonNull
  public final EditText etNowPw;

  /**
   * Holds a NewTitle05Binding, not a TextView; it wraps the view whose id is tv_layout_title.
   */
  @NonNull
  public final NewTitle05Binding tvLayoutTitle;

  @NonNull
  public final TextView tvModifyPw;

  @NonNull
  public final TextView tvNextTitle;

  @NonNull
  public final TextView tvNextTitlePw;

  @NonNull
  public final TextView tvNowPwNext;

  @NonNull
  public final TextView tvNowTitle;

  @NonNull
  public final TextView tvNowTitlePw;

  private FragmentModifyPwBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNextPassword, @NonNull ConstraintLayout clNowPassword,
      @NonNull EditText etNextPw, @NonNull EditText etNextPwConfirm, @NonNull EditText etNowPw,
      @NonNull NewTitle05Binding tvLayoutTitle, @NonNull TextView tvModifyPw,
      @NonNull TextView tvNextTitle, @NonNull TextView tvNextTitlePw, @NonNull TextView tvNowPwNext,
      @NonNull TextView tvNowTitle, @NonNull TextView tvNowTitlePw) {
    this.rootView = rootView;
    this.clNextPassword = clNextPassword;
    this.clNowPassword = clNowPassword;
    this.etNextPw = etNextPw;
    this.etNextPwConfirm = etNextPwConfirm;
    this.etNowPw = etNowPw;
    this.tvLayoutTitle = tvLayoutTitle;
    this.tvModifyPw = tvModifyPw;
    this.tvNextTitle = tvNextTitle;
    this.tvNextTitlePw = tvNextTitlePw;
    this.tvNowPwNext = tvNowPwNext;
    this.tvNowTitle = tvNowTitle;
    this.tvNowTitlePw = tvNowTitlePw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyPwBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the root is added by hand afterwards, so bind runs on the same
    // root in both cases; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPwBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so at a break it holds exactly the view that failed.
    // For example, if et_now_pw is absent, the four lookups before it pass, id is R.id.et_now_pw,
    // and the exception names it.
    missingId: {
      id = R.id.cl_next_password;
      ConstraintLayout clNextPassword = ViewBindings.findChildViewById(rootView, id);
      if (clNextPassword == null) {
        break missingId;
      }

      id = R.id.cl_now_password;
      ConstraintLayout clNowPassword = ViewBindings.findChildViewById(rootView, id);
      if (clNowPassword == null) {
        break missingId;
      }

      id = R.id.et_next_pw;
      EditText etNextPw = ViewBindings.findChildViewById(rootView, id);
      if (etNextPw == null) {
        break missingId;
      }

      id = R.id.et_next_pw_confirm;
      EditText etNextPwConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etNextPwConfirm == null) {
        break missingId;
      }

      id = R.id.et_now_pw;
      EditText etNowPw = ViewBindings.findChildViewById(rootView, id);
      if (etNowPw == null) {
        break missingId;
      }

      id = R.id.tv_layout_title;
      View tvLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTitle == null) {
        break missingId;
      }
      // Binding the nested title may throw on its own missing children before the remaining six
      // lookups here run.
      NewTitle05Binding binding_tvLayoutTitle = NewTitle05Binding.bind(tvLayoutTitle);

      id = R.id.tv_modify_pw;
      TextView tvModifyPw = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPw == null) {
        break missingId;
      }

      id = R.id.tv_next_title;
      TextView tvNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_title_pw;
      TextView tvNextTitlePw = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTitlePw == null) {
        break missingId;
      }

      id = R.id.tv_now_pw_next;
      TextView tvNowPwNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPwNext == null) {
        break missingId;
      }

      id = R.id.tv_now_title;
      TextView tvNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTitle == null) {
        break missingId;
      }

      id = R.id.tv_now_title_pw;
      TextView tvNowTitlePw = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTitlePw == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new FragmentModifyPwBinding((ConstraintLayout) rootView, clNextPassword,
          clNowPassword, etNextPw, etNextPwConfirm, etNowPw, binding_tvLayoutTitle, tvModifyPw,
          tvNextTitle, tvNextTitlePw, tvNowPwNext, tvNowTitle, tvNowTitlePw);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
