/*
 * Sends the interstitial callbacks of the finish-animation screen to SpAAnimEndActivity. A failed
 * ad, or a dismissed ad while the shown flag is set, moves on to the result list. A shown or
 * clicked ad is recorded through GoogleAdManager. Once the ad is shown, a paid-event listener
 * reports each revenue event to SpeedMetrics and AnalyticsUtils, tagged with the ad's response id.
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

class EndAdListener(private val interstitialAd: InterstitialAd,
                    private val activity: SpAAnimEndActivity):AdListener {

    override fun onAdDismissed(mark: ADMark) {
        // showInterstitial sets the shown flag before it attaches this listener.
        if (AppConfig.instance.isAdShown()) {
            activity.goToEndList()
        }
    }

    override fun onAdClicked(mark: ADMark) {
        GoogleAdManager.recordClick(mark)
    }

    override fun onAdFailed(mark: ADMark) {
        // Failure navigates without checking the flag, so a failed ad does not leave the user on
        // the animation screen.
        activity.goToEndList()
    }

    override fun onAdShown(mark: ADMark) {
        GoogleAdManager.recordShow(mark)
        interstitialAd.setOnPaidEventListener {
            logPaidEvent(interstitialAd,mark,it)
        }
    }
    companion object{
        fun logPaidEvent(interstitialAd: InterstitialAd,mark: ADMark,adValue: AdValue) {
            // toString() on the nullable response id yields the text "null" instead of throwing
            // when no id is present.
            SpeedMetrics.reportAdImpression(adValue, interstitialAd.responseInfo.responseId.toString())
            AnalyticsUtils.reportAdImpression(mark.name,adValue,"intersitial",interstitialAd.responseInfo.responseId.toString())
        }
    }

}
