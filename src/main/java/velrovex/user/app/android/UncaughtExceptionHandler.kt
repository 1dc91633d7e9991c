package velrovex.user.app.android

import android.content.Context
import android.util.Log
import android.widget.Toast

class UncaughtExceptionHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("AppCrash", "Uncaught exception occurred: $throwable")
        Log.e("AppCrash", "thread info: ${thread.id} ${thread.name} ${thread.state})")

        // Logs and shows a toast, then passes the exception on to the default handler that was
        // installed when this one was made, even where the toast cannot be shown.
        try {
            Toast.makeText(context, "An unexpected error occurred. Please restart the app.", Toast.LENGTH_LONG).show()
        } finally {
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }
}
