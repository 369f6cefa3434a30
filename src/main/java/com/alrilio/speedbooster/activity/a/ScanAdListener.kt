/*
 * Does for the scanning screen what EndAdListener does for the end screen. Dismissal, when the
 * shown flag is set, or failure calls SpAScanningActivity.proceedNext. Show and click go to
 * GoogleAdManager. After the ad is shown, each paid event is reported to both SpeedMetrics and
 * AnalyticsUtils with the ad's response id.
 */
package com.alrilio.speedbooster.activity.a

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.alrilio.speedbooster.google.ADMark
import unnamed.AdListener
import unnamed.AnalyticsUtils
import unnamed.AppConfig
import unnamed.GoogleAdManager
import unnamed.SpeedMetrics

class ScanAdListener(private val interstitialAd: InterstitialAd,
                     private val activity: SpAScanningActivity):AdListener {
    override fun onAdDismissed(mark: ADMark) {
        // SpAScanningActivity.showInterstitial sets this flag just before it installs this
        // listener.
        if (AppConfig.instance.isAdShown()) {
            activity.proceedNext()
        }
    }

    override fun onAdClicked(mark: ADMark) {
        GoogleAdManager.recordClick(mark)
    }

    override fun onAdFailed(mark: ADMark) {
        // A failed ad still advances, so the scan flow goes on without an ad.
        activity.proceedNext()
    }

    override fun onAdShown(mark: ADMark) {
        GoogleAdManager.recordShow(mark )
        interstitialAd.setOnPaidEventListener {
            logPaidEvent(interstitialAd,mark,it)
        }
    }
    companion object{
        fun logPaidEvent(interstitialAd: InterstitialAd,mark: ADMark,adValue: AdValue) {
            // A missing response id is reported as the text "null", because toString() on a
            // nullable value does not throw.
            SpeedMetrics.reportAdImpression(adValue, interstitialAd.responseInfo.responseId.toString())
            AnalyticsUtils.reportAdImpression(mark.name,adValue,"intersitial",interstitialAd.responseInfo.responseId.toString())
        }
    }

}
