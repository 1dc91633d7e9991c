package velrovex.user.app.android.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread from any thread.
 */
public class Task {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
