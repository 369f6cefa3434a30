/*
 * Sets up process-wide state when the process starts: it stores the application context in the
 * companion, installs callbacks that track live and started screens, registers the battery and
 * connectivity receivers, schedules the job and the unique periodic work, and makes sure the
 * analytics ids exist. onCreate runs these steps in order, so the shared context is set before
 * anything started after it can run. The advertising id is fetched on an IO coroutine and the
 * install referrer through an asynchronous client callback, so both reach prefs some time after
 * onCreate returns.
 */
package com.alrilio.speedbooster

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.alrilio.speedbooster.receiver.MyBatteryReceiver
import com.alrilio.speedbooster.receiver.MyNetworkReceiver
import com.alrilio.speedbooster.service.keep.SpJobService
import com.alrilio.speedbooster.service.keep.SpWork
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.AdConfig
import unnamed.AnalyticsUtils
import unnamed.SpPrefs
import unnamed.SpeedMetrics

open class SpeedApp : Application(), Configuration.Provider {

    /** WorkManager starts on first use with this configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        /** The application context, set before any screen, service or receiver runs. */
        lateinit var context: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before every other step so that the shared context is already set when the
        // receivers, jobs and prefs calls below start using the app.
        context = this
        registerActivityLifecycleCallbacks(ScreenCallbacks())
        // Battery and connectivity changes reach only receivers registered at run time.
        registerReceiver(MyBatteryReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(MyNetworkReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // The keep-alive ticks that send "speedUN" to SpeedStarReceiver.
        SpJobService.scheduleJob(this)
        // KEEP leaves an already enqueued "SpWork" untouched, so running this on every process
        // start does not restart its 15-minute period; a new request first waits a further 15
        // minutes.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "SpWork", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(SpWork::class.java, 15, TimeUnit.MINUTES)
                .setInitialDelay(15, TimeUnit.MINUTES).build()
        )
        // The ids and the user agent that every analytics report carries.
        if (SpPrefs.get("SpeedUserUUID", "").isEmpty()) SpPrefs.put("SpeedUserUUID", UUID.randomUUID().toString())
        SpeedMetrics.initUserAgent()
        CoroutineScope(Dispatchers.IO).launch {
            // It blocks, so not on the main thread; without the Play Store it throws.
            try {
                // A null id is stored as an empty string; when the lookup throws
                // NameNotFoundException the empty catch leaves the earlier stored value as it was.
                SpPrefs.put("SpeedADID", AnalyticsUtils.getAdvertisingId(this@SpeedApp) ?: "")
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Only an OK response reads and reports the referrer and ends the connection; any
                // other response code does nothing.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    AnalyticsUtils.reportInstallReferrer(referrerClient.installReferrer)
                    referrerClient.endConnection()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    /**
     * Keeps ActivityStack's list of live screens and AdConfig's count of started screens, which is
     * above 0 while the app is in the foreground.
     */
    private class ScreenCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityStack.getInstance().add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // The count rises on each start and falls on each stop, so while one screen opens over
            // another it can briefly read 2 before it settles back at 1.
            AdConfig.startedScreens++
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            AdConfig.startedScreens--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            ActivityStack.getInstance().remove(activity)
        }
    }
}
