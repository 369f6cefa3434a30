package com.alrilio.speedbooster.activity.a

import android.animation.Animator
import android.content.Intent
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.alrilio.speedbooster.base.BaseSpeedActivity
import com.alrilio.speedbooster.databinding.ActivitySpAanimEndBinding
import com.alrilio.speedbooster.google.ADMark
import com.alrilio.speedbooster.google.SpeedAdSave
import unnamed.AdCache
import unnamed.AdConfig
import unnamed.AppConfig
import unnamed.GoogleAdManager
import unnamed.SpeedMetrics

class SpAAnimEndActivity :BaseSpeedActivity<ActivitySpAanimEndBinding>() {
    /**
     * Left empty, so Back does nothing while the end animation plays.
     */
    override fun onBackPressed() {

    }

    override fun initView() {
        binding.lottie.setAnimation("speed.json")
        binding.lottie.playAnimation()
        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            // Shows the cached finish ad only when one exists and the app is in the foreground.
            // Otherwise it goes straight to the result list.
            override fun onAnimationEnd(animation: Animator) {
                SpeedMetrics.logEvent("SSB_A_Comp")
                val cacheAd = AdCache.instance.getAll()[ADMark.Finish]
                if (cacheAd != null && AdConfig.startedScreens > 0){
                    showInterstitial(cacheAd)
                } else {
                    goToEndList()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

    }
    /**
     * ad.any must hold an InterstitialAd, or the cast throws. Setting the shown flag is what lets
     * EndAdListener.onAdDismissed move on.
     */
    fun showInterstitial(ad: SpeedAdSave){
        val interstitialAd = ad.any as InterstitialAd
        interstitialAd.show(this)
        AppConfig.instance.setAdShown(true)
        ad.callback.adListener = EndAdListener(interstitialAd,this)
        // The cached ad is consumed; request a fresh one
        AdCache.instance.getAll()[ADMark.Finish] = null
        GoogleAdManager.loadAd(ADMark.Finish)
    }
    /**
     * Passes the incoming "speed" extra on unchanged, even when it is null.
     */
    fun goToEndList(){
        startActivity(Intent(this, AEndListActivity::class.java)
            .putExtra("speed",intent.getStringExtra("speed")))
        finish()
    }
}
