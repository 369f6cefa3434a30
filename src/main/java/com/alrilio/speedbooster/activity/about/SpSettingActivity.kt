package com.alrilio.speedbooster.activity.about

import android.content.Intent
import com.alrilio.speedbooster.base.BaseSpeedActivity
import com.alrilio.speedbooster.databinding.ActivitySpSettingBinding
import unnamed.SpeedMetrics

class SpSettingActivity : BaseSpeedActivity<ActivitySpSettingBinding>() {

    override fun initView() {
        binding.linearLike.setOnClickListener {
            SpeedMetrics.openAppStorePage(this)
        }

        binding.linearShare.setOnClickListener {
            val url = "https://play.google.com/store/apps/details?id=" + packageName
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(intent, "Share To"))
        }

        binding.imageBack.setOnClickListener{
            finish()
        }

        binding.linearFeed.setOnClickListener {
            startActivity(Intent(this, SpWebActivity::class.java).putExtra("web", "https://policies.example/terms").putExtra("title", "Term of service"))
        }

        binding.linearPrivacy.setOnClickListener {
            startActivity(Intent(this, SpWebActivity::class.java).putExtra("web", "https://policies.example/privacy").putExtra("title", "Privacy Policy"))
        }

        binding.linearAbout.setOnClickListener {
            startActivity(Intent(this, SpAboutActivity::class.java))
        }
    }

}
