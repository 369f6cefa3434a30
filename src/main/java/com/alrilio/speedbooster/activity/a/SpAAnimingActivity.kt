/*
 * Shows a spinning-image animation for one cleaning task and then hands off to SpAAnimEndActivity.
 * initView reads the "speed" extra to pick the title, icon and, for some tasks, the status text;
 * for "SbClip" it also clears the clipboard at once. It then spins the image, for less time when a
 * finish ad is already cached. When the spin ends, proceedToEnd forwards the same extra and closes
 * this screen. The lifecycle overrides pause, resume and finally detach the animator.
 */
package com.alrilio.speedbooster.activity.a

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.animation.DecelerateInterpolator
import com.alrilio.speedbooster.R
import com.alrilio.speedbooster.base.BaseSpeedActivity
import com.alrilio.speedbooster.databinding.ActivitySpAanimingBinding
import com.alrilio.speedbooster.google.ADMark
import unnamed.AdCache
import unnamed.ClipboardUtil

class SpAAnimingActivity : BaseSpeedActivity<ActivitySpAanimingBinding>() {
    /**
     * The default is replaced by the extra in initView.
     */
    var speedType = "Boost"
    /**
     * Starts as an empty animator so the lifecycle overrides always have an object to call;
     * initView replaces it with the real spin.
     */
    var animator  = ObjectAnimator()
    /**
     * Left empty, so the back button does nothing while the animation runs.
     */
    override fun onBackPressed() {

    }

    override fun initView() {
        // The cast throws if the extra is absent, because getStringExtra then returns null.
        speedType = intent.getStringExtra("speed") as String
        // A value that matches no branch keeps the layout's own title, icon and status text.
        when (speedType) {
            "SbWhatsApp" -> {
                binding.textTitle.text = "WhatsApp Clean"
                binding.imageType.setImageResource(R.drawable.sb_whatsapp_icn)
            }
            "SbTikTok" -> {
                binding.textTitle.text = "TikTok Clean"
                binding.imageType.setImageResource(R.drawable.sb_tiktok_icn)
            }
            "SbAppManager" -> {
                binding.textTitle.text = "Trust APP"
                binding.imageType.setImageResource(R.drawable.sb_appmanager_icn)
            }
            "SbVideo" -> {
                binding.textTitle.text = "Video Manager"
                binding.imageType.setImageResource(R.drawable.sb_video_icn)
            }
            "SbScreenshot" -> {
                binding.textTitle.text = "Screenshot Manager"
                binding.imageType.setImageResource(R.drawable.sb_screenshot_icn)
            }
            "SbPhoto" -> {
                binding.textTitle.text = "Photo Manager"
                binding.imageType.setImageResource(R.drawable.sb_gallery_icn)
            }
            "SbClip" -> {
                binding.textTitle.text = "Delete Clipboard"
                binding.imageType.setImageResource(R.drawable.sb_clip_icn)
                // The clipboard is cleared when this screen opens, not when the spin finishes.
                ClipboardUtil.clearClipboard(this,"")
            }
            "CPU" -> {
                binding.textTitle.text = "CPU Cooler"
                binding.imageType.setImageResource(R.drawable.sb_cpucooler_icn)
                // Only CPU, Boost, Clean, Notification and Battery set textCool; the other
                // branches keep the layout's text.
                binding.textCool.text = "Cooling . . ."
            }
            "Boost" ->{
                binding.textTitle.text = "Phone Boost"
                binding.imageType.setImageResource(R.drawable.sb_boost_icn)
                binding.textCool.text = "Boosting . . ."
            }
            "Clean" ->{
                binding.textTitle.text = "Junk Clean"
                binding.imageType.setImageResource(R.drawable.sb_clip_icn)
                binding.textCool.text = "Cleaning . . ."
            }
            "Notification" ->{
                binding.textTitle.text = "Clean Notification"
                binding.imageType.setImageResource(R.drawable.sb_clip_icn)
                binding.textCool.text = "Cleaning . . ."
            }
            "Battery" ->{
                binding.textTitle.text = "Battery Saver"
                binding.imageType.setImageResource(R.drawable.sb_battery_icn)
                binding.textCool.text = "Saving . . ."
            }
        }
        // Spin for a shorter time when a finish ad is already cached
        val time = if (AdCache.instance.getAll()[ADMark.Finish] == null) 5 else 2
      // A single target value animates from the current rotation to it. With time 5 it is -3600
      // degrees (ten turns over 5000 ms); with time 2 it is -1440 degrees (four turns over 2000
      // ms).
      animator =  ObjectAnimator.ofFloat(binding.imageSao,"rotation",-360f*time*2)
        animator.duration = time*1000L
        // The spin slows toward its end.
        animator.interpolator =  DecelerateInterpolator()
        animator.start()
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // proceedToEnd forwards speedType so the end screen and its result list know which
                // task ran.
                proceedToEnd()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })


    }
    fun proceedToEnd(){
        startActivity(
            Intent(this, SpAAnimEndActivity::class.java)
            .putExtra("speed", speedType)
        )
        // Finishing removes this screen, so the end screen is not followed by a return to the
        // spin.
        finish()
    }

    /**
     * The spin pauses while the screen is left and goes on when it returns. At destroy, listeners
     * are removed before cancel() because cancel() also fires onAnimationEnd. That would
     * otherwise start SpAAnimEndActivity from a closed screen.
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
