/*
 * Runs a scanning-line animation for one task, then moves to the next screen, sometimes after a
 * cached finish interstitial. initView requests the Finish and Result ads, reads the "speed" extra
 * to set title and icon, and for CPU, Boost and Battery calls an AppConfig count setter with 1.
 * The sweep is built after layout. At its end, the clipboard, media and app-manager types show the
 * cached ad when one exists and startedScreens is positive; ScanAdListener then calls proceedNext
 * after dismissal or failure. Every other type calls proceedNext directly, which picks a
 * destination from speedType and finishes this screen.
 */
package com.alrilio.speedbooster.activity.a

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.animation.LinearInterpolator
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.alrilio.speedbooster.R
import com.alrilio.speedbooster.activity.a.appManager.SpAppManagerActivity
import com.alrilio.speedbooster.activity.a.clip.ClipboardOneDataActivity
import com.alrilio.speedbooster.activity.a.media.SpMediaListActivity
import com.alrilio.speedbooster.base.BaseSpeedActivity
import com.alrilio.speedbooster.databinding.ActivitySpAscanningBinding
import com.alrilio.speedbooster.google.ADMark
import com.alrilio.speedbooster.google.SpeedAdSave
import unnamed.AdCache
import unnamed.AdConfig
import unnamed.AppConfig
import unnamed.GoogleAdManager
import unnamed.SpeedMetrics

class SpAScanningActivity : BaseSpeedActivity<ActivitySpAscanningBinding>(){
    var speedType = "Boost"
    /**
     * Until the posted block in initView runs, onPause and onResume act on this empty animator.
     */
    var animator = ObjectAnimator()
    /**
     * Left empty, so back does nothing during the scan.
     */
    override fun onBackPressed() {

    }

