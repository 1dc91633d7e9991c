/*
 * Holds the views of fragment_favorite: a LinearLayout root with back, title, toolbar, tab strip
 * and pager views. inflate builds the tree and passes it to bind, which resolves the five children
 * in field order. Only then does bind call the private constructor, so every public field is
 * non-null once a binding exists. A failed lookup stops the search and reports that one id in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import velrovex.user.app.android.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTitle05Back;

  /**
   * The TabLayout and the ViewPager2 are stored as separate fields; bind does not link them to
   * each other.
   */
  @NonNull
  public final TabLayout tabFavoriteType;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvTitle05Title;

  @NonNull
  public final ViewPager2 vpFavorite;

  private FragmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTitle05Back, @NonNull TabLayout tabFavoriteType,
      @NonNull FrameLayout toolbar, @NonNull TextView tvTitle05Title,
      @NonNull ViewPager2 vpFavorite) {
    this.rootView = rootView;
    this.btnTitle05Back = btnTitle05Back;
    this.tabFavoriteType = tabFavoriteType;
    this.toolbar = toolbar;
    this.tvTitle05Title = tvTitle05Title;
    this.vpFavorite = vpFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself. With true it would
    // return parent, which bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // message below.
    int id;
    missingId: {
      id = R.id.btn_title05_back;
      ImageView btnTitle05Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle05Back == null) {
        break missingId;
      }

      id = R.id.tab_favorite_type;
      TabLayout tabFavoriteType = ViewBindings.findChildViewById(rootView, id);
      if (tabFavoriteType == null) {
        break missingId;
      }

      // Here the view under toolbar must be a FrameLayout. findChildViewById returns whatever type
      // the assignment asks for, so a view of another class throws ClassCastException at this
      // line.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      id = R.id.vp_favorite;
      ViewPager2 vpFavorite = ViewBindings.findChildViewById(rootView, id);
      if (vpFavorite == null) {
        break missingId;
      }

      return new FragmentFavoriteBinding((LinearLayout) rootView, btnTitle05Back, tabFavoriteType,
          toolbar, tvTitle05Title, vpFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
