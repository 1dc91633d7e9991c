/*
 * Wraps the login form layout. The inflate overloads build the view tree from
 * R.layout.fragment_login_form and pass its root to bind. bind finds sixteen child views by id and
 * stores them, with the ConstraintLayout root, in final fields. Because the object is built only
 * after every lookup succeeds, every public field is non-null once an instance exists. A missing
 * child view makes bind throw rather than return a partial object.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class FragmentLoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final TextView btnLoginFindid;

  @NonNull
  public final TextView btnLoginFindpw;

  @NonNull
  public final TextView btnLoginJoin;

  @NonNull
  public final CheckBox ckbLoginAuto;

  @NonNull
  public final Guideline guideBottomVertical;

  @NonNull
  public final Guideline guideEndVertical;

  @NonNull
  public final Guideline guideStartVertical;

  @NonNull
  public final Guideline guideTopHorizontal;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final ImageView logoSubtitle;

  @NonNull
  public final ImageView logoTitle;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final EditText tvLoginId;

  @NonNull
  public final EditText tvLoginPw;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentLoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btClose,
      @NonNull LinearLayout btnLogin, @NonNull TextView btnLoginFindid,
      @NonNull TextView btnLoginFindpw, @NonNull TextView btnLoginJoin,
      @NonNull CheckBox ckbLoginAuto, @NonNull Guideline guideBottomVertical,
      @NonNull Guideline guideEndVertical, @NonNull Guideline guideStartVertical,
      @NonNull Guideline guideTopHorizontal, @NonNull LinearLayout layoutCheckbox,
      @NonNull ImageView logoSubtitle, @NonNull ImageView logoTitle,
      @NonNull LinearLayout toolbar, @NonNull EditText tvLoginId, @NonNull EditText tvLoginPw) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnLogin = btnLogin;
    this.btnLoginFindid = btnLoginFindid;
    this.btnLoginFindpw = btnLoginFindpw;
    this.btnLoginJoin = btnLoginJoin;
    this.ckbLoginAuto = ckbLoginAuto;
    this.guideBottomVertical = guideBottomVertical;
    this.guideEndVertical = guideEndVertical;
    this.guideStartVertical = guideStartVertical;
    this.guideTopHorizontal = guideTopHorizontal;
    this.layoutCheckbox = layoutCheckbox;
    this.logoSubtitle = logoSubtitle;
    this.logoTitle = logoTitle;
    this.toolbar = toolbar;
    this.tvLoginId = tvLoginId;
    this.tvLoginPw = tvLoginPw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, the view to place on screen; every other field is a view
    // found beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent set to false lets the inflater build LayoutParams that
    // suit parent without adding the view; addView below attaches it only on request. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws while the root is already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. That skips the constructor call and falls through to the error below.
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btn_login;
      LinearLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_findid;
      TextView btnLoginFindid = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFindid == null) {
        break missingId;
      }

      id = R.id.btn_login_findpw;
      TextView btnLoginFindpw = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFindpw == null) {
        break missingId;
      }

      id = R.id.btn_login_join;
      TextView btnLoginJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginJoin == null) {
        break missingId;
      }

      id = R.id.ckb_login_auto;
      CheckBox ckbLoginAuto = ViewBindings.findChildViewById(rootView, id);
      if (ckbLoginAuto == null) {
        break missingId;
      }

      id = R.id.guide_bottom_vertical;
      Guideline guideBottomVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomVertical == null) {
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

      id = R.id.guide_top_horizontal;
      Guideline guideTopHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideTopHorizontal == null) {
        break missingId;
      }

      id = R.id.layout_checkbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.logo_subtitle;
      ImageView logoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (logoSubtitle == null) {
        break missingId;
      }

      id = R.id.logo_title;
      ImageView logoTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_login_id;
      EditText tvLoginId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginId == null) {
        break missingId;
      }

      id = R.id.tv_login_pw;
      EditText tvLoginPw = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPw == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views.
      return new FragmentLoginFormBinding((ConstraintLayout) rootView, btClose, btnLogin,
          btnLoginFindid, btnLoginFindpw, btnLoginJoin, ckbLoginAuto, guideBottomVertical,
          guideEndVertical, guideStartVertical, guideTopHorizontal, layoutCheckbox, logoSubtitle,
          logoTitle, toolbar, tvLoginId, tvLoginPw);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, if only the password field is absent, every earlier lookup succeeds and this yields
    // velrovex.user.app.android:id/tv_login_pw.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name, so the missing view can be identified from
    // the log alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
