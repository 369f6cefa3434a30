package com.alrilio.speedbooster.activity.a.water

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.alrilio.speedbooster.activity.a.SpAAnimEndActivity
import com.alrilio.speedbooster.base.BaseSpeedActivity
import com.alrilio.speedbooster.databinding.ActivitySpDustAndWaterBinding
import com.alrilio.speedbooster.google.ADMark
import unnamed.GoogleAdManager

class SpDustAndWaterActivity : BaseSpeedActivity<ActivitySpDustAndWaterBinding>() {

    var animator: ValueAnimator = ValueAnimator()
    lateinit var vibrator: Vibrator

    override fun initView() {
        GoogleAdManager.loadAd(ADMark.Finish)
        GoogleAdManager.loadAd(ADMark.Result)



        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 10000
        }
        animator.start()

        binding.lottie.setAnimation("sp_water.json")
        binding.lottie.loop(true)
        binding.lottie.playAnimation()

        // 启动振动
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val pattern = longArrayOf(0, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 4000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        } else {
            vibrator.vibrate(10000)
        }
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            binding.progress.setProgress(value)
            if (value >= 100) {
                navigateToResult()
            }
        }
    }

    fun navigateToResult() {
        startActivity(Intent(this, SpAAnimEndActivity::class.java).putExtra("speed", "SbWater"))
        finish()
    }

    override fun onPause() {
        super.onPause()
        vibrator.cancel()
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
