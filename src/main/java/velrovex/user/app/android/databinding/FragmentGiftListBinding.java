/*
 * Gives screen code typed access to the views of R.layout.fragment_gift_list, so it does not have
 * to look them up itself. Both inflate overloads inflate that layout and pass its root to bind,
 * and callers can also call bind directly on a tree already inflated from it. bind resolves seven
 * child ids in a fixed order and throws at the first one it cannot find. An instance therefore
 * exists only when every lookup succeeded, and it holds nothing beyond these final view references
 * and the root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import velrovex.user.app.android.R;

public final class FragmentGiftListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRegisterGiftNumber;

  @NonNull
  public final ImageView btnTitle04Back;

  @NonNull
  public final TextView etGiftNumber;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvGiftNumber;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRegisterGiftNumber, @NonNull ImageView btnTitle04Back,
      @NonNull TextView etGiftNumber, @NonNull TabLayout layoutTab,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvGiftNumber,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnRegisterGiftNumber = btnRegisterGiftNumber;
    this.btnTitle04Back = btnTitle04Back;
    this.etGiftNumber = etGiftNumber;
    this.layoutTab = layoutTab;
    this.toolbar = toolbar;
    this.tvGiftNumber = tvGiftNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root take its LayoutParams from parent. Passing false
    // keeps the root out of parent at this point, so it is added only once, through the addView
    // below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_register_gift_number;
      // findChildViewById searches the root's children and their descendants but never matches
      // rootView itself. If a view with this id exists but is not a TextView, the assignment
      // throws ClassCastException instead of breaking out.
      TextView btnRegisterGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterGiftNumber == null) {
        break missingId;
      }

      id = R.id.btn_title04_back;
      ImageView btnTitle04Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle04Back == null) {
        break missingId;
      }

      id = R.id.et_gift_number;
      TextView etGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (etGiftNumber == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast assumes the layout's root
      // is a ConstraintLayout and throws ClassCastException if it is any other type.
      return new FragmentGiftListBinding((ConstraintLayout) rootView, btnRegisterGiftNumber,
          btnTitle04Back, etGiftNumber, layoutTab, toolbar, tvGiftNumber, viewPager);
    }
    // The checks run in the order written. If et_gift_number and view_pager are both absent, the
    // block stops at et_gift_number, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
