package com.alrilio.speedbooster.activity.about

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus

class SPOActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setGravity(Gravity.NO_GRAVITY)
        val params = window.attributes
        params.width = 1
        params.height = 1
        params.x = 1
        params.y = 1
        window.attributes = params

        EventBus.getDefault().register(this@SPOActivity)
    }


}
