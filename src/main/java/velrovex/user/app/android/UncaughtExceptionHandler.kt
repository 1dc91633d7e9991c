package velrovex.user.app.android

import android.content.Context
import android.util.Log
import android.widget.Toast

class UncaughtExceptionHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("AppCrash", "Uncaught exception occurred: $throwable")
        Log.e("AppCrash", "thread info: ${thread.id} ${thread.name} ${thread.state})")

        // Only logs and shows a toast. It does not pass the exception on to any other handler.
        Toast.makeText(context, "An unexpected error occurred. Please restart the app.", Toast.LENGTH_LONG).show()
    }
}
