/*
 * Gives typed, non-null access to the children of the bottom_sheet_option_change layout. Both
 * inflate overloads build that layout and pass its root to bind, the only place that creates an
 * instance. bind finds twenty-two children by ID and checks each for null before the private
 * constructor runs, so a binding never exists with an empty field. The root must be a
 * LinearLayout, which getRoot returns. Lookups, like the fields, follow alphabetical ID order, and
 * that order decides which view an error names when several are absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.R;

public final class BottomSheetOptionChangeBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMenuMinus;

  @NonNull
  public final ImageView btnMenuPlus;

  @NonNull
  public final TextView btnMenuviewGoBasket;

  @NonNull
  public final ImageView btnTitle05Back;

  /**
   * Typed as plain View, so bind accepts any view class under drag_handle and checks only that it
   * is present.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final FrameLayout flMenuview;

  @NonNull
  public final ImageView iconExit;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llMenuviewMenusRoot;

  /**
   * Declared as an ImageView, so the view with ID ll_menuview_menus_root_all must be an ImageView
   * or a subclass; anything else fails bind with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ImageView llMenuviewMenusRootAll;

  @NonNull
  public final LinearLayout llMinCheck;

  /**
   * Only the reference is held; nothing in this class attaches an adapter or layout manager, and a
   * RecyclerView without them lays out no items.
   */
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMenuCount;

  @NonNull
  public final TextView tvMenuviewDetail;

  /**
   * Comes from the me.grantland.widget library, so the layout must place that class, or a
   * subclass, at tv_menuview_title for bind's typed assignment to succeed.
   */
  @NonNull
  public final AutofitTextView tvMenuviewTitle;

  @NonNull
  public final TextView tvMinCheck;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, after its null checks, is the only caller; it stores each reference as
   * given and checks nothing itself.
   */
  private BottomSheetOptionChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMenuMinus, @NonNull ImageView btnMenuPlus,
      @NonNull TextView btnMenuviewGoBasket, @NonNull ImageView btnTitle05Back,
      @NonNull View dragHandle, @NonNull FrameLayout flMenuview, @NonNull ImageView iconExit,
      @NonNull TextView line, @NonNull LinearLayout llMenuviewMenusRoot,
      @NonNull ImageView llMenuviewMenusRootAll, @NonNull LinearLayout llMinCheck,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvEmpty, @NonNull TextView tvInfo,
      @NonNull TextView tvMenuCount, @NonNull TextView tvMenuviewDetail,
      @NonNull AutofitTextView tvMenuviewTitle, @NonNull TextView tvMinCheck,
      @NonNull TextView tvNumTitle, @NonNull TextView tvPopular, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMenuMinus = btnMenuMinus;
    this.btnMenuPlus = btnMenuPlus;
    this.btnMenuviewGoBasket = btnMenuviewGoBasket;
    this.btnTitle05Back = btnTitle05Back;
    this.dragHandle = dragHandle;
    this.flMenuview = flMenuview;
    this.iconExit = iconExit;
    this.line = line;
    this.llMenuviewMenusRoot = llMenuviewMenusRoot;
    this.llMenuviewMenusRootAll = llMenuviewMenusRootAll;
    this.llMinCheck = llMinCheck;
    this.rvOptions = rvOptions;
    this.tvEmpty = tvEmpty;
    this.tvInfo = tvInfo;
    this.tvMenuCount = tvMenuCount;
    this.tvMenuviewDetail = tvMenuviewDetail;
    this.tvMenuviewTitle = tvMenuviewTitle;
    this.tvMinCheck = tvMinCheck;
    this.tvNumTitle = tvNumTitle;
    this.tvPopular = tvPopular;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived LayoutParams and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOptionChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the inflater then returns the layout's root
    // instead of the parent, while a non-null parent still supplies LayoutParams. Attaching is
    // done below, so bind receives the root.
    View root = inflater.inflate(R.layout.bottom_sheet_option_change, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionChangeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets any failed check skip the return and fall through to the error code.
    // id is set before every lookup, so after a break it holds the ID that came back null. For
    // example, with btn_menu_minus and btn_menu_plus present and btn_menuview_go_basket absent,
    // the third check breaks with id equal to R.id.btn_menuview_go_basket, and no later lookup
    // runs.
    missingId: {
      id = R.id.btn_menu_minus;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment; a
      // view of another class under this ID throws ClassCastException before the null check.
      ImageView btnMenuMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMinus == null) {
        break missingId;
      }

      id = R.id.btn_menu_plus;
      ImageView btnMenuPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuPlus == null) {
        break missingId;
      }

      id = R.id.btn_menuview_go_basket;
      TextView btnMenuviewGoBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuviewGoBasket == null) {
        break missingId;
      }

      id = R.id.btn_title05_back;
      ImageView btnTitle05Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle05Back == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.fl_menuview;
      FrameLayout flMenuview = ViewBindings.findChildViewById(rootView, id);
      if (flMenuview == null) {
        break missingId;
      }

      id = R.id.icon_exit;
      ImageView iconExit = ViewBindings.findChildViewById(rootView, id);
      if (iconExit == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_menuview_menus_root;
      LinearLayout llMenuviewMenusRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMenuviewMenusRoot == null) {
        break missingId;
      }

      id = R.id.ll_menuview_menus_root_all;
      ImageView llMenuviewMenusRootAll = ViewBindings.findChildViewById(rootView, id);
      if (llMenuviewMenusRootAll == null) {
        break missingId;
      }

      id = R.id.ll_min_check;
      LinearLayout llMinCheck = ViewBindings.findChildViewById(rootView, id);
      if (llMinCheck == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_menu_count;
      TextView tvMenuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCount == null) {
        break missingId;
      }

      id = R.id.tv_menuview_detail;
      TextView tvMenuviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuviewDetail == null) {
        break missingId;
      }

      id = R.id.tv_menuview_title;
      AutofitTextView tvMenuviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_min_check;
      TextView tvMinCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvMinCheck == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      TextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new BottomSheetOptionChangeBinding((LinearLayout) rootView, btnMenuMinus, btnMenuPlus,
          btnMenuviewGoBasket, btnTitle05Back, dragHandle, flMenuview, iconExit, line,
          llMenuviewMenusRoot, llMenuviewMenusRootAll, llMinCheck, rvOptions, tvEmpty, tvInfo,
          tvMenuCount, tvMenuviewDetail, tvMenuviewTitle, tvMinCheck, tvNumTitle, tvPopular, tvTime,
          tvTitle);
    }
    // getResourceName yields the full name in the form package:type/entry, such as one ending in
    // id/btn_menu_plus when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result promise; the message carries the full resource name of
    // the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
