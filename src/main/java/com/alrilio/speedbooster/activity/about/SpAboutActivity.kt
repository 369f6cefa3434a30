package com.alrilio.speedbooster.activity.about

import android.content.pm.PackageManager
import com.alrilio.speedbooster.base.BaseSpeedActivity
import com.alrilio.speedbooster.databinding.ActivitySpAboutBinding

class SpAboutActivity : BaseSpeedActivity<ActivitySpAboutBinding>() {

    override fun initView() {
        binding.imageBack.setOnClickListener { onBackPressed() }
        binding.textVersion.setText(getVersionName())
    }


    fun getVersionName(): String {
        val pm = packageManager
        return try {
            val packageInfo = pm.getPackageInfo(packageName, 0)
            "Version:" + packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Version:1.0.0"
        }
    }


}