    override fun initView() {
        // Both ads are requested at the start so they have the scan's length to load before a
        // cache lookup.
        GoogleAdManager.loadAd(ADMark.Finish)
        GoogleAdManager.loadAd(ADMark.Result)
        // The cast throws if the "speed" extra is missing.
        speedType = intent.getStringExtra("speed") as String
        when (speedType) {
            "SbAppManager" -> {
                binding.textTitle.text = "App Manager"
                binding.imageType.setImageResource(R.drawable.sb_appmanager_icn)
            }
            "SbVideo" -> {
                binding.textTitle.text = "Video Clean"
                binding.imageType.setImageResource(R.drawable.sb_video_icn)
            }
            "SbScreenshot" -> {
                binding.textTitle.text = "Screenshot Clean"
                binding.imageType.setImageResource(R.drawable.sb_screenshot_icn)
            }
            "SbPhoto" -> {
                binding.textTitle.text = "Photo Clean"
                binding.imageType.setImageResource(R.drawable.sb_gallery_icn)
            }
            "SbClip" -> {
                binding.textTitle.text = "Clipboard"
                binding.imageType.setImageResource(R.drawable.sb_clipscan_icn)
            }
            "SbDevice" -> {
                binding.textTitle.text = "Device"
                binding.imageType.setImageResource(R.drawable.sb_deviceanaly_icn)
            }
            "CPU" -> {
                binding.textTitle.text = "CPU Cooler"
                binding.imageType.setImageResource(R.drawable.sb_cpucoolerscan_icn)
                // Only these three types call a count setter, and it runs when the scan opens, not
                // when it ends.
                AppConfig.instance.setCpuCoolCount(1)
            }
            "Boost" ->{
                binding.textTitle.text = "Phone Boost"
                binding.imageType.setImageResource(R.drawable.sb_booster_scan_icn)
                AppConfig.instance.setBoostCount(1)
            }
            "Battery" ->{
                binding.textTitle.text = "Battery Saver"
                binding.imageType.setImageResource(R.drawable.sb_battarysaver_scan_icn)
                AppConfig.instance.setBatteryCount(1)
            }
        }
        // Scan for a shorter time when a finish ad is already cached
        var repeatCount = 2
        if (AdCache.instance.getAll()[ADMark.Finish] != null){
            // repeatCount counts extra runs. 2 gives three 2000 ms sweeps (6 s); 1 gives two (4
            // s).
            repeatCount = 1
        }
        // post defers the setup until after layout; at initView time relativePhoneBg may not have
        // its measured height yet.
        binding.relativePhoneBg.post {
            // The line travels from the top to 20 px above the bottom; for example, a height of
            // 620 px gives an end offset of 600.
            animator =  ObjectAnimator.ofFloat(binding.imageLine,"translationY", 0f,
                (binding.relativePhoneBg.height-20).toFloat()
            )
            animator.duration = 2000

            // With the default restart mode, each repeat jumps the line back to the top.
            animator.repeatCount = repeatCount
            animator.interpolator =  LinearInterpolator()
            animator.start()
            animator.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only these five types may show the finish ad here. The others reach
                    // SpAAnimEndActivity, directly or through the spin screen, and that screen
                    // makes the same ad check.
                    when (speedType) {
                        "SbClip","SbPhoto","SbVideo","SbScreenshot","SbAppManager" -> {
                            SpeedMetrics.logEvent("SSB_A_Comp")
                            val cacheAd = AdCache.instance.getAll()[ADMark.Finish]
                            // Both conditions must hold; otherwise the scan moves on with no ad.
                            if (cacheAd != null && AdConfig.startedScreens > 0){
                                // Navigation now waits for ScanAdListener to call proceedNext.
                                showInterstitial(cacheAd)
                            } else {
                                proceedNext()
                            }
                        } else -> proceedNext()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                    // One " ." is appended per repeat, so repeatCount 2 adds two and repeatCount 1
                    // adds one.
                    val text = binding.textScanning.text.toString()
                    binding.textScanning.text = "$text ."
                }

            })
        }



    }
    /**
     * ad.any must be an InterstitialAd, or the cast throws. Setting the shown flag is what lets
     * ScanAdListener.onAdDismissed call proceedNext.
     */
    fun showInterstitial(ad: SpeedAdSave){
        // The cast throws unless ad.any holds an InterstitialAd.
        val interstitialAd = ad.any as InterstitialAd
        interstitialAd.show(this)
        AppConfig.instance.setAdShown(true)
        // This listener holds the activity so its callbacks can call proceedNext.
        ad.callback.adListener = ScanAdListener(interstitialAd,this)
        // The cached ad is consumed; request a fresh one
        AdCache.instance.getAll()[ADMark.Finish] = null
        GoogleAdManager.loadAd(ADMark.Finish)
    }
    fun proceedNext(){
        // SbClip and SbAppManager start their screens without the extra. The three media types
        // pass their own type on. SbDevice goes straight to the end screen, and any other value,
        // including CPU, Boost and Battery, goes to the spin screen.
        when (speedType) {
            "SbClip" -> startActivity(Intent(this, ClipboardOneDataActivity::class.java))
            "SbPhoto" -> startActivity(Intent(this, SpMediaListActivity::class.java).putExtra("speed","SbPhoto"))
            "SbVideo" -> startActivity(Intent(this, SpMediaListActivity::class.java).putExtra("speed","SbVideo"))
            "SbScreenshot" -> startActivity(Intent(this, SpMediaListActivity::class.java).putExtra("speed","SbScreenshot"))
            "SbAppManager" -> startActivity(Intent(this, SpAppManagerActivity::class.java))
            "SbDevice" -> {
                startActivity(
                    Intent(
                        this,
                        SpAAnimEndActivity::class.java
                    ).putExtra("speed", speedType)
                )
            }
            else -> {
                startActivity(
                    Intent(
                        this,
                        SpAAnimingActivity::class.java
                    ).putExtra("speed", speedType)
                )
            }

        }
        // finish runs after every branch, so back from the next screen never returns to the scan.
        finish()
    }

    /**
     * The scan pauses while the screen is left and goes on when it returns. At destroy, listeners
     * go before cancel(), since cancel() also fires onAnimationEnd, which would navigate away.
     */
    override fun onPause() {
        super.onPause()
        animator.pause()
    }

    override fun onResume() {
        super.onResume()
        animator.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        animator.removeAllListeners()
        animator.cancel()
    }

}
