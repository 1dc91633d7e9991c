package velrovex.user.app.android.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities; the app is in the background while none is started, also before
 * the first one. Registered by the application with registerActivityLifecycleCallbacks.
 */
object ApplicationLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0

    val isAppInBackground: Boolean
        get() = startedCount == 0

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
