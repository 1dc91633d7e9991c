/*
 * Binds a layout whose FrameLayout root holds a single ListView, exposed as listBoard. inflate
 * always ends in bind, which finds the list among the root's descendants and throws if the list is
 * absent or the root is not a FrameLayout.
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

public final class FragmentMarketBoardListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listBoard;

  private FragmentMarketBoardListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listBoard) {
    this.rootView = rootView;
    this.listBoard = listBoard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_board_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBoardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned inside the call, so it is already set if the lookup fails and the code
      // after the block needs it for the message.
      ListView listBoard = ViewBindings.findChildViewById(rootView, id = R.id.list_board);
      if (listBoard == null) {
        break missingId;
      }

      return new FragmentMarketBoardListBinding((FrameLayout) rootView, listBoard);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // ends with id/list_board.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
