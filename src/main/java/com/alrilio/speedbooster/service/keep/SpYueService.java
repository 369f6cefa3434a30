package com.alrilio.speedbooster.service.keep;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alrilio.speedbooster.R;

public class SpYueService extends Service {
    public MediaPlayer player;

    public final Notification createNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "core");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        builder.setColor(getResources().getColor(R.color.colorPrimary));
        builder.setSmallIcon(R.drawable.ic_stat_bolt_m);
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
        }
        if (currentVersion >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("core", getPackageName(), NotificationManager.IMPORTANCE_LOW);
            // The channel must exist before the notification is posted on API 26+.
            manager.createNotificationChannel(channel);
        }
        builder.setChannelId("core");
        return builder.build();
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // An empty player is made here only so that onStartCommand has something to release.
        if (this.player == null) {
            this.player = new MediaPlayer();
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.player.release();
        // Every start replaces the player, released above, with a new one built from the raw
        // resource.
        this.player = MediaPlayer.create(this, R.raw.applock5s);
        this.player.start();
        this.player.setLooping(true);
        // Returning START_STICKY makes the system restart the service after a kill, with a
        // null intent.
        startForeground(99122, createNotification());
        return START_STICKY;
    }

    @Override // android.app.Service
    public void onDestroy() {
        this.player.release();
        super.onDestroy();
    }
}
