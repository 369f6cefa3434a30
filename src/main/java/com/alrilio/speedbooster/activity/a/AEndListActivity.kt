/*
 * Shows the screen reached at the end of a feature flow, where the "speed" extra chooses the
 * title, the completion text, the value line, the info panel and the feature row that is hidden.
 * initView reads the extra once into speedType and then runs markViewed, showPanels, bindRows and
 * showResultAd in that order; markViewed comes before bindRows, so the red dot of the feature just
 * used is already cleared when the rows are drawn. Tapping a row calls openFeature, which starts
 * that feature's screen or posts an event for MainActivity and then finishes this screen. The
 * Result ad is taken from AdCache and its slot emptied, so one cached ad is shown only once.
 */
package com.alrilio.speedbooster.activity.a

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.text.format.Formatter
import android.view.View
import android.widget.Toast
import com.alrilio.speedbooster.R
import com.alrilio.speedbooster.activity.MainActivity
import com.alrilio.speedbooster.activity.a.appClean.SpAppCleanScanAnimActivity
import com.alrilio.speedbooster.activity.a.clean.SpCleanScanActivity
import com.alrilio.speedbooster.activity.a.water.SpDustAndWaterActivity
import com.alrilio.speedbooster.activity.a.wifi.SpWifiSpeedActivity
import com.alrilio.speedbooster.base.BaseSpeedActivity
import com.alrilio.speedbooster.bean.SpEventBean
import com.alrilio.speedbooster.databinding.ActivityAendListBinding
import com.alrilio.speedbooster.google.ADMark
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityStack
import unnamed.AdCache
import unnamed.AdListener
import unnamed.AnalyticsUtils
import unnamed.AppConfig
import unnamed.AppInstallChecker
import unnamed.GoogleAdManager
import unnamed.MediaRepository
import unnamed.NativeAdViewFactory
import unnamed.SpPrefs
import unnamed.SpeedMetrics
import unnamed.ToastUtils

/**
 * The result list at the end of every flow: what the finished "speed" type did, its panel, the
 * rows that start the other features and the Result ad.
 */
class AEndListActivity : BaseSpeedActivity<ActivityAendListBinding>() {

    /**
     * Empty until initView, and every later branch compares it against the same fixed type
     * strings.
     */
    var speedType = ""

    override fun initView() {
        // A missing extra becomes "", which falls to every else branch: an empty title,
        // "Completed", no value line, no panel, no red dot cleared and every row shown.
        speedType = intent.getStringExtra("speed") ?: ""
        val (title, complete) = when (speedType) {
            "Boost" -> "Phone Boost" to getString(R.string.end_boost)
            "CPU" -> "CPU Cooler" to getString(R.string.end_cpu)
            "Battery" -> "Battery Saver" to getString(R.string.end_battery)
            "Clean" -> "Junk Clean" to getString(R.string.end_clean)
            "Notification" -> "Clean Notification" to "Notifications cleaned"
            "SbClip" -> "Clipboard" to "Clipboard cleared"
            "SbPhoto" -> "Photo Manager" to "Photos deleted"
            "SbVideo" -> "Video Manager" to "Videos deleted"
            "SbScreenshot" -> "Screenshot Manager" to "Screenshots deleted"
            "SbAppManager" -> "App Manager" to "App trusted"
            "SbTikTok" -> "TikTok Clean" to "TikTok cleaned"
            "SbWhatsApp" -> "WhatsApp Clean" to "WhatsApp cleaned"
            "SbDevice" -> "Device" to "Analysis complete"
            "SbWater" -> "Water Eject" to "Water ejected"
            "Wifi" -> "Wi-Fi Speed" to "Speed test complete"
            else -> "" to "Completed"
        }
        binding.textTitle.text = title
        binding.textComplete.text = complete
        // The value the flow left behind: the freed size or the measured speed.
        val value = when (speedType) {
            "Clean" -> SpPrefs.getCleanSize()
            "SbPhoto", "SbVideo", "SbScreenshot", "SbTikTok", "SbWhatsApp" ->
                Formatter.formatFileSize(this, MediaRepository.deletedSize)
            "Wifi" -> "${SpeedMetrics.getRandomizedSpeedScore()} KB/s"
            else -> ""
        }
        binding.textType.text = value
        // An empty value hides the line; for example "Boost" leaves textType gone, while "Clean"
        // shows the stored clean size.
        binding.textType.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        markViewed()
        showPanels()
        bindRows()
        showResultAd()
        binding.imageBack.setOnClickListener { onBackPressed() }
    }

