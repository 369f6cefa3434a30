/*
 * Collects device, app, locale and network details into nested maps, adds an event name, ad
 * revenue or install-referrer data, and posts the result as JSON to one collection endpoint. Each
 * report function builds its map in a new IO coroutine and passes it to uploadMap. A 200 reply
 * there triggers uploadPendingRecords to resend stored rows, while any other reply or a network
 * failure stores the map through saveMapToDb. Stored rows are sent in batches and deleted only
 * after a 200 reply. getAdvertisingId, with its connection and proxy classes, reads the
 * advertising id by binding to the Play services id service directly and needs a thread other than
 * the main one.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.provider.Settings
import android.telephony.TelephonyManager
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.alrilio.speedbooster.SpeedApp
import com.google.gson.Gson
import com.alrilio.speedbooster.myAnalytics.SpAnalyticsRoomBean
import com.alrilio.speedbooster.myAnalytics.SpAnalyticsRoomDB
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object AnalyticsUtils {
    /**
     * uploadMap and uploadPendingRecords read "brewery" and "dolt" back from this map into the
     * query string, so renaming these keys changes the URL too. Every value is read fresh on each
     * call, and the user id from SpPrefs defaults to an empty string.
     */
    suspend fun buildAppInfoMap(): Map<String, Any?> {
        val appInfoMap = LinkedHashMap<String, Any>()
        appInfoMap["brewery"] = TimeZone.getTimeZone("GMT").rawOffset
        // Empty when there is no active network, or when it is neither mobile nor Wi-Fi; see
        // getNetworkType.
        appInfoMap["destruct"] = getNetworkType(SpeedApp.context)
        appInfoMap["extinct"] = networkOperator
        val country = Locale.getDefault().country
        appInfoMap["autumn"] = country
        appInfoMap["dolt"] = Build.BRAND
        appInfoMap["fiesta"] = getAppVersionName(SpeedApp.context)
        appInfoMap["veal"] = SpPrefs.get("SpeedUserUUID", "")
        appInfoMap["stodgy"] = SpeedApp.context.getPackageName()
        appInfoMap["poynting"] = Build.BOARD
        return appInfoMap
    }

    /**
     * Device block sent under "pacifist"; the battery level is read from BatteryManager at the
     * moment of the call.
     */
    suspend fun buildDeviceMap(): Map<String, Any?> {
        val deviceMap = LinkedHashMap<String, Any>()
        deviceMap["hardcopy"] = batteryLevel
        deviceMap["flop"] = Build.MODEL
        deviceMap["spangle"] = "android"
        return deviceMap
    }

    /**
     * uploadMap copies "reap" and "may" from this block into the query string and "attach" and
     * "reap" into headers. It makes a blocking network call through fetchExternalIp, so it must
     * not run on the main thread; every caller here runs it on Dispatchers.IO.
     */
    suspend fun createSpecularMap(): Map<String, Any?> {
        val specularMap = LinkedHashMap<String, Any>()
        specularMap["reap"] = "google play"
        specularMap["attach"] = System.currentTimeMillis()
        specularMap["letitia"] = androidId
        // A new random UUID is made on each call, so two maps built for the same event still
        // differ here.
        specularMap["infinity"] = UUID.randomUUID().toString()
        val language = Locale.getDefault().language
        val country = Locale.getDefault().country
        // Joined as language_country, for example "en_US"; either part is empty if the default
        // locale lacks it.
        specularMap["may"] = "${language}_$country"
        specularMap["pisces"] = Build.VERSION.RELEASE
        // Empty string when the lookup fails.
        specularMap["hacienda"] = fetchExternalIp()
        specularMap["acton"] = SpPrefs.get("SpeedADID","")
        return specularMap
    }



    val networkOperator: String
        get() = (SpeedApp.context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator


    /**
     * Falls back to "1.0.0" only when the package manager cannot find this app's own package.
     */
    fun getAppVersionName(context: Context): String {
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return "1.0.0"
        }
    }

    /**
     * Performs a synchronous OkHttp call on the calling thread with a new client each time, and
     * returns the response body text. An IOException is printed and yields the empty string, so
     * callers never see that failure.
     */
    suspend fun fetchExternalIp(): String {
        val urlEp = "http[332]s:[332]//[332]ifcon[332]fig.me[332]/ip".replace("[332]", "")
        val request = Request.Builder()
            .url(urlEp)
            .build()
        val call = OkHttpClient().newCall(request)
        var externalIp = ""
        try {
            val responseBody = call.execute().body!!
            externalIp = responseBody.string()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return externalIp
    }

    val batteryLevel: Int
        get() {
            val batteryManager = SpeedApp.context
                .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }

    /**
     * Uses the legacy activeNetworkInfo type. A null result, meaning no active network, and any
     * type other than mobile or Wi-Fi, such as Ethernet, both give the empty string.
     */
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        if (networkInfo == null) {
            return ""
        }
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_MOBILE -> "mobile"
            ConnectivityManager.TYPE_WIFI -> "wifi"
            else -> ""
        }
    }

    /**
     * Reads the advertising id by binding to the Play services id service and calling it over a
     * raw Binder transaction. Returns "" on the main thread, because takeBinder below blocks until
     * the service connects and would stall the UI. The getPackageInfo call throws
     * NameNotFoundException when the Play Store package is absent, which ends the method before
     * any bind.
     */
    fun getAdvertisingId(context: Context): String? {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return ""
        }
        context.packageManager.getPackageInfo("com.android.vending", 0)
        val connection = AdIdServiceConnection()
        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
        intent.setPackage("com.google.android.gms")
        // When bindService returns false, nothing was bound, so no unbind is needed and "" is
        // returned. When it succeeds, the finally block unbinds even if the transaction throws.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                val service = AdIdServiceProxy(connection.takeBinder())
                return service.queryAdvertisingId()
            } finally {
                context.unbindService(connection)
            }
        }
        return ""
    }

    /**
     * Hands the binder from the connection callback to the waiting caller through a blocking queue
     * with a single slot. Each instance serves one bind, because takeBinder may be called only
     * once.
     */
    class AdIdServiceConnection : ServiceConnection {
        var binderTaken: Boolean = false
        private val binderQueue = LinkedBlockingQueue<IBinder>(1)

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // put blocks while the slot is full. An interrupt is swallowed and the binder is
                // dropped, which leaves takeBinder waiting.
                binderQueue.put(service)
            } catch (e: InterruptedException) {
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }

        /**
         * Blocks until onServiceConnected delivers a binder. A second call fails the check with
         * IllegalStateException instead of waiting forever on an empty queue.
         */
        @Throws(InterruptedException::class)
        fun takeBinder(): IBinder {
            check(!binderTaken)
            binderTaken = true
            return binderQueue.take()
        }
    }

    /**
     * Minimal client for the id service: it writes only the interface token, sends the first
     * transaction code and reads back one string.
     */
    class AdIdServiceProxy(private val binder: IBinder) : IInterface {
        override fun asBinder(): IBinder {
            return binder
        }

        @Throws(RemoteException::class)
        fun queryAdvertisingId(): String? {
            val dataParcel = Parcel.obtain()
            val replyParcel = Parcel.obtain()
            try {
                dataParcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, dataParcel, replyParcel, 0)
                // Rethrows any exception the remote side wrote into the reply, before the id
                // string is read.
                replyParcel.readException()
                return replyParcel.readString()
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                replyParcel.recycle()
                dataParcel.recycle()
            }
        }
    }

    /**
     * Sends one report map as the JSON body of a POST and repeats selected fields in the query
     * string and headers. The map must hold "cosy" and "specular" maps, or the casts throw. The
     * call is queued without waiting. A 200 reply flushes stored rows, while any other status or
     * an IOException saves this map for a later flush.
     */
    private fun uploadMap(richMap: Map<String, Any?>) {
        val cosy = richMap["cosy"] as Map<*, *>
        val specular = richMap["specular"] as Map<*, *>
        // For example, brewery 0, reap "google play" and may "en_US" give ?brewery=0&reap=google
        // play&may=en_US&dolt= followed by the device brand.
        val urlEp =
            "$endpointUrl?brewery=${cosy["brewery"]}&reap=${specular["reap"]}&may=${specular["may"]}&dolt=${cosy["dolt"]}"
        val mediaType = "application/json".toMediaType()


        val request = Request.Builder()
            .addHeader("attach",specular["attach"].toString())
            .addHeader("reap",specular["reap"].toString())
            .addHeader("walgreen","")
            .url(urlEp)
            .post(Gson().toJson(richMap).toRequestBody(mediaType))
            .build()

        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Closing first releases the connection; the status code can still be read from
                // the closed response.
                response.close()
                if (response.code == 200) {
                    uploadPendingRecords()
                } else {
                    saveMapToDb(richMap)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                saveMapToDb(richMap)
            }
        })

    }

    private val endpointUrl: String
        private get() = "https://analytics.example/collect"

    /**
     * Each call starts its own IO coroutine and returns at once, with the event name stored under
     * "placater".
     */
    fun reportEvent(ev:String) {
        CoroutineScope(Dispatchers.IO).launch {
            val richMap = LinkedHashMap<String, Any>()
            richMap["pacifist"] = buildDeviceMap()
            richMap["specular"] = createSpecularMap()
            richMap["cosy"] = buildAppInfoMap()
            richMap["placater"] = ev
            uploadMap(richMap)
        }
    }

    /**
     * Sends the same payload as reportEvent, with a fixed "placater" value.
     */
    fun reportPlacaterEvents() {
        CoroutineScope(Dispatchers.IO).launch {
            val richMap = LinkedHashMap<String, Any>()
            richMap["pacifist"] = buildDeviceMap()
            richMap["specular"] = createSpecularMap()
            richMap["cosy"] = buildAppInfoMap()
            richMap["placater"] = "sandusky"
            uploadMap(richMap)
        }
    }

    /**
     * Adds ad revenue fields to the common blocks, with "placater" set to "flank". The stored load
     * id and IP are looked up by adTag, so they are empty strings if nothing was saved under that
     * tag. A second IP lookup is made for "emphatic".
     */
    fun reportAdImpression(adTag: String, adValue: AdValue,adType:String,netWork:String) {
        CoroutineScope(Dispatchers.IO).launch {
            val richMap = LinkedHashMap<String, Any>()
            richMap["pacifist"] = buildDeviceMap()
            richMap["specular"] = createSpecularMap()
            richMap["cosy"] = buildAppInfoMap()


            richMap["placater"] = "flank"
            richMap["bleak"] = adValue.valueMicros * 1000000
            richMap["plan"] = adValue.currencyCode // currency type
            richMap["quixote"] = netWork
            richMap["sonic"] = "admob"
            richMap["daisy"] = SpPrefs.get("load_ad_id_$adTag", "")
            richMap["lying"] = adTag
            richMap["sylow"] = ""
            richMap["verdict"] = adType
            richMap["haitian"] = adValue.precisionType.toString()
            richMap["fraud"] = SpPrefs.get("load_ad_ip_$adTag", "") // loaded ip
            richMap["emphatic"] = fetchExternalIp()
            uploadMap(richMap)
        }
    }

    /**
     * Wraps the Play install-referrer details, the install times and the limit-ad-tracking flag in
     * a "tacitus" block beside the common blocks. Referrer timestamps are in seconds, while
     * firstInstallTime and lastUpdateTime from PackageInfo are in milliseconds.
     */
    fun reportInstallReferrer(referrer: ReferrerDetails) {
        CoroutineScope(Dispatchers.IO).launch {
            val referrerMap = LinkedHashMap<String, Any>()
            referrerMap["bewail"] = "build/" + Build.ID
            referrerMap["vintner"] = referrer.installReferrer
            referrerMap["etch"] = referrer.installVersion
            referrerMap["whether"] = SpPrefs.get("SpeedWeb", "")
            // getAdvertisingIdInfo blocks and throws if called on the main thread, which is why it
            // runs inside this IO coroutine. Any exception it throws ends the coroutine before the
            // upload.
            val limitAdTracking = if (isLimitAdTrackingEnabled()) "driven" else "scurry"
            referrerMap["moonbeam"] = limitAdTracking
            referrerMap["alkaloid"] = referrer.referrerClickTimestampSeconds
            referrerMap["sleazy"] = referrer.installBeginTimestampSeconds
            referrerMap["stiletto"] =  referrer.referrerClickTimestampServerSeconds
            referrerMap["borne"] = referrer.installBeginTimestampServerSeconds
            val info = SpeedApp.context
                .packageManager.getPackageInfo(SpeedApp.context.packageName, 0)
            referrerMap["wait"] = info.firstInstallTime
            referrerMap["lana"] = info.lastUpdateTime
            val richMap = LinkedHashMap<String, Any?>()
            richMap["pacifist"] = buildDeviceMap()
            richMap["specular"] = createSpecularMap()
            richMap["cosy"] = buildAppInfoMap()
            richMap["tacitus"] = referrerMap
            uploadMap(richMap)
        }
    }

    private fun isLimitAdTrackingEnabled(): Boolean = AdvertisingIdClient.getAdvertisingIdInfo(SpeedApp.context).isLimitAdTrackingEnabled

    val androidId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(SpeedApp.context.contentResolver, Settings.Secure.ANDROID_ID)

    // Sends the records of the last two days, in batches of 90 when there are more than 100
    private fun uploadPendingRecords() {
        // The window is 2*24*60*60*1000 = 172,800,000 ms, which fits in Int before it is
        // subtracted from the Long current time.
        CoroutineScope(Dispatchers.IO).launch {
            val recordList =
                SpAnalyticsRoomDB.instance.speedAnalyticsDao().findSince(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000)
            val batches =
                ArrayList<List<SpAnalyticsRoomBean>>()

            if (recordList.size > 0) {
                // For example, 250 rows give batches of 90, 90 and 70. Exactly 100 rows stay as
                // one batch, while 101 rows become 90 and 11.
                if (recordList.size > 100) {
                    var i = 0
                    while (i < recordList.size) {
                        val endIndex = minOf(i + 90, recordList.size)
                        val subList = recordList.subList(i, endIndex)
                        batches.add(subList)
                        i = endIndex
                    }
                } else {
                    batches.add(recordList)
                }
                // Built once per run, so every batch carries the same "attach" header and the same
                // query values.
                val specularMap = createSpecularMap()
                val appInfoMap = buildAppInfoMap()
                for (batch in batches) {
                    // Each spJson is already a serialized report map, so joining them with commas
                    // inside brackets yields a JSON array of maps. A batch is never empty, because
                    // only a non-empty list is split.
                    val jsonArray = StringBuilder("[")
                    val mediaType = "application/json".toMediaType()
                    for (i in batch.indices) {
                        jsonArray.append(batch[i].spJson)
                        if (i != batch.size - 1) {
                            jsonArray.append(",")
                        }
                    }
                    jsonArray.append("]")
                    val urlEp = "$endpointUrl?brewery=${appInfoMap["brewery"]}&reap=${specularMap["reap"]}&may=${specularMap["may"]}&dolt=${appInfoMap["dolt"]}"
                    val request = Request.Builder()
                        .addHeader("attach",specularMap["attach"].toString())
                        .addHeader("reap",specularMap["reap"].toString())
                        .addHeader("walgreen","")
                        .url(urlEp)
                        .post(jsonArray.toString().toRequestBody(mediaType))
                        .build()
                    OkHttpClient().newCall(request).enqueue(object : Callback {
                        override fun onResponse(call: Call, response: Response) {
                            response.close()
                            // Only a 200 reply removes this batch's rows. On a failure they stay
                            // and are picked up by the next run while they are within the window.
                            if (response.code == 200) {
                                SpAnalyticsRoomDB.instance.speedAnalyticsDao()
                                    .delete(batch)
                            }
                        }
                        override fun onFailure(call: Call, e: IOException) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Stores the map as its Gson JSON, together with the current time, in a new coroutine, so the
     * network callback thread does not wait on the insert.
     */
    private fun saveMapToDb(richMap: Map<String, Any?>) {
        CoroutineScope(Dispatchers.IO).launch {
            SpAnalyticsRoomDB.instance.speedAnalyticsDao().insert(
                SpAnalyticsRoomBean(
                    Gson().toJson(richMap),
                    System.currentTimeMillis()
                )
            )
        }
    }
}
