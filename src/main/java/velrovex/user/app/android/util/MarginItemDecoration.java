package velrovex.user.app.android.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each item gets half the margin above and half below, so two neighbours are separated by the full
 * verticalMargin.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration  {

    private final int verticalMargin;
    public MarginItemDecoration(int verticalMargin){
        this.verticalMargin = verticalMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 위와 아래 여백 설정
        // 세로 방향 여백만 설정하므로 좌우 여백은 0으로 설정
        outRect.top = verticalMargin / 2;  // 상단 여백 설정
        // Integer halving drops odd remainders. A margin of 9 gives 4 + 4, an 8 px gap.
        outRect.bottom = verticalMargin / 2;  // 하단 여백 설정

    }
}
