package unnamed

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Polls ActivityManager every 500 ms on one scheduler thread to detect this app's own
 * not-responding state.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrMonitor {
    @JvmField
    val myUid: Int = Process.myUid()
    @JvmField
    val scheduler: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the last reported main-thread trace, so the same trace is not saved twice in a row.
     */
    @JvmField
    var lastErrorTrace = ""
    @JvmField
    val checkTask: Runnable = AnrCheckTask

    // Reports a not-responding state of this app's main thread once per distinct stack trace
    @VisibleForTesting
    @JvmStatic
    fun checkProcessErrors(am: ActivityManager?) {
        // Does nothing once CrashGuard has flagged this class.
        if (CrashGuard.isObjectCrashing(AnrMonitor::class.java)) {
            return
        }
        try {
            if (am == null) {
                return
            }
            // A null result means no process is in an error state.
            val processes = am.processesInErrorState ?: return
            for (processInfo in processes) {
                // Only entries for this app's uid that are NOT_RESPONDING are considered.
                if (processInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && processInfo.uid == myUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val errorTrace = ThreadInspector.getStackTrace(mainThread)
                    if (errorTrace != lastErrorTrace && ThreadInspector.isRelevant(mainThread)) {
                        lastErrorTrace = errorTrace
                        ErrorReport.Builder.build(processInfo.shortMsg, errorTrace).save()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrMonitor::class.java)
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun start() {
        if (CrashGuard.isObjectCrashing(AnrMonitor::class.java)) {
            return
        }
        try {
            // The task starts with no delay and repeats every 500 ms. The single thread keeps runs
            // from overlapping. Each call to start schedules another task.
            scheduler.scheduleAtFixedRate(
                checkTask,
                0,
                500L,
                TimeUnit.MILLISECONDS
            )
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrMonitor::class.java)
        }
    }
}
