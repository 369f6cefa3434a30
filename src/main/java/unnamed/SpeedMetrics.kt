/*
 * Holds device and network helpers plus ad revenue reporting in one singleton. An ad impression
 * flows through reportAdImpression, which logs that impression, then adds its value to a per-day
 * total checked against remote-config tiers, then adds it to a running total that is sent once it
 * reaches 0.01. Both totals are kept as strings in SpPrefs. runSpeedTest downloads on a background
 * thread and repeatedly calls getNetworkSpeed, whose last-sample fields carry state between calls,
 * raising peakSpeed for getRandomizedSpeedScore to read. The remaining methods query permissions,
 * connectivity, storage, memory and the screen, or open the store page.
 */
package unnamed

import android.Manifest
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.TrafficStats
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.text.TextUtils
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.webkit.WebView

import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.ads.AdValue
import com.alrilio.speedbooster.SpeedApp
import com.alrilio.speedbooster.bean.SpeedTopBean
import com.google.gson.Gson

import java.io.BufferedInputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread
import kotlin.random.Random

object SpeedMetrics {
    /**
     * Highest KB/s sample seen by runSpeedTest, which raises it; getRandomizedSpeedScore reads it,
     * and from its starting value of 0 the score stays 0 until a test samples more than 10.
     */
    var peakSpeed = 0L
    /**
     * Timestamp and received-KB total of the previous getNetworkSpeed call; both start at 0, so
     * the first call divides the whole device total by the time since the epoch and returns a
     * near-zero value.
     */
    private var lastSampleTime = 0L
    private var lastRxKb = 0L

