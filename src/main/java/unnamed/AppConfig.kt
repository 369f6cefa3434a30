/*
 * Gives one shared instance that mixes two kinds of storage. The delegated flags and the get/set
 * methods read and write SpPrefs on every access, so their values survive restarts. The plain
 * fields live only in memory and reset with the process.
 */
package unnamed

import com.alrilio.speedbooster.bean.MyNotificationManagerBean
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's flags and counters. Counts and the "viewed" flags are kept in SpPrefs; the rest lives
 * as long as the process.
 */
class AppConfig private constructor() {

    companion object {
        val instance = AppConfig()
    }

    /** A flag kept in SpPrefs under its property name. */
    private class Pref<T : Any>(private val default: T) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // The Kotlin property name is the prefs key, so renaming a property reads a different
            // key and loses the stored value; each access goes to SpPrefs without caching.
            return SpPrefs.get(property.name, default)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            SpPrefs.put(property.name, value)
        }
    }

    // The red dots on Home clear once their feature has been used.
    var isWifiViewed by Pref(false)
    var isClipboardViewed by Pref(false)
    var isDeviceViewed by Pref(false)
    var isAppManagerViewed by Pref(false)
    var isCleanViewed by Pref(false)

    var isHomeResumed = false

    /** Battery temperature in tenths of a degree, from the last battery broadcast. */
    var temperature = 0
    /**
     * In millivolts, as shown with "mV" on the result screen.
     */
    var voltage = 0
    var networkConnected = false

    private var adShown = false
    private var appVisible = true
    private var popShown = false

    /**
     * The default true means an install reads as fresh until setFreshInstall(false) stores
     * otherwise.
     */
    fun isFreshInstall(): Boolean = SpPrefs.get("freshInstall", true)

    fun setFreshInstall(fresh: Boolean) = SpPrefs.put("freshInstall", fresh)

    fun getLaunchCount(): Int = SpPrefs.get("launchCount", 0)

    fun setLaunchCount(count: Int) = SpPrefs.put("launchCount", count)

    fun setCleanCount(count: Int) = SpPrefs.put("cleanCount", count)

    fun setBoostCount(count: Int) = SpPrefs.put("boostCount", count)

    fun setCpuCoolCount(count: Int) = SpPrefs.put("cpuCoolCount", count)

    fun setBatteryCount(count: Int) = SpPrefs.put("batteryCount", count)

    fun setLongClickCount(count: Int) = SpPrefs.put("longClickCount", count)

    fun setPopClickCount(count: Int) = SpPrefs.put("popClickCount", count)

    fun setNoticeClickCount(count: Int) = SpPrefs.put("noticeClickCount", count)

    fun setShowBanner(show: Boolean) = SpPrefs.put("showBanner", show)

    fun setShowNative(show: Boolean) = SpPrefs.put("showNative", show)

    fun setRandomSpeed(speed: String) = SpPrefs.put("randomSpeed", speed)

    fun isAdShown(): Boolean = adShown

    fun setAdShown(shown: Boolean) {
        adShown = shown
    }

    /** False while the user is away in a system settings screen the app opened. */
    fun setAppVisible(visible: Boolean) {
        appVisible = visible
    }

    fun setPopShown(shown: Boolean) {
        popShown = shown
    }

    fun loadNotifications(): List<MyNotificationManagerBean> = SpPrefs.getMyNotifications()
}
