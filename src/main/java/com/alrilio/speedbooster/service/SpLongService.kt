package com.alrilio.speedbooster.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.alrilio.speedbooster.R
import com.alrilio.speedbooster.activity.open.SpIssueActivity
import com.alrilio.speedbooster.bean.SSBShowTimeBean
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import unnamed.SpPrefs
import unnamed.SpeedNotificationHelper

class SpLongService : Service() {
    private var foregroundActive = false
    private var refreshJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Refresh the foreground notification every 6 seconds once it has been shown
        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            while (true){
                delay(6000)
                withContext(Dispatchers.Default) {
                    if(foregroundActive){
                        startForeground(911, buildNotification())
                        SpeedNotificationHelper.scheduleShowTime()
                    }
                }
            }
        }
    }

    private fun createPendingIntent(position: String): PendingIntent{
        return PendingIntent.getActivity(
            this,
            Random.nextInt(Int.MIN_VALUE, Int.MAX_VALUE),
             Intent(this, SpIssueActivity::class.java).putExtra("speed", position).putExtra("from", "long"), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
    }


    private fun updateRemoteViews(mRemoteViews: RemoteViews) {
        if (SpPrefs.getCleanSize() != ""){
            mRemoteViews.setViewVisibility(R.id.lyBg, View.VISIBLE)
        }else{
            mRemoteViews.setViewVisibility(R.id.lyBg, View.GONE)
        }

        val conf = FirebaseRemoteConfig.getInstance().getString("SSBshowtime")
        if(conf.isNotEmpty()){
            val time = Gson().fromJson(conf, SSBShowTimeBean::class.java).SSB_showtime.SSB_Max3
            val timeStore = SpPrefs
            val mWeek = timeStore.get("SuperSPTimeMaxLoop", -1L) as Long
            if (mWeek == -1L || (System.currentTimeMillis() - mWeek) >= time * 1000) {
                timeStore.put("SuperSPTimeMaxLoop", System.currentTimeMillis())
                // Show one of the four panels at random
                when (Random.nextInt(0, 4)) {
                    0 -> {
                        mRemoteViews.setViewVisibility(R.id.ad1, View.VISIBLE)
                        mRemoteViews.setViewVisibility(R.id.ad2, View.GONE)
                        mRemoteViews.setViewVisibility(R.id.ad3, View.GONE)
                        mRemoteViews.setViewVisibility(R.id.ad4, View.GONE)
                    }
                    1 -> {
                        mRemoteViews.setViewVisibility(R.id.ad1, View.GONE)
                        mRemoteViews.setViewVisibility(R.id.ad2, View.VISIBLE)
                        mRemoteViews.setViewVisibility(R.id.ad3, View.GONE)
                        mRemoteViews.setViewVisibility(R.id.ad4, View.GONE)
                    }
                    2 -> {
                        mRemoteViews.setViewVisibility(R.id.ad1, View.GONE)
                        mRemoteViews.setViewVisibility(R.id.ad2, View.GONE)
                        mRemoteViews.setViewVisibility(R.id.ad3, View.VISIBLE)
                        mRemoteViews.setViewVisibility(R.id.ad4, View.GONE)
                    }
                    else -> {
                        mRemoteViews.setViewVisibility(R.id.ad1, View.GONE)
                        mRemoteViews.setViewVisibility(R.id.ad2, View.GONE)
                        mRemoteViews.setViewVisibility(R.id.ad3, View.GONE)
                        mRemoteViews.setViewVisibility(R.id.ad4, View.VISIBLE)
                    }
                }
            }

        }
        mRemoteViews.setOnClickPendingIntent(R.id.btnClean, createPendingIntent("Clean"))
        mRemoteViews.setOnClickPendingIntent(R.id.btnWifi, createPendingIntent("Wifi"))
        mRemoteViews.setOnClickPendingIntent(R.id.btnClipboard, createPendingIntent("SbClip"))
        mRemoteViews.setOnClickPendingIntent(R.id.btnApps, createPendingIntent("SbAppManager"))
        mRemoteViews.setOnClickPendingIntent(R.id.btnDevice, createPendingIntent("SbDevice"))
    }

    private fun buildNotification(): Notification {
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, "Speed")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("Speed", "Speed Service", NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setShowBadge(false)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        mBuilder.setChannelId("Speed")
        mBuilder.setColor(resources.getColor(R.color.colorPrimary))
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
        val remoteViews = RemoteViews(packageName, R.layout.ss_notification_widget)
        updateRemoteViews(remoteViews)
        mBuilder.setContent(remoteViews)
        mBuilder.setCustomContentView(remoteViews)
        foregroundActive = true
        return mBuilder.build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(911, buildNotification())
        return START_STICKY
    }

    override fun onDestroy() {
        refreshJob?.cancel()
        super.onDestroy()
    }
}
