/*
 * Loads native, interstitial or medium-rectangle banner ads for each ad slot and caches the loaded
 * ad in AdCache with its save time. It also keeps show and click counters in SpPrefs that cap
 * loading within a rolling 24-hour window. loadAd checks the loading flag, then quota and cache
 * freshness, and picks the format from the slot's style. It starts with the first unit id from the
 * remote-config list. Each failed attempt retries the next id until the list runs out, then logs
 * the failure, posts an EventBus event and clears the flag. A success stores the ad, posts the
 * same event, clears the flag and records the unit id and external IP.
 */
package unnamed

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.alrilio.speedbooster.SpeedApp
import com.alrilio.speedbooster.bean.GoogleADBean
import com.alrilio.speedbooster.bean.SpEventBean
import com.alrilio.speedbooster.google.ADMark
import com.alrilio.speedbooster.google.ADStyle
import com.alrilio.speedbooster.google.SpeedAdSave
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Holds no per-slot state itself; everything is read from and written to AdCache.instance maps and
 * SpPrefs keys.
 */
object GoogleAdManager {

    /** 广告在缓存中的最大有效时间为 50 分钟 */
    private const val CACHE_EXPIRATION_TIME = 50 * 60 * 1000

    /** 24 小时（毫秒） */
    private const val ONE_DAY = 24 * 60 * 60 * 1000L

    // ======================== 计数统计 ========================

    /**
     * 记录广告展示计数。
     *
     * 同时更新：
     *  1. 全局展示总次数 (ADAllShow)
     *  2. 单个广告位展示次数 (speed_ad_show_{name})
     *
     * @param mark 广告位标识
     */
    fun recordShow(mark: ADMark) {
        // These key names must match the ones zeroed and compared in isAdQuotaExceeded, so counts
        // made here are what the 70-show cap and per-slot show limits are measured against.
        val allShow = SpPrefs.get("ADAllShow", 0)
        val markShow = SpPrefs.get("speed_ad_show_${mark.name}", 0)
        SpPrefs.put("ADAllShow", allShow + 1)
        SpPrefs.put("speed_ad_show_${mark.name}", markShow + 1)
        SpeedMetrics.logEvent("ad_${mark.name}_show")
    }

    /**
     * 记录广告点击计数。
     *
     * 同时更新：
     *  1. 全局点击总次数 (ADAllClick)
     *  2. 单个广告位点击次数 (speed_ad_click_{name})
     *
     * @param mark 广告位标识
     */
    fun recordClick(mark: ADMark) {
        // Feeds the 15-click global cap and the per-slot click limit checked in isAdQuotaExceeded.
        val allClick = SpPrefs.get("ADAllClick", 0)
        val markClick = SpPrefs.get("speed_ad_click_${mark.name}", 0)
        SpPrefs.put("ADAllClick", allClick + 1)
        SpPrefs.put("speed_ad_click_${mark.name}", markClick + 1)
        SpeedMetrics.logEvent("ad_${mark.name}_click")
    }

    // ======================== 公开查询方法 ========================

    /**
     * 获取当前可用的广告单元 ID 列表。
     *
     * 检查内存缓存中是否已存储该广告位的 ID 列表；
     * 若未缓存，则从远程配置中读取广告配置并写入缓存。
     *
     * @param mark 广告位标识
     * @return 广告单元 ID 列表，可能为 null 或内容为空
     */
    fun getAdUnitIds(mark: ADMark): List<String>? {
        // Remote config is parsed only when this slot has no entry; one parse fills all seven
        // slots, and if the parsed value for this slot is null the next call parses again.
        if (AdCache.instance.getConfigs()[mark] == null) {
            val configJson = FirebaseRemoteConfig.getInstance()
                .getString("ssb_adsconfig107")
            if (configJson.isNotEmpty()) {
                // Gson maps fields by name, so a JSON field that is absent leaves the matching
                // list null, and malformed JSON makes fromJson throw.
                val response = Gson().fromJson(configJson, GoogleADBean::class.java)
                // 解析并将各广告位的 ID 列表写入缓存
                val cfg = AdCache.instance.getConfigs()
                cfg[ADMark.Load] = response.Load_super
                cfg[ADMark.Home] = response.Home_super
                cfg[ADMark.Scan] = response.Scan_super
                cfg[ADMark.Finish] = response.Finish_super
                cfg[ADMark.Result] = response.Result_super
                cfg[ADMark.Wifi] = response.wifi_super
                cfg[ADMark.Tools] = response.Tools_super
            }
        }
        // Null when the remote string was empty or the slot's field was absent; the loaders treat
        // null and empty lists as nothing to load.
        return AdCache.instance.getConfigs()[mark]
    }

