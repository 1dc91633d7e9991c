/*
 * Gives typed access to the views of the fragment_login layout, whose root is a ConstraintLayout.
 * Both inflate overloads inflate the layout and call bind with its root. bind resolves eleven
 * required children by ID, in order, including four Guideline views. It creates the instance only
 * if every lookup succeeds; otherwise it throws a NullPointerException naming the first missing
 * ID. All fields are final, so an instance only carries the view references it was built with.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of another type
   * throws ClassCastException after the child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final LinearLayout btnLoginKakao;

  @NonNull
  public final LinearLayout btnLoginNaver;

  @NonNull
  public final LinearLayout btnLoginNormal;

  /**
   * The guidelines are bound like any other child, so removing one from the layout makes bind fail
   * even if no caller uses it.
   */
  @NonNull
  public final Guideline guideBottomVertical;

  @NonNull
  public final Guideline guideEndVertical;

  @NonNull
  public final Guideline guideStartVertical;

  @NonNull
  public final Guideline guideTopHorizontal;

  @NonNull
  public final ImageView logoSubtitle;

  @NonNull
  public final ImageView logoTitle;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btClose,
      @NonNull LinearLayout btnLoginKakao, @NonNull LinearLayout btnLoginNaver,
      @NonNull LinearLayout btnLoginNormal, @NonNull Guideline guideBottomVertical,
      @NonNull Guideline guideEndVertical, @NonNull Guideline guideStartVertical,
      @NonNull Guideline guideTopHorizontal, @NonNull ImageView logoSubtitle,
      @NonNull ImageView logoTitle, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnLoginKakao = btnLoginKakao;
    this.btnLoginNaver = btnLoginNaver;
    this.btnLoginNormal = btnLoginNormal;
    this.guideBottomVertical = guideBottomVertical;
    this.guideEndVertical = guideEndVertical;
    this.guideStartVertical = guideStartVertical;
    this.guideTopHorizontal = guideTopHorizontal;
    this.logoSubtitle = logoSubtitle;
    this.logoTitle = logoTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container and stays unattached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; a non-null parent still supplies
    // layout params. addView then attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it holds the ID that failed.
    // For example, if guide_end_vertical is missing, the five lookups before it succeed and the
    // exception names guide_end_vertical.
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btn_login_kakao;
      LinearLayout btnLoginKakao = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginKakao == null) {
        break missingId;
      }

      id = R.id.btn_login_naver;
      LinearLayout btnLoginNaver = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginNaver == null) {
        break missingId;
      }

      id = R.id.btn_login_normal;
      LinearLayout btnLoginNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginNormal == null) {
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

      // R.id.toolbar is the same ID constant used by FragmentLocalMainBinding. Because each bind
      // searches only under the root it is given, the two layouts do not clash.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, btClose, btnLoginKakao,
          btnLoginNaver, btnLoginNormal, guideBottomVertical, guideEndVertical, guideStartVertical,
          guideTopHorizontal, logoSubtitle, logoTitle, toolbar);
    }
    // getResourceName returns the full package:type/entry name, and throws
    // Resources.NotFoundException if the ID is not found in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
