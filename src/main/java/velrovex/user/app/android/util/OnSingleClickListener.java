/*
 * Click listener that ignores a tap arriving 600 ms or less after the previous tap.
 */
package velrovex.user.app.android.util;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 600;
    private long mLastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentTime = SystemClock.uptimeMillis();
        long elapsedTime = currentTime - mLastClickTime;
        // The time updates even for ignored taps: taps at 0, 500 and 1000 ms fire only the first
        // one.
        mLastClickTime = currentTime;

        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return;
        }
        onSingleClick(v);
    }
}