    /** Clears the red dot of the feature that has just been used, here and on Home. */
    private fun markViewed() {
        val config = AppConfig.instance
        when (speedType) {
            "Clean" -> config.isCleanViewed = true
            "SbClip" -> config.isClipboardViewed = true
            "SbDevice" -> config.isDeviceViewed = true
            "SbAppManager" -> config.isAppManagerViewed = true
            "Wifi" -> config.isWifiViewed = true
        }
    }

    private fun showPanels() {
        // Each panel checks a different type, so at most one is visible; the texts below are
        // filled whatever the type, even when their panel stays hidden.
        binding.lDeviceInfo.visibility = if (speedType == "SbDevice") View.VISIBLE else View.GONE
        binding.lBatteryInfo.visibility = if (speedType == "Battery") View.VISIBLE else View.GONE
        binding.lCPUInfo.visibility = if (speedType == "CPU") View.VISIBLE else View.GONE

        binding.tModel.text = Build.MODEL
        binding.tAndroid.text = "Android ${Build.VERSION.RELEASE}"
        binding.tScreen.text = SpeedMetrics.getScreenResolution(this)
        binding.tRAM.text = Formatter.formatFileSize(this, SpeedMetrics.getTotalMemory())
        binding.tStorage.text = Formatter.formatFileSize(this, SpeedMetrics.getTotalStorage())
        binding.tCores.text = Runtime.getRuntime().availableProcessors().toString()
        binding.tCPU.text = Build.HARDWARE
        binding.lDeviceOpen.setOnClickListener {
            // Toggles on each click: a visible list becomes gone and the arrow image changes, and
            // any other state becomes visible.
            val open = binding.lDeviceListInfo.visibility != View.VISIBLE
            binding.lDeviceListInfo.visibility = if (open) View.VISIBLE else View.GONE
            binding.iDeviceIsOpen.setImageResource(if (open) R.mipmap.sp_end_device_open else R.mipmap.sp_end_device_close)
        }

        val battery = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        binding.tCharging.text = if (battery.isCharging) "Charging" else "Not charging"
        binding.tVoltage.text = "${AppConfig.instance.voltage} mV"
        // The charge MyBatteryReceiver last stored.
        binding.tTotal.text = "${SpPrefs.get("SPBatterAn", 0)} mAh"
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage, so a reading of 57
        // shows "57%".
        binding.textBatterySize.text = "${battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)}%"
        binding.textBoostSize.text = "${SpeedMetrics.getMemoryUsagePercent()}%"
    }

    private fun bindRows() {
        // The keys are the same strings as the "speed" extra, so the finished feature's row is
        // hidden and each other row reopens its own feature.
        val rows = mapOf(
            "SbAppManager" to binding.relativeAppManager, "Battery" to binding.relativeBattery,
            "Boost" to binding.relativeBoost, "CPU" to binding.relativeCPU,
            "Clean" to binding.relativeClean, "SbClip" to binding.relativeClipboardClean,
            "SbDevice" to binding.relativeDeviceScan, "SbPhoto" to binding.relativeRepeatPhotos,
            "SbVideo" to binding.relativeRepeatVideos, "SbScreenshot" to binding.relativeScreenshotClean,
            "SbTikTok" to binding.relativeTiktokClean, "SbWater" to binding.relativeWaterClean,
            "SbWhatsApp" to binding.relativeWhatsappClean, "Wifi" to binding.relativeWifi
        )
        rows.forEach { (type, row) ->
            row.visibility = if (type == speedType) View.GONE else View.VISIBLE
            row.setOnClickListener { openFeature(type) }
        }
        val config = AppConfig.instance
        // A dot shows while its flag is still false; only the five features with a viewed flag
        // have a dot here.
        binding.iRedAppManager.visibility = if (config.isAppManagerViewed) View.GONE else View.VISIBLE
        binding.iRedClean.visibility = if (config.isCleanViewed) View.GONE else View.VISIBLE
        binding.iRedClip.visibility = if (config.isClipboardViewed) View.GONE else View.VISIBLE
        binding.iRedDevice.visibility = if (config.isDeviceViewed) View.GONE else View.VISIBLE
        binding.iRedNetWork.visibility = if (config.isWifiViewed) View.GONE else View.VISIBLE
    }

