/*
 * Adds horizontal gaps around RecyclerView items. It puts the gap to the right of every item and
 * also to the left of the first one.
 */
package velrovex.user.app.android.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(int spacingInDp) {
        // dp 단위를 픽셀로 변환
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Converts dp to pixels and truncates the result, for example 3 dp at density 1.5 becomes
        // 4 px.
        spacing = (int) (spacingInDp * scale);
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {

        // A view that is being removed may return -1 here; it then gets only the right gap.
        int position = parent.getChildAdapterPosition(view);

        // 모든 아이템의 오른쪽에 간격 추가
        outRect.right = spacing;

        // 첫 번째 아이템은 왼쪽에도 간격 추가
        if (position == 0) {
            outRect.left = spacing;
        }
    }
}
