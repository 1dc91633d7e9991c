/*
 * Opens the system share sheet for a text string, with repeated calls throttled.
 */
package velrovex.user.app.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShareUtil {
    private static final long CLICK_DELAY = 1000; // 1초
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private static long lastClickTime = 0;

    public static void shareUrl(final Context context, final String str) {
        // Calls within one second of the last accepted call are ignored; unlike
        // OnSingleClickListener, ignored calls do not move the timestamp.
        if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;

        lastClickTime = SystemClock.elapsedRealtime();

        // The intent is built on one shared background thread, and the activity start is then
        // handed to Task.runOnUiThread.
        executorService.execute(() -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, str);
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, "Share via");

            // UI 스레드에서 액티비티 시작
            Task.runOnUiThread(() -> {
                // The check uses the inner send intent, so the toast appears when no installed app
                // accepts text/plain.
                if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(shareIntent);
                } else {
                    Toast.makeText(context, "No application can handle this request.", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
