/*
 * Turns off all user dragging of a bottom sheet by reporting every touch as unhandled, so the
 * sheet moves only when code changes its state.
 */
package velrovex.user.app.android.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class NoDragBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * The (Context, AttributeSet) signature is the one CoordinatorLayout uses when a behavior is
     * named in layout XML.
     */
    public NoDragBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return false; // 터치 이벤트를 처리하지 않아 드래그 방지
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return false; // 터치 이벤트를 처리하지 않아 드래그 방지
    }
}
