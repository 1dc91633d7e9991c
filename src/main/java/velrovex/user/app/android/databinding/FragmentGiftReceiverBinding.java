/*
 * Gives typed access to the views of the fragment_gift_receiver layout: a back image, a tab strip,
 * a divider line, a toolbar and a ViewPager2. A caller gets an instance in one of two ways.
 * inflate builds the layout and passes it to bind, or bind is called on a view tree that was
 * inflated elsewhere. The constructor is private, so bind is the only place an instance is
 * created. It checks every required id first, so each public field is non-null once an instance
 * exists.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import velrovex.user.app.android.R;

public final class FragmentGiftReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnTitle04Back;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGiftReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnTitle04Back, @NonNull TabLayout layoutTab, @NonNull View line,
      @NonNull ConstraintLayout toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnTitle04Back = btnTitle04Back;
    this.layoutTab = layoutTab;
    this.line = line;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is done by hand below, and bind then sees the same tree whichever flag was passed.
    View root = inflater.inflate(R.layout.fragment_gift_receiver, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view just found
    // missing; for example, with no toolbar in the layout the first three lookups succeed and id
    // still holds R.id.toolbar when control leaves the block.
    missingId: {
      id = R.id.btn_title04_back;
      ImageView btnTitle04Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle04Back == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentGiftReceiverBinding((ConstraintLayout) rootView, btnTitle04Back, layoutTab,
          line, toolbar, viewPager);
    }
    // The numeric id is turned into its full resource name so the exception says which view is
    // absent; lookups run in a fixed order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