    /**
     * 判断是否允许加载广告请求。
     *
     * 条件：
     * 1. 配额未耗尽（isAdQuotaExceeded）
     * 2. 缓存中对应广告位无有效数据（isCachedAdValid）
     *
     * @param mark 广告位标识
     */
    fun canLoadAd(mark: ADMark): Boolean {
        // Quota is checked first and may reset all counters as a side effect; a quota hit
        // short-circuits the cache check, and a fresh cached ad also blocks a new request.
        return !isAdQuotaExceeded(mark) && !isCachedAdValid(mark)
    }

    /**
     * 检查缓存中是否存在该广告位的有效数据。
     *
     * @param mark 广告位标识
     * @return true 表示缓存中存在且未过期的有效广告数据
     */
    fun isCachedAdValid(mark: ADMark): Boolean {
        // Example: an ad saved at t is valid at t+49 min, but at t+50 min the age is 3,000,000 ms,
        // which is not below the limit, so it counts as expired.
        val ad = AdCache.instance.getAll()[mark] ?: return false
        return System.currentTimeMillis() - ad.saveTime < CACHE_EXPIRATION_TIME
    }

    /**
     * 检查广告是否已超过 24 小时配额限制。
     *
     * 如果上次记录时间距今超过 24 小时或时间戳不存在，
     * 则重置所有计数为零。
     *
     * @param mark 用于获取该广告位的展示/点击上限
     * @return true 表示配额已耗尽，不应继续请求广告
     */
    fun isAdQuotaExceeded(mark: ADMark): Boolean {
        // -1 means no window has been started yet.
        var lastResetTime = SpPrefs.get("AD24Hour", -1L)

        // Starting a new window zeroes every counter for every slot and returns false at once,
        // without consulting the per-slot limits. Example: last reset 25 h ago gives all zeros and
        // a window starting now.
        if (lastResetTime == -1L || System.currentTimeMillis() - lastResetTime >= ONE_DAY) {
            SpPrefs.put("AD24Hour", System.currentTimeMillis())
            SpPrefs.put("ADAllShow", 0)
            SpPrefs.put("ADAllClick", 0)
            for (adMark in ADMark.values()) {
                SpPrefs.put("speed_ad_show_${adMark.name}", 0)
                SpPrefs.put("speed_ad_click_${adMark.name}", 0)
            }
            return false
        }

        val totalShow = SpPrefs.get("ADAllShow", 0)
        val totalClick = SpPrefs.get("ADAllClick", 0)
        // Both global counts must be under the caps: 69 shows and 14 clicks go on to the per-slot
        // check, while 70 shows or 15 clicks returns true.
        if (totalShow < 70 && totalClick < 15) {
            val markShow = SpPrefs.get("speed_ad_show_${mark.name}", 0)
            val markClick = SpPrefs.get("speed_ad_click_${mark.name}", 0)
            // The show and click limit maps must hold an entry for every slot checked, or !!
            // throws; the slot's counts must both be strictly below its limits.
            if (markShow < AdCache.instance.getShowLimits()[mark]!!
                && markClick < AdCache.instance.getClickLimits()[mark]!!
            ) {
                return false
            }
        }
        // Reached when any global cap or either per-slot limit has been hit.
        return true
    }

    // ======================== 广告加载入口 ========================

