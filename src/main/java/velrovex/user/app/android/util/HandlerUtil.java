/*
 * Runs a callback later through a Handler, either on the next pass of the calling thread's message
 * loop or after a delay in milliseconds, and can hand it on to an activity's UI thread when it
 * runs. Every method creates a new Handler bound to the calling thread's Looper, so callers must
 * be on a Looper thread such as the main thread. A null callback makes each method return without
 * posting anything.
 */
package velrovex.user.app.android.util;

import android.app.Activity;
import android.os.Handler;

public class HandlerUtil {

    private static HandlerUtil uniqueInstance = null;

    public interface HandlerCallback {
        public void callback();
    }

    public static HandlerUtil getInstance() {
        if (uniqueInstance == null) {
            synchronized (HandlerUtil.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new HandlerUtil();
                }
            }
        }

        return uniqueInstance;
    }

    public void doInHandler(final HandlerCallback callback) {

        if (callback == null)
            return;

        // new Handler() binds to the calling thread's Looper and throws if that thread has none;
        // posting defers the callback until the current message finishes.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.callback();
            }
        });
    }

    public void doInHandler(final int delay, final HandlerCallback callback) {

        if (callback == null)
            return;

        Handler mHandler = new Handler();
        // delay is in milliseconds, so 500 runs the callback about half a second later, provided
        // the Looper is still running.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.callback();
            }
        }, delay);
    }

    public void doInHandlerUiThread(final Activity activity, final HandlerCallback callback) {

        if ( callback == null)
            return;

        final Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The post runs first on the calling thread; runOnUiThread then runs the callback
                // at once if that is already the UI thread, otherwise it queues the callback
                // there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.callback();
                    }
                });
            }
        });
    }

    public void doInHandlerUiThread(final Activity activity, final int delay, final HandlerCallback callback) {

        if ( callback == null)
            return;

        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.callback();
                    }
                });
            }
        }, delay);
    }
}