    /**
     * Android 11 and later need all-files access, checked with isExternalStorageManager; older
     * versions check the WRITE_EXTERNAL_STORAGE runtime permission instead.
     */
    fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        } else {
            val res = ContextCompat.checkSelfPermission(
                SpeedApp.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            return res == PackageManager.PERMISSION_GRANTED
        }
    }

    fun reportAccumulatedRevenue(revenue: AdValue) {
        // A missing key reads as "0", so the first call starts from zero; the stored text must
        // parse as a BigDecimal.
        val accumulatedRevenue = SpPrefs.get("pingTotalFloat", "0")  // get
        // Micros are divided by a double, so 3000 micros becomes 0.003. For example, stored 0.007
        // plus 5000 micros gives 0.012, which is sent and resets the store, while stored 0.004
        // plus 3000 micros gives 0.007, which is saved.
        var accumulatedRevenueFloat = BigDecimal(accumulatedRevenue).add(BigDecimal(revenue.valueMicros/1000000.toDouble())).toDouble()
        // Totals under 0.01 are carried over in pingTotalFloat to the next call. At 0.01 or more the
        // total is sent as one event and the stored value goes back to "0".
        if (accumulatedRevenueFloat.compareTo(BigDecimal("0.01").toDouble()) >= 0){
            //send event
            Firebase.analytics.logEvent("Total_Ads_Revenue_001") {
                param("value", accumulatedRevenueFloat)
                param("currency", "USD")
            }
            SpPrefs.put("pingTotalFloat", "0") // put
        }else{
            SpPrefs.put("pingTotalFloat", accumulatedRevenueFloat.toString()) // put
        }

    }

    /**
     * Sends the event with no parameters to Firebase and also passes the same key to
     * AnalyticsUtils.reportEvent.
     */
    fun logEvent(key: String) {
        FirebaseAnalytics.getInstance(SpeedApp.context).logEvent(key, null)
        AnalyticsUtils.reportEvent(key)
    }

    /**
     * Logs one event carrying a single string parameter; unlike logEvent it does not call
     * AnalyticsUtils.
     */
    fun logEventWithParam(key: String, paramName: String, paramValue: String) {
        Firebase.analytics.logEvent(key) {
            param(paramName, paramValue)
        }
    }

    /**
     * The per-impression event is logged first, then the daily tier check runs, then the running
     * total, each reading the same AdValue; precisionType is sent as its integer text.
     */
    fun reportAdImpression(adValue: AdValue, net: String) {
        Firebase.analytics.logEvent("Ad_Impression_Revenue") {
            param("value", adValue.valueMicros / 1_000_000.toDouble())
            param("currency", "USD")
            param("precisionType", adValue.precisionType.toString())
            param("adNetwork", net)
        }
        reportLtvTier(adValue)
        reportAccumulatedRevenue(adValue)
    }

    /**
     * Keeps a per-day revenue total and logs at most one tier event per call.
     */
    fun reportLtvTier(adValue: AdValue) {
        val pingBackToday = SpPrefs.get("pingBackToday", "")

        //check if today
        if (pingBackToday != getTodayDate()){
            SpPrefs.put("pingBackToday", getTodayDate()) //put
            SpPrefs.put("pingTopFloat", "0") // put
        }

        val pingTopFloat = SpPrefs.get("pingTopFloat", "0")  // get
        val newPingTopFloat = BigDecimal(pingTopFloat).add(BigDecimal(adValue.valueMicros/1000000.toDouble())).toDouble()

        SpPrefs.put("pingTopFloat", newPingTopFloat.toString()) // put

        // Tier thresholds come from the SpeedImp remote config JSON; an empty string skips tier
        // logging, but the day total has already been saved above.
        val adData = FirebaseRemoteConfig.getInstance().getString("SpeedImp")
        if (adData != ""){
            val adBean: SpeedTopBean = Gson().fromJson(adData, SpeedTopBean::class.java)
            // Branches are tried from Top10 down, so the first threshold the total meets wins and
            // lower tiers are not logged too; e.g. with Top10 at 0.5 and Top20 at 0.3, a total of
            // 0.35 logs only Top20, and a total below Top50 logs nothing. The value sent is the
            // threshold, not the total, and the event repeats on each impression while the total
            // stays in that tier.
            when {
                newPingTopFloat.compareTo(adBean.AdLTV_OneDay_Top10Percent) >= 0 -> {
                    //best
                    Firebase.analytics.logEvent("AdLTV_OneDay_Top10Percent") {
                        param("value", adBean.AdLTV_OneDay_Top10Percent)
                        param("currency", "USD")
                    }
                }
                newPingTopFloat.compareTo(adBean.AdLTV_OneDay_Top20Percent) >= 0 -> {
                    //better
                    Firebase.analytics.logEvent("AdLTV_OneDay_Top20Percent") {
                        param("value", adBean.AdLTV_OneDay_Top20Percent)
                        param("currency", "USD")
                    }
                }
                newPingTopFloat.compareTo(adBean.AdLTV_OneDay_Top30Percent) >= 0 -> {
                    //good
                    Firebase.analytics.logEvent("AdLTV_OneDay_Top30Percent") {
                        param("value", adBean.AdLTV_OneDay_Top30Percent)
                        param("currency", "USD")
                    }
                }
                newPingTopFloat.compareTo(adBean.AdLTV_OneDay_Top40Percent) >= 0 -> {
                    //ok
                    Firebase.analytics.logEvent("AdLTV_OneDay_Top40Percent") {
                        param("value", adBean.AdLTV_OneDay_Top40Percent)
                        param("currency", "USD")
                    }
                }
                newPingTopFloat.compareTo(adBean.AdLTV_OneDay_Top50Percent) >= 0 -> {
                    //normal
                    Firebase.analytics.logEvent("AdLTV_OneDay_Top50Percent") {
                        param("value", adBean.AdLTV_OneDay_Top50Percent)
                        param("currency", "USD")
                    }
                }
            }
        }

    }

    /**
     * Formats the current time in the device's default time zone as yyyy-MM-dd; reportLtvTier
     * compares these strings to detect a new day.
     */
    fun getTodayDate(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(Date(System.currentTimeMillis()))
    }

    /**
     * Reads the int versionCode of this app's own package; 0 is returned when the package lookup
     * fails.
     */
    fun getVersionCode(context: Context): Int {
        val pckMan = context.packageManager
        var versionCode: Int
        try {
            val packageInfo: PackageInfo = pckMan.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            versionCode = 0
        }
        return versionCode
    }

    /**
     * Returns device-wide received KB per second since the previous call; the app UID counter is
     * read only to detect an unsupported device, where 0 KB is used, while the rate itself comes
     * from the device total.
     */
    fun getNetworkSpeed(context: Context): Long {
        val uidRxBytes: Long = TrafficStats.getUidRxBytes(context.applicationInfo.uid)
        val nowTotalRxBytes: Long = if (uidRxBytes == TrafficStats.UNSUPPORTED.toLong()) {
            0
        } else {
            TrafficStats.getTotalRxBytes() / 1024
        }
        val nowTimeStamp = System.currentTimeMillis()
        // The KB delta times 1000, divided by the ms delta, gives KB/s; e.g. 5000 KB then 5600 KB
        // 1000 ms later gives 600.
        val speed = (nowTotalRxBytes - lastRxKb) * 1000 / (nowTimeStamp - lastSampleTime)
        // Both fields are updated after the rate is computed so the next call measures from this
        // sample.
        lastSampleTime = nowTimeStamp
        lastRxKb = nowTotalRxBytes
        return speed
    }

    /**
     * Reports the current display metrics size as "width x height", e.g. "1080 x 2340".
     */
    fun getScreenResolution(context: Context): String {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        return "$width x $height"
    }

    /**
     * A peakSpeed up to 10 gives 0, and 11 to 100 gives a random 40 to 122 unrelated to the exact
     * peak. Above 100 it gives peakSpeed offset by -50 to 49, since nextInt excludes its upper
     * bound; e.g. a peak of 300 gives 250 to 349.
     */
    fun getRandomizedSpeedScore(): Int {
        return if (peakSpeed <= 10) {
            0
        } else if (peakSpeed <= 100) {
            //the value should be in 40-122
            Random.nextInt(40, 123)
        } else {
            //should over 100
            //the value should be in peakSpeed-50 until peakSpeed+50
            val randomValue = peakSpeed + Random.nextInt(-50, 50)
            randomValue.toInt()
        }
    }

    /**
     * Caches the WebView user-agent string under SpeedWeb; a WebView is created only while the
     * stored value is empty, so later calls just read the preference.
     */
    fun initUserAgent() {
        val userAgent = SpPrefs.get("SpeedWeb", "")
        if(userAgent == ""){
            val ua = WebView(SpeedApp.context).settings.userAgentString

            SpPrefs.put("SpeedWeb", ua)
        }
    }

    /**
     * Reads the secure setting that lists enabled notification listeners as colon-separated
     * flattened component names and returns true when one belongs to this package; an empty or
     * missing setting, or no match, gives false.
     */
    fun isNotificationListenerEnabled(context: Context): Boolean {
        val pkgName = context.packageName
        val flat = Settings.Secure.getString(
            context.contentResolver,
            "enabled_notification_listeners"
        )
        if (!TextUtils.isEmpty(flat)) {
            val names = flat.split(":").toTypedArray()
            for (i in names.indices) {
                // Entries that do not parse as a component name yield null and are skipped.
                val cn = ComponentName.unflattenFromString(names[i])
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * With no active network this returns false; otherwise the active network's isAvailable flag
     * decides.
     */
    fun isNetworkAvailable(): Boolean {
        val mConnectivityManager: ConnectivityManager =
            SpeedApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo: NetworkInfo? = mConnectivityManager.activeNetworkInfo
        return if (mNetworkInfo != null) {
            mConnectivityManager.activeNetworkInfo!!.isAvailable
        } else false
    }

    /**
     * Looks only at the Wi-Fi network type; a null NetworkInfo counts as not connected.
     */
    fun isWifiConnected(): Boolean {
        val mConnectivityManager: ConnectivityManager =
            SpeedApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo: NetworkInfo? =
            mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return mNetworkInfo?.isConnected == true
    }

    /**
     * Size of the data partition in bytes: block count times block size.
     */
    fun getTotalStorage(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)
        val blockSize: Long = stat.blockSizeLong
        val totalBlocks: Long = stat.blockCountLong
        val totalStorage = totalBlocks * blockSize
        return totalStorage
    }

    /**
     * Used space is total minus the blocks available to apps, so space reserved from apps counts
     * as used.
     */
    fun getStorageUsagePercent(): Int {
        //storageUsagePercent
        val stat = StatFs(Environment.getDataDirectory().path)
        val blockSize: Long = stat.blockSizeLong
        val totalBlocks: Long = stat.blockCountLong
        val availableBlocks: Long = stat.availableBlocksLong
        val totalStorage = totalBlocks * blockSize
        val availableStorage = availableBlocks * blockSize
        val usedStorage = totalStorage - availableStorage
        //usagePercentage
        val usagePercent = BigDecimal(usedStorage).divide(
            BigDecimal(totalStorage),
            2,
            RoundingMode.HALF_UP
        ).multiply(
            BigDecimal(100)
        ).toInt()
        return usagePercent
    }

    fun getTotalMemory(): Long {
        val activityManager = SpeedApp.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem
    }

    fun getMemoryUsagePercent(): Int {
        val activityManager = SpeedApp.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val totalMemory: Long = memoryInfo.totalMem
        val usedMemory: Long = memoryInfo.totalMem - memoryInfo.availMem
        //usagePercentage
        val usagePercent = BigDecimal(usedMemory).divide(
            BigDecimal(totalMemory),
            2,
            RoundingMode.HALF_UP
        ).multiply(
            BigDecimal(100)
        ).toInt()
        return usagePercent
    }

    /**
     * Repeats the storage calculation and formats both sizes with Formatter.formatFileSize, which
     * picks the units and locale formatting, joined as "used/total".
     */
    fun getStorageUsageText(context: Context): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        val blockSize: Long = stat.blockSizeLong
        val totalBlocks: Long = stat.blockCountLong
        val availableBlocks: Long = stat.availableBlocksLong
        val totalStorage = totalBlocks * blockSize
        val availableStorage = availableBlocks * blockSize
        val usedStorage = totalStorage - availableStorage

        val usedStorageStr = Formatter.formatFileSize(context, usedStorage)
        val totalStorageStr = Formatter.formatFileSize(context, totalStorage)

        return "$usedStorageStr/$totalStorageStr"
    }

    /**
     * The store app is tried first, limited to the com.android.vending package; if no activity
     * resolves, the web details page opens in a browser, and if neither resolves nothing happens.
     * An ActivityNotFoundException on launch is ignored.
     */
    fun openAppStorePage(context: Context) {
        try {
            val uri = Uri.parse("market://details?id=" + context.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.setPackage("com.android.vending")
            if (goToMarket.resolveActivity(context.packageManager) != null) {
                context.startActivity(goToMarket)
            } else {
                val webUrl = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                val goToBrowser = Intent(Intent.ACTION_VIEW, webUrl)
                if (goToBrowser.resolveActivity(context.packageManager) != null) {
                    context.startActivity(goToBrowser)
                }
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Returns at once; the download runs on a new thread, and results reach callers only through
     * peakSpeed.
     */
    fun runSpeedTest(){
        // Every [aaspeed] marker is removed from the literal before it is used as the URL.
        val downloadUrlLink = "ht[aaspeed]tps://[aaspeed]speed.cl[aaspeed]oudf[aaspeed]lare.com/__[aaspeed]down?b[aaspeed]ytes[aaspeed]=100[aaspeed]00000".replace("[aaspeed]", "")
        // The start time is taken before the thread starts, so thread start-up delay counts toward
        // the 6 second limit.
        val startTime = System.currentTimeMillis()

        // Downloads for at most 6 seconds or 1 MB, sampling the speed once a second
        thread {
            try {
                val url = URL(downloadUrlLink)
                val connection = url.openConnection()
                connection.connect()

                val inputStream = BufferedInputStream(connection.getInputStream())
                // Reads in 8 KB chunks; the bytes are only counted, not kept.
                val data = ByteArray(8192)
                var totalBytesRead = 0
                // Starting at 0 makes the first chunk trigger a sample at once; that sample
                // measures from whatever getNetworkSpeed call came before, or from the zero
                // initial state.
                var lastUpdateTime = 0L

                do {
                    val bytesRead = inputStream.read(data, 0, data.size)
                    if (bytesRead == -1) {
                        break
                    }
                    totalBytesRead += bytesRead
                    // The 1024 * 1024 byte stop is checked before sampling, so the chunk that
                    // crosses it is not sampled.
                    if(totalBytesRead >= 1024 * 1024){
                        break
                    }

                    if (System.currentTimeMillis() - lastUpdateTime >= 1000L) {
                        lastUpdateTime = System.currentTimeMillis()
                        //show speed
                        val showSpeed = getNetworkSpeed(SpeedApp.context)
                        if (showSpeed>peakSpeed){
                            peakSpeed = showSpeed
                        }
                    }
                } while (System.currentTimeMillis() - startTime < 6000L)
                // The stream is closed on a normal exit, whichever of the three stop conditions
                // ended the loop.
                inputStream.close()
            } catch (e: IOException) {
                // Offline or a failed download: the test ends with the samples taken so far.
            }
        }
    }
}
