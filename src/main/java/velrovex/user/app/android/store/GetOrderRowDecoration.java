/*
 * Adds a horizontal gap between the two columns of a GridLayoutManager grid: span 0 gets size3 on
 * its right and span 1 gets size3 on its left, so neighbours sit 6dp apart while the outer edges
 * stay flush.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GetOrderRowDecoration extends RecyclerView.ItemDecoration{

    private int size10;
    private int size3;

    public GetOrderRowDecoration(Context context) {
        this.size10 = dpToPx(context, 10);
        this.size3  = dpToPx(context, 3);
    }

    /**
     * Converts density-independent pixels to pixels and truncates; e.g. 3dp at density 2.75 gives
     * 8.25, stored as 8.
     */
    private int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        int lm = ((GridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();

        // Other span indexes keep the zero offsets set by super.
        if(lm == 0) {
            outRect.left = 0;
            outRect.right = size3;
        } else if(lm == 1) {
            outRect.left = size3;
            outRect.right = 0;
        }


    }
}
