/*
 * Binds the fragment_checkmember layout, which holds an EditText and three TextViews under a
 * LinearLayout root. bind looks each one up by id and builds the holder only if all four exist.
 * inflate reaches the same result starting from a LayoutInflater.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentCheckmemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView btnMemberCheck;

  @NonNull
  public final EditText etCheckPw;

  @NonNull
  public final TextView tvCheckId;

  @NonNull
  public final TextView tvSubTitle;

  private FragmentCheckmemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMemberCheck, @NonNull EditText etCheckPw, @NonNull TextView tvCheckId,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnMemberCheck = btnMemberCheck;
    this.etCheckPw = etCheckPw;
    this.tvCheckId = tvCheckId;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckmemberBinding inflate(@NonNull LayoutInflater inflater) {
    // In this single-argument overload there is no parent and no attachment, so the root's own
    // layout_ attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckmemberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_member_check;
      TextView btnMemberCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberCheck == null) {
        break missingId;
      }

      // The result is assigned to an EditText, so a plain TextView under et_check_pw fails that
      // cast instead of reaching the null check.
      id = R.id.et_check_pw;
      EditText etCheckPw = ViewBindings.findChildViewById(rootView, id);
      if (etCheckPw == null) {
        break missingId;
      }

      id = R.id.tv_check_id;
      TextView tvCheckId = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckId == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new FragmentCheckmemberBinding((LinearLayout) rootView, btnMemberCheck, etCheckPw,
          tvCheckId, tvSubTitle);
    }
    // If only et_check_pw is missing, the message ends with its full resource name, because
    // btn_member_check was found and id had already moved on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
