/*
 * Binds the four views of the fragment_join3 layout, three TextViews and one ImageView, to typed
 * fields over a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks
 * each view up by id in a fixed order. The binding is constructed only when all four views are
 * present; otherwise bind throws with the missing id's resource name.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentJoin3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMemberLogin;

  @NonNull
  public final ImageView ivVelrovexImg;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so the only way in is bind, which has already rejected every null before calling
   * this.
   */
  private FragmentJoin3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMemberLogin, @NonNull ImageView ivVelrovexImg,
      @NonNull TextView tvCompleteTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnMemberLogin = btnMemberLogin;
    this.ivVelrovexImg = ivVelrovexImg;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoin3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attach kept false. The add below is the only
    // attach, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_join3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoin3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup exits this block with id naming the absent view. Checks run in the order
    // login, image, title, subtitle, so the earliest absent one is the one reported.
    missingId: {
      id = R.id.btn_member_login;
      TextView btnMemberLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberLogin == null) {
        break missingId;
      }

      id = R.id.iv_velrovex_img;
      ImageView ivVelrovexImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVelrovexImg == null) {
        break missingId;
      }

      id = R.id.tv_complete_title;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new FragmentJoin3Binding((ConstraintLayout) rootView, btnMemberLogin, ivVelrovexImg,
          tvCompleteTitle, tvSubTitle);
    }
    // Gives the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