    /**
     * 广告加载入口。
     *
     * 根据广告位标识查找对应的风格样式，使用该广告位的广告单元 ID
     * 列表，调用对应格式的加载方法。加载前会检查：
     * 1. 当前广告位是否正在加载，以及是否允许加载（canLoadAd）
     * 2. 配置列表是否为空（getAdUnitIds 返回非空）
     *
     * @param mark 广告位标识
     */
    fun loadAd(mark: ADMark) {
        // Logged on every call, including ones that end up skipping the load.
        SpeedMetrics.logEvent("ad_${mark.name}_check")

        // Prevents overlapping requests for one slot; the flag stays true across fallback retries
        // and is cleared only on success or after the last id fails.
        if (AdCache.instance.getLoading()[mark] == true) {
            return
        }
        if (!canLoadAd(mark)) {
            return
        }

        // Unit ids are fetched only after the checks pass; a slot with no style in the map loads
        // nothing.
        when (AdCache.instance.getStyles()[mark]) {
            ADStyle.NAd -> loadNativeAd(mark, getAdUnitIds(mark), 0)
            ADStyle.CAd -> loadInterstitialAd(mark, getAdUnitIds(mark), 0)
            ADStyle.BAd -> loadBannerAd(mark, getAdUnitIds(mark), 0)
            else -> {
                // no-op
            }
        }
    }

    // ======================== 各格式广告加载 ========================

