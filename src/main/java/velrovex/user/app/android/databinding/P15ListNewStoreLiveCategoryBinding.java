/*
 * Binds the p15_list_new_store_live_category layout, whose root is a FrameLayout, to eight typed
 * child fields: three RecyclerViews, two ImageViews, a FrameLayout, a ProgressBar and a
 * RelativeLayout. inflate builds the tree and delegates to bind. bind looks each child up by ID in
 * a fixed order and only then calls the private constructor, so a returned binding has every field
 * filled. A missing child ends binding with a NullPointerException that names that ID.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P15ListNewStoreLiveCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivRepresent;

  @NonNull
  public final FrameLayout layoutLoadingPage;

  @NonNull
  public final ProgressBar progressLoadingPage;

  @NonNull
  public final RelativeLayout rlEmptyHeader;

  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final RecyclerView styleList;

  private P15ListNewStoreLiveCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView eventList, @NonNull ImageView ivFilter, @NonNull ImageView ivRepresent,
      @NonNull FrameLayout layoutLoadingPage, @NonNull ProgressBar progressLoadingPage,
      @NonNull RelativeLayout rlEmptyHeader, @NonNull RecyclerView storeList,
      @NonNull RecyclerView styleList) {
    this.rootView = rootView;
    this.eventList = eventList;
    this.ivFilter = ivFilter;
    this.ivRepresent = ivRepresent;
    this.layoutLoadingPage = layoutLoadingPage;
    this.progressLoadingPage = progressLoadingPage;
    this.rlEmptyHeader = rlEmptyHeader;
    this.storeList = storeList;
    this.styleList = styleList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P15ListNewStoreLiveCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P15ListNewStoreLiveCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout parameters sized for
    // that parent without being added twice; attaching happens only in the next step.
    View root = inflater.inflate(R.layout.p15_list_new_store_live_category, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, or addView is called on null
      // and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P15ListNewStoreLiveCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The id variable is reassigned before each lookup, so when a break leaves this block it still
    // holds the ID that failed.
    missingId: {
      id = R.id.event_list;
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_represent;
      ImageView ivRepresent = ViewBindings.findChildViewById(rootView, id);
      if (ivRepresent == null) {
        break missingId;
      }

      id = R.id.layout_loading_page;
      FrameLayout layoutLoadingPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingPage == null) {
        break missingId;
      }

      id = R.id.progress_loading_page;
      ProgressBar progressLoadingPage = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingPage == null) {
        break missingId;
      }

      id = R.id.rl_empty_header;
      RelativeLayout rlEmptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyHeader == null) {
        break missingId;
      }

      id = R.id.store_list;
      RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.style_list;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      return new P15ListNewStoreLiveCategoryBinding((FrameLayout) rootView, eventList, ivFilter,
          ivRepresent, layoutLoadingPage, progressLoadingPage, rlEmptyHeader, storeList, styleList);
    }
    // Example: if the layout lacks iv_filter, the event_list lookup succeeds, the iv_filter lookup
    // returns null and breaks with id equal to R.id.iv_filter, and the message becomes "Missing
    // required view with ID: " followed by the package:id/iv_filter form that getResourceName
    // returns. Later views such as style_list are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
