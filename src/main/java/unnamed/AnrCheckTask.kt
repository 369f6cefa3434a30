package unnamed

import android.app.ActivityManager
import android.content.Context

object AnrCheckTask : Runnable {
    override fun run() {
        // Does nothing once CrashGuard has flagged this task.
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            val activityManager =
                SdkEnvironment.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Plain exceptions are dropped silently. Other Throwables, such as Errors, are handed
            // to CrashGuard.
            AnrMonitor.checkProcessErrors(activityManager)
        } catch (e: Exception) {
            // Exceptions are ignored
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, this)
        }
    }
}