    /**
     * 加载并缓存原生广告。
     *
     * 广告加载过程：
     * 1. 获取指定 index 位置的广告单元 ID
     * 2. 构建原生广告加载器
     * 3. 设置加载成功回调：缓存广告、发送加载事件
     * 4. 设置 NativeAdListener：转发曝光等回调，加载失败时如有备用 ID 则加载下一个
     * 5. 开始加载
     *
     * @param mark          当前广告位
     * @param adUnitIds     广告单元 ID 列表（含主 ID 和备用 ID）
     * @param index         当前使用的 ID 在列表中的索引
     */
    fun loadNativeAd(mark: ADMark, adUnitIds: List<String>?, index: Int) {
        // Returning here skips setting the loading flag, so the slot is not left marked as
        // loading.
        if (adUnitIds.isNullOrEmpty()) {
            return
        }
        SpeedMetrics.logEvent("ad_${mark.name}_load")
        // Set before the asynchronous request so repeated loadAd calls return early until a
        // callback clears it.
        AdCache.instance.getLoading()[mark] = true
        // A fresh holder per attempt; the success path stores it in SpeedAdSave and
        // NativeAdListener forwards impressions and clicks to it.
        val listener = AdListenerHolder()
        // index must be inside the list; retries pass index + 1 only after checking the size.
        val builder = AdLoader.Builder(SpeedApp.context, adUnitIds[index])
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).setReturnUrlsForImageAssets(false).build())
            .forNativeAd { nativeAd: NativeAd ->
                onNativeLoaded(mark, listener, adUnitIds, index, nativeAd)
            }
            .withAdListener(NativeAdListener(index, adUnitIds, mark, listener))
        // Asynchronous: the result arrives either through forNativeAd or through
        // NativeAdListener.onAdFailedToLoad.
        builder.build().loadAd(AdRequest.Builder().build())
    }

    private fun onNativeLoaded(
        mark: ADMark,
        listener: AdListenerHolder,
        adUnitIds: List<String>,
        index: Int,
        nativeAd: NativeAd
    ) {
        SpeedMetrics.logEvent("ad_${mark.name}_load_suc")
        val saved = SpeedAdSave(System.currentTimeMillis(), nativeAd, listener)
        // Replaces any earlier ad for this slot, and the new save time restarts its 50-minute
        // validity.
        AdCache.instance.getAll()[mark] = saved
        // Native loads post 99953 on success and on final failure alike, so the event alone does
        // not say which outcome happened; the cache does.
        EventBus.getDefault().post(SpEventBean(99953, mark))
        AdCache.instance.getLoading()[mark] = false
        // Records which id in the fallback list actually succeeded.
        SpPrefs.put("load_ad_id_${mark.name}", adUnitIds[index])
        // A separate IO coroutine keeps the network lookup off the callback; the IP is written
        // under the slot's key whenever it returns.
        CoroutineScope(Dispatchers.IO).launch {
            val ip = AnalyticsUtils.fetchExternalIp()
            SpPrefs.put("load_ad_ip_${mark.name}", ip)
        }
    }

    /**
     * 加载并缓存插屏广告。
     *
     * 插屏广告通过 InterstitialAd.load() 静态方法加载，
     * 由内部 InterstitialAdLoadCallback 处理加载结果：
     * - 成功：缓存广告到内存，发送加载事件，
     *   设置全屏内容回调并转发给 AdListenerHolder。
     * - 失败：如果有备用广告 ID，加载下一个；
     *   所有 ID 均失败时发送加载事件并重置加载状态。
     *
     * @param mark          当前广告位
     * @param adUnitIds     广告单元 ID 列表（含主 ID 和备用 ID）
     * @param index         当前使用的 ID 在列表中的索引
     */
    fun loadInterstitialAd(mark: ADMark, adUnitIds: List<String>?, index: Int) {
        // An empty or null list leaves the loading flag untouched.
        if (adUnitIds.isNullOrEmpty()) {
            return
        }
        SpeedMetrics.logEvent("ad_${mark.name}_load")
        AdCache.instance.getLoading()[mark] = true
        // The callback carries the index and list so a failure can move on to the next id.
        InterstitialAd.load(
            SpeedApp.context,
            adUnitIds[index],
            AdRequest.Builder().build(),
            InterstitialAdLoadCallback(index, adUnitIds, mark)
        )
    }

    /**
     * 加载并缓存 Banner 广告。
     *
     * Banner 广告通过 AdView 控件加载。
     * 由内部 BannerAdListener 处理结果：
     * - 成功：缓存广告视图到内存，发送加载事件。
     * - 失败：如果有备用广告 ID，加载下一个；否则发送加载事件并重置加载状态。
     *
     * @param mark          当前广告位
     * @param adUnitIds     广告单元 ID 列表
     * @param index         当前使用的 ID 在列表中的索引
     */
    fun loadBannerAd(mark: ADMark, adUnitIds: List<String>?, index: Int) {
        if (adUnitIds.isNullOrEmpty()) {
            return
        }
        SpeedMetrics.logEvent("ad_${mark.name}_load")
        AdCache.instance.getLoading()[mark] = true
        // The holder is only stored in the SpeedAdSave; BannerAdListener forwards no clicks or
        // impressions to it.
        val listener = AdListenerHolder()
        val adView = AdView(SpeedApp.context)
        adView.pause()
        adView.setAdUnitId(adUnitIds[index])
        // MEDIUM_RECTANGLE is the standard 300x250 size.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        // The listener keeps the AdView itself so the success path can cache the view.
        adView.setAdListener(BannerAdListener(mark, adView, listener, adUnitIds, index))
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * 同步远程广告配置到内存缓存。
     *
     * 流程：
     * 1. 上报 "fire_config_sync" 打点事件
     * 2. 从远程配置中读取广告配置 JSON
     * 3. 解析为 GoogleADBean 并覆盖写入 AdCache 中的对应映射
     *
     * 同步完成后，后续对 getAdUnitIds 的调用将返回最新值。
     */
    fun syncAdConfig() {
        // Unlike getAdUnitIds, this re-reads and overwrites entries even when they are already
        // cached; an empty config string leaves the cache unchanged.
        SpeedMetrics.logEvent("fire_config_sync")
        val configJson = FirebaseRemoteConfig.getInstance()
            .getString("ssb_adsconfig107")
        if (configJson.isNotEmpty()) {
            // Null fields in the parsed object overwrite existing entries with null, which makes
            // getAdUnitIds parse again on its next call.
            val response = Gson().fromJson(configJson, GoogleADBean::class.java)
            // 覆盖写入各广告位的 ID 列表
            val cfg = AdCache.instance.getConfigs()
            cfg[ADMark.Load] = response.Load_super
            cfg[ADMark.Home] = response.Home_super
            cfg[ADMark.Scan] = response.Scan_super
            cfg[ADMark.Finish] = response.Finish_super
            cfg[ADMark.Result] = response.Result_super
            cfg[ADMark.Wifi] = response.wifi_super
            cfg[ADMark.Tools] = response.Tools_super
        }
    }

    // ======================== 内部回调 ========================

    /**
     * 插屏广告加载回调。
     *
     * 在 loadInterstitialAd 中作为加载结果监听器使用。
     * 成功时由 onAdLoaded() 接收广告对象并缓存；
     * 失败时由 onAdFailedToLoad() 决定是否重试或上报失败事件。
     */
    class InterstitialAdLoadCallback(
        private val index: Int,
        private val adUnitIds: List<String>,
        private val mark: ADMark
    ) : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
        /**
         * 插屏广告加载成功回调。
         *
         * 处理步骤：
         * 1. 记录加载成功事件
         * 2. 创建 AdListenerHolder 并缓存广告到内存
         * 3. 发送加载事件
         * 4. 写入当前广告 ID 到本地缓存
         * 5. 在 IO 协程中获取并缓存 IP
         * 6. 设置 InterFullScreenCallback 转发全屏内容回调
         *
         * @param ad 已加载完成的插屏广告对象
         */
        override fun onAdLoaded(ad: InterstitialAd) {
            SpeedMetrics.logEvent("ad_${mark.name}_load_suc")
            val listener = AdListenerHolder()
            val saved = SpeedAdSave(System.currentTimeMillis(), ad, listener)
            // Save time is taken at load, so the 50-minute validity counts from here, not from
            // when the ad is shown.
            AdCache.instance.getAll()[mark] = saved
            // Interstitial loads post 99951 on success and on final failure alike.
            EventBus.getDefault().post(SpEventBean(99951, mark))
            AdCache.instance.getLoading()[mark] = false
            SpPrefs.put("load_ad_id_${mark.name}", adUnitIds[index])
            CoroutineScope(Dispatchers.IO).launch {
                val ip = AnalyticsUtils.fetchExternalIp()
                SpPrefs.put("load_ad_ip_${mark.name}", ip)
            }
            // Attached after caching, so show-time events for this ad reach the holder stored with
            // it.
            ad.setFullScreenContentCallback(InterFullScreenCallback(listener, mark))
        }

        /**
         * 插屏广告加载失败回调。
         *
         * 处理逻辑：
         * - 如果还有下一个备用广告单元 ID，加载下一个；
         * - 所有 ID 均加载失败时，记录失败打点（含错误码）、
         *   发送加载事件，并重置加载状态。
         *
         * @param error 加载错误信息
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            // Example with three ids: failure at index 0 retries index 1, then index 2; at index 2
            // the size 3 is not greater than 3, so the final-failure branch runs.
            if (adUnitIds.size > index + 1) {
                GoogleAdManager.loadInterstitialAd(mark, adUnitIds, index + 1)
            } else {
                // Only the error code of the last id tried is logged.
                SpeedMetrics.logEventWithParam(
                    "ad_${mark.name}_load_fail",
                    mark.name,
                    error.code.toString()
                )
                EventBus.getDefault().post(SpEventBean(99951, mark))
                AdCache.instance.getLoading()[mark] = false
            }
        }

        /**
         * 插屏广告全屏内容回调。
         *
         * 将各回调事件转发给 AdListenerHolder。
         */
        class InterFullScreenCallback(
            private val listener: AdListenerHolder,
            private val mark: ADMark
        ) : FullScreenContentCallback() {
            override fun onAdClicked() {
                listener.notifyClicked(mark)
            }

            override fun onAdDismissedFullScreenContent() {
                listener.notifyDismissed(mark)
            }

            /**
             * The AdError is dropped; the holder receives only the slot.
             */
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener.notifyFailedToShow(mark)
            }

            override fun onAdImpression() {
                listener.notifyImpression(mark)
            }
        }
    }

    /**
     * 原生广告回调。
     *
     * 加载失败通过 onAdFailedToLoad() 处理；加载成功由 loadNativeAd 中的回调处理。
     */
    class NativeAdListener(
        private val index: Int,
        private val adUnitIds: List<String>,
        private val mark: ADMark,
        private val listener: AdListenerHolder
    ) : com.google.android.gms.ads.AdListener() {
        /**
         * 原生广告加载失败回调。
         *
         * 如果还有下一个备用广告单元 ID，加载下一个；
         * 否则记录失败打点、发送加载事件并重置加载状态。
         *
         * @param error 加载错误信息
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            // Same fallback rule as interstitials; the retry builds a new loader and a new holder
            // for the next id.
            if (adUnitIds.size > index + 1) {
                GoogleAdManager.loadNativeAd(mark, adUnitIds, index + 1)
            } else {
                SpeedMetrics.logEventWithParam(
                    "ad_${mark.name}_load_fail",
                    mark.name,
                    error.code.toString()
                )
                // Native final failure posts the same code as native success.
                EventBus.getDefault().post(SpEventBean(99953, mark))
                AdCache.instance.getLoading()[mark] = false
            }
        }

        /**
         * Impressions reach the holder created for this attempt, whose adListener must already be
         * set.
         */
        override fun onAdImpression() {
            super.onAdImpression()
            listener.notifyImpression(mark)
        }

        override fun onAdClicked() {
            listener.notifyClicked(mark)
        }
    }

    /**
     * Banner 广告加载回调。
     *
     * 成功时缓存广告视图并发送加载事件；
     * 失败时根据备用 ID 列表加载下一个或上报失败事件。
     */
    class BannerAdListener(
        private val mark: ADMark,
        private val adView: AdView,
        private val listener: AdListenerHolder,
        private val adUnitIds: List<String>,
        private val index: Int
    ) : com.google.android.gms.ads.AdListener() {
        /**
         * Banner 广告加载成功回调。
         *
         * 处理步骤：
         * 1. 记录加载成功事件
         * 2. 创建 SpeedAdSave 包装广告视图并缓存到内存
         * 3. 发送加载事件
         * 4. 写入当前广告 ID 到本地缓存
         * 5. 在 IO 协程中获取并缓存 IP
         */
        override fun onAdLoaded() {
            // The view is cached only after a successful load, so a failed attempt's AdView is
            // never stored.
            super.onAdLoaded()
            SpeedMetrics.logEvent("ad_${mark.name}_load_suc")
            val saved = SpeedAdSave(System.currentTimeMillis(), adView, listener)
            // 缓存广告视图
            AdCache.instance.getAll()[mark] = saved
            // Banner loads post 99952 on success and on final failure alike.
            EventBus.getDefault().post(SpEventBean(99952, mark))
            AdCache.instance.getLoading()[mark] = false
            SpPrefs.put("load_ad_id_${mark.name}", adUnitIds[index])
            CoroutineScope(Dispatchers.IO).launch {
                val ip = AnalyticsUtils.fetchExternalIp()
                SpPrefs.put("load_ad_ip_${mark.name}", ip)
            }
        }

        /**
         * Banner 广告加载失败回调。
         *
         * 如果还有下一个备用广告单元 ID，加载下一个；
         * 否则记录失败打点、发送加载事件并重置加载状态。
         *
         * @param error 加载错误信息
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            // Each retry creates a new AdView, listener and holder for the next id.
            if (adUnitIds.size > index + 1) {
                GoogleAdManager.loadBannerAd(mark, adUnitIds, index + 1)
            } else {
                SpeedMetrics.logEventWithParam(
                    "ad_${mark.name}_load_fail",
                    mark.name,
                    error.code.toString()
                )
                EventBus.getDefault().post(SpEventBean(99952, mark))
                // Cleared only here or on success, so the slot can be requested again afterwards.
                AdCache.instance.getLoading()[mark] = false
            }
        }
    }
}
