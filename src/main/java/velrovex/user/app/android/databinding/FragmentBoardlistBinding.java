/*
 * Binds the fragment_boardlist layout: a FrameLayout root containing a ListView found under
 * list_board. inflate creates the tree and passes it to bind, which returns the holder or throws
 * naming list_board when that view is absent.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentBoardlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById searches the root's descendants, so this ListView need not be a direct child
   * of the FrameLayout.
   */
  @NonNull
  public final ListView listBoard;

  private FragmentBoardlistBinding(@NonNull FrameLayout rootView, @NonNull ListView listBoard) {
    this.rootView = rootView;
    this.listBoard = listBoard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_boardlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBoardlistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.list_board;
      ListView listBoard = ViewBindings.findChildViewById(rootView, id);
      if (listBoard == null) {
        break missingId;
      }

      return new FragmentBoardlistBinding((FrameLayout) rootView, listBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
