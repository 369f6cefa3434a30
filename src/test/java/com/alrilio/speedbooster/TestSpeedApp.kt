package com.alrilio.speedbooster

import android.app.ActivityManager
import android.os.Environment
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/**
 * Robolectric runs every test with this in place of SpeedApp. It gives the device what a phone
 * has and Robolectric leaves empty: primary external storage, an Android id, memory and disk sizes.
 */
class TestSpeedApp : SpeedApp() {
    override fun onCreate() {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val memory = ActivityManager.MemoryInfo().apply {
            totalMem = 4L shl 30
            availMem = 3L shl 29
        }
        shadowOf(getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        super.onCreate()
    }
}
