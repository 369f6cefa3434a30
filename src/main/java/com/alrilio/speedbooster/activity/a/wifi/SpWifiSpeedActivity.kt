package com.alrilio.speedbooster.activity.a.wifi

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.alrilio.speedbooster.activity.a.SpAAnimEndActivity
import com.alrilio.speedbooster.base.BaseSpeedActivity
import com.alrilio.speedbooster.databinding.ActivitySpWifiSpeedBinding
import com.alrilio.speedbooster.google.ADMark
import unnamed.AppConfig
import unnamed.GoogleAdManager
import unnamed.SpeedMetrics

class SpWifiSpeedActivity : BaseSpeedActivity<ActivitySpWifiSpeedBinding>() {

    val animator = ValueAnimator.ofInt(0, 100)

    override fun initView() {
        GoogleAdManager.loadAd(ADMark.Finish)
        GoogleAdManager.loadAd(ADMark.Result)

        binding.panelView.setText(" ")

        AppConfig.instance.isWifiViewed = true
        animator.duration = 8000
        animator.interpolator = DecelerateInterpolator()
        animator.start()
        animator.addUpdateListener {
            val progress = it.animatedValue as Int
            binding.panelView.setPercent(progress)
            if (progress >= 25) {
                binding.imageWifi1.visibility = View.VISIBLE
                binding.imageWifi11.visibility = View.VISIBLE
            }
            if (progress >= 70) {
                binding.imageWifi2.visibility = View.VISIBLE
                binding.imageWifi22.visibility = View.VISIBLE
            }
            if (progress > 95) {
                binding.imageWifi3.visibility = View.VISIBLE
                binding.imageWifi33.visibility = View.VISIBLE
            }
            if (progress == 100) {
                navigateToResult()
            }
        }
        SpeedMetrics.runSpeedTest()
    }

    fun navigateToResult() {
        startActivity(Intent(this, SpAAnimEndActivity::class.java).putExtra("speed", "Wifi"))
        finish()
    }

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

    override fun onBackPressed() {
        // 空实现，禁用系统返回按钮
    }

}
