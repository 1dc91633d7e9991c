/*
 * Binds the fragment_center layout: a LinearLayout root with four LinearLayouts and three
 * ImageViews that bind resolves by id, one after another. Both inflate overloads produce the view
 * tree and delegate to bind. bind either returns a holder whose seven child fields are all
 * non-null, or throws for the first id it cannot find. The holder keeps no state beyond these view
 * references.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind is generic and is cast to this declared type on assignment, so a view of
   * another type under btn_menu_event fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnMenuEvent;

  @NonNull
  public final LinearLayout btnMenuFaq;

  @NonNull
  public final LinearLayout btnMenuNotice;

  @NonNull
  public final LinearLayout btnMenuQuestion;

  @NonNull
  public final ImageView eventNewIcon;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView noticeNewIcon;

  private FragmentCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMenuEvent, @NonNull LinearLayout btnMenuFaq,
      @NonNull LinearLayout btnMenuNotice, @NonNull LinearLayout btnMenuQuestion,
      @NonNull ImageView eventNewIcon, @NonNull ImageView ivPhone,
      @NonNull ImageView noticeNewIcon) {
    this.rootView = rootView;
    this.btnMenuEvent = btnMenuEvent;
    this.btnMenuFaq = btnMenuFaq;
    this.btnMenuNotice = btnMenuNotice;
    this.btnMenuQuestion = btnMenuQuestion;
    this.eventNewIcon = eventNewIcon;
    this.ivPhone = ivPhone;
    this.noticeNewIcon = noticeNewIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Seven lookups run in the order btn_menu_event, btn_menu_faq, btn_menu_notice,
      // btn_menu_question, event_new_icon, iv_phone, notice_new_icon. If btn_menu_faq and iv_phone
      // are both absent, the second check breaks with id set to btn_menu_faq, and iv_phone is
      // never searched for.
      id = R.id.btn_menu_event;
      LinearLayout btnMenuEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuEvent == null) {
        break missingId;
      }

      id = R.id.btn_menu_faq;
      LinearLayout btnMenuFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuFaq == null) {
        break missingId;
      }

      id = R.id.btn_menu_notice;
      LinearLayout btnMenuNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuNotice == null) {
        break missingId;
      }

      id = R.id.btn_menu_question;
      LinearLayout btnMenuQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuQuestion == null) {
        break missingId;
      }

      id = R.id.event_new_icon;
      ImageView eventNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventNewIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.notice_new_icon;
      ImageView noticeNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeNewIcon == null) {
        break missingId;
      }

      // The argument order must match the constructor: four LinearLayouts, then three ImageViews.
      // Swapping two views of the same type would still compile but would bind the wrong widgets.
      return new FragmentCenterBinding((LinearLayout) rootView, btnMenuEvent, btnMenuFaq,
          btnMenuNotice, btnMenuQuestion, eventNewIcon, ivPhone, noticeNewIcon);
    }
    // This line is reached only after a break. id then holds the last constant assigned, which is
    // exactly the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