    /**
     * Starts a feature as its Home or Tools entry does. Without the storage access it needs, the
     * entry's event goes to MainActivity, which asks for it.
     */
    fun openFeature(type: String) {
        when (type) {
            "Clean", "SbPhoto", "SbVideo", "SbScreenshot" -> {
                // The storage check comes before the type split, so all four types post event 1221
                // carrying their own type when access is missing.
                if (!SpeedMetrics.hasStoragePermission()) {
                    EventBus.getDefault().post(SpEventBean(1221, type))
                } else if (type == "Clean") {
                    startActivity(Intent(this, SpCleanScanActivity::class.java))
                } else {
                    startActivity(Intent(this, SpAScanningActivity::class.java).putExtra("speed", type))
                }
            }
            "SbTikTok", "SbWhatsApp" -> {
                val pkg = if (type == "SbTikTok") "com.ss.android.ugc.trill" else "com.whatsapp"
                // A missing app shows a toast and returns before finish, so this screen stays
                // open.
                if (!AppInstallChecker.isInstalled(pkg)) {
                    ToastUtils.show(if (type == "SbTikTok") "TikTok not installed" else "Whatsapp not installed")
                    return
                }
                // From Android 11 on, the grant is a persisted URI permission whose URI ends with
                // the encoded form of primary:Android/data; earlier versions use the ordinary
                // storage check.
                val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    contentResolver.persistedUriPermissions.any {
                        it.uri.toString().endsWith("primary%3AAndroid%2Fdata")
                    }
                } else {
                    SpeedMetrics.hasStoragePermission()
                }
                if (granted) {
                    startActivity(Intent(this, SpAppCleanScanAnimActivity::class.java).putExtra("speed", type))
                } else {
                    // Without the grant, event 1222 is posted with the type and this screen still
                    // finishes below.
                    EventBus.getDefault().post(SpEventBean(1222, type))
                }
            }
            "Wifi" -> {
                // Both a Wi-Fi connection and an available network are required; failing either
                // shows the toast and keeps this screen.
                if (!SpeedMetrics.isWifiConnected() || !SpeedMetrics.isNetworkAvailable()) {
                    Toast.makeText(this, "The network is abnormal, please connect to Wi-Fi", Toast.LENGTH_SHORT).show()
                    return
                }
                startActivity(Intent(this, SpWifiSpeedActivity::class.java))
            }
            "SbWater" -> startActivity(Intent(this, SpDustAndWaterActivity::class.java))
            else -> startActivity(Intent(this, SpAScanningActivity::class.java).putExtra("speed", type))
        }
        // Reached after a screen start or an event post; only the early returns for a missing app
        // or no Wi-Fi skip it.
        finish()
    }

    private fun showResultAd() {
        // With no cached Result ad, nothing is shown and the frame keeps its layout visibility.
        val save = AdCache.instance.getAll()[ADMark.Result] ?: return
        // A native ad gets a view from the factory with style "2" and a banner AdView is its own
        // view; any other object returns here, before the cached entry is cleared.
        val view = when (val ad = save.any) {
            is NativeAd -> NativeAdViewFactory.createView(ad, "2")
            is AdView -> ad
            else -> return
        }
        binding.frameAD.removeAllViews()
        binding.frameAD.addView(view)
        binding.frameAD.visibility = View.VISIBLE
        // onAdShown records the show and, for native ads only, then hooks paid events; clicks are
        // recorded, and the other two events do nothing here.
        save.callback.adListener = object : AdListener {
            override fun onAdClicked(mark: ADMark) = GoogleAdManager.recordClick(mark)
            override fun onAdDismissed(mark: ADMark) {}
            override fun onAdShown(mark: ADMark) {
                GoogleAdManager.recordShow(mark)
                // As on Home and Tools, a shown native ad reports its paid events as revenue.
                val ad = save.any as? NativeAd ?: return
                ad.setOnPaidEventListener { adValue ->
                    val responseId = ad.responseInfo!!.responseId.toString()
                    SpeedMetrics.reportAdImpression(adValue, responseId)
                    AnalyticsUtils.reportAdImpression(mark.name, adValue, "native", responseId)
                }
            }
            override fun onAdFailed(mark: ADMark) {}
        }
        // The cached ad is consumed.
        AdCache.instance.getAll()[ADMark.Result] = null
    }

    /** Returns to the main screen, starting it when the flow began outside the app. */
    override fun onBackPressed() {
        // MainActivity is started before super.onBackPressed finishes this screen, so the user
        // lands on it even when it is not among the live screens.
        if (!ActivityStack.getInstance().hasActivity(MainActivity::class.java)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.onBackPressed()
    }
}
