package com.alrilio.speedbooster.activity.a

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.alrilio.speedbooster.google.ADMark
import unnamed.AdListener
import unnamed.AnalyticsUtils
import unnamed.AppConfig
import unnamed.GoogleAdManager
import unnamed.SpeedMetrics

/**
 * Moves SpAAnimEndActivity on once its interstitial closes or fails.
 */
class EndAdListener(private val interstitialAd: InterstitialAd,
                    private val activity: SpAAnimEndActivity):AdListener {

    /**
     * Closing moves on only while AppConfig's shown flag is set. onAdFailed moves on without that
     * check.
     */
    override fun onAdDismissed(p0: ADMark) {
        if (AppConfig.instance.isAdShown()) {
            activity.goToEndList()
        }
    }

    override fun onAdClicked(p0: ADMark) {
        GoogleAdManager.recordClick(p0)
    }

    override fun onAdFailed(p0: ADMark) {
        activity.goToEndList()
    }

    /**
     * Paid events are hooked only after the ad shows. Each one goes to both SpeedMetrics and
     * AnalyticsUtils.
     */
    override fun onAdShown(p0: ADMark) {
        GoogleAdManager.recordShow(p0)
        interstitialAd.setOnPaidEventListener {
            logPaidEvent(interstitialAd,p0,it)
        }
    }
    companion object{
        fun logPaidEvent(interstitialAd: InterstitialAd,p0: ADMark,it: AdValue) {
            SpeedMetrics.reportAdImpression(it, interstitialAd.responseInfo.responseId.toString())
            AnalyticsUtils.reportAdImpression(p0.name,it,"intersitial",interstitialAd.responseInfo.responseId.toString())
        }
    }

}
