/*
 * Hosts the main two-page screen with a bottom tab bar, shows start-up dialogs, and runs the
 * storage-access flows that lead to the scan screens. initView wires the pager and tabs, fetches
 * remote config, may show the notification, version and permission dialogs, and registers both
 * result launchers before any dialog can launch them. The speed field carries a destination tag
 * across each permission round trip: spEvent or initView sets it, and the launcher callbacks or
 * onRequestPermissionsResult read it to pick the next activity. EventBus registration in initView
 * is paired with unregistration in onDestroy.
 */
package com.alrilio.speedbooster.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alrilio.speedbooster.R
import com.alrilio.speedbooster.activity.a.SpAScanningActivity
import com.alrilio.speedbooster.activity.a.appClean.SpAppCleanScanAnimActivity
import com.alrilio.speedbooster.activity.a.clean.SpCleanScanActivity
import com.alrilio.speedbooster.activity.fragment.HomeFragment
import com.alrilio.speedbooster.activity.fragment.ToolsFragment
import com.alrilio.speedbooster.base.BaseSpeedActivity
import com.alrilio.speedbooster.bean.SpEventBean
import com.alrilio.speedbooster.bean.SpSSpopBean
import com.alrilio.speedbooster.databinding.ActivityMainBinding
import com.alrilio.speedbooster.google.ADMark
import com.alrilio.speedbooster.service.SpLongService
import java.util.ArrayList
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.CustomDialog
import org.greenrobot.eventbus.EventBus
import unnamed.GoogleAdManager
import com.google.gson.Gson
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import unnamed.SpeedMetrics
import org.greenrobot.eventbus.Subscribe

class MainActivity :
    BaseSpeedActivity<ActivityMainBinding>() {



    /**
     * Destination tag read after a grant: empty means grant only and open nothing, "Clean" opens
     * SpCleanScanActivity, and any other value is forwarded as the "speed" extra to
     * SpAScanningActivity or SpAppCleanScanAnimActivity.
     */
    var speed = "SbTikTok"

    /**
     * List order fixes the page indices: 0 is HomeFragment and 1 is ToolsFragment, matching the
     * tab click handlers and updateBottomTabs; setupViewPager appends, so calling it twice would
     * duplicate pages.
     */
    private val fragments: MutableList<Fragment> = ArrayList()



    /**
     * Assigned in registerResultLaunchers and launched by showPermissionDialog on API 30+ for
     * request codes -1 and 1221.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned in registerResultLaunchers and launched only from requestAppDataAccess.
     */
    lateinit var appDataLauncher: ActivityResultLauncher<Intent>



    override fun initView() {
        // Needed before spEvent can receive 1221 and 1222 events.
        EventBus.getDefault().register(this)
        setupViewPager()
        binding.relativeHome.setOnClickListener {
            binding.viewPager.currentItem = 0
        }
        binding.relativeSetting.setOnClickListener {
            binding.viewPager.currentItem = 1
        }
        // The listener syncs ad config and logs Firebase_SSB whether or not the fetch succeeded;
        // only the third event differs.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener { task ->
                GoogleAdManager.syncAdConfig()
                SpeedMetrics.logEvent("Firebase_SSB")
                if (task.isSuccessful) {
                    SpeedMetrics.logEvent("Firebase_SSB_Suc")
                } else {
                    SpeedMetrics.logEvent("Firebase_SSB_Fail")
                }

            }
        checkNotificationPermission()
        
        // check version bean
        if (AppConfig.instance.getLaunchCount() == 0) {
            showVersionDialog()
        }
        AppConfig.instance.setLaunchCount(AppConfig.instance.getLaunchCount() + 1)
        // Must run before showPermissionDialog below, because its agree button may call
        // resultLauncher.launch, which needs the lateinit field set.
        registerResultLaunchers() // 初始化 Launcher

        if (!SpeedMetrics.hasStoragePermission() && FirebaseRemoteConfig.getInstance().getBoolean("SSBpermi")) {
            // Empty tag makes the grant callbacks stop after granting instead of opening a scan
            // screen.
            speed = ""
            showPermissionDialog(-1)
        }

    }

    /**
     * Parses the SSBpop JSON into SpSSpopBean and shows the dialog only when Insidepop.updatecode
     * exceeds the installed version code, e.g. 12 against 10 shows it, 10 against 10 does not.
     */
    fun showVersionDialog() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val jsonstr = remoteConfig.getString("SSBpop")
        val popConfig = Gson().fromJson(jsonstr, SpSSpopBean::class.java)
        if (popConfig.Insidepop?.updatecode!! > SpeedMetrics.getVersionCode(this)) {
            val dialogView: View =
                LayoutInflater.from(this).inflate(R.layout.s_sb_version_layout, null)
            val dialog_close = dialogView.findViewById<ImageView>(R.id.imageCancel)
            val update_now_btn = dialogView.findViewById<Button>(R.id.buttonUpdate)
            val dialog = CustomDialog(this, dialogView)
            dialog_close.setOnClickListener { view: View? ->
                dialog.dismiss()
            }
            // Opens the store page first, then closes the dialog.
            update_now_btn.setOnClickListener { view: View? ->
                SpeedMetrics.openAppStorePage(this)
                dialog.dismiss()
            }
            dialog.show()
        }

    }

    /**
     * Runs on the main thread; both handled codes store the payload as the destination tag and
     * pass the code on so showPermissionDialog picks the matching grant path. The payload must be
     * a String or the cast throws; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun spEvent(spEventBean: SpEventBean) {
        when(spEventBean.code){
            1221 ->{
                speed = spEventBean.any as String
                showPermissionDialog(spEventBean.code)
            }
            1222 ->{
                speed = spEventBean.any as String
                showPermissionDialog(spEventBean.code)
            }
        }

    }

    fun setupViewPager() {
        fragments.add(HomeFragment())
        fragments.add(ToolsFragment())
        binding.viewPager.adapter = MyViewPager(supportFragmentManager, fragments)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 若需监听，可留空或记录无需做啥
            }

            // Keeps the tab bar in step with swipes as well as tab taps, since tapping only
            // changes currentItem.
            override fun onPageSelected(position: Int) {
                updateBottomTabs(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 若需监听，可留空或记录无需做啥
            }
        })
    }

    /**
     * Index 0 highlights home and 1 highlights settings; any other index leaves both in the
     * unselected icon and grey text.
     */
    fun updateBottomTabs(index: Int) {
        val homeIcon = if (index == 0) R.mipmap.s_tab_home_sel else R.mipmap.s_tab_home_nol
        binding.imageHome.setImageResource(homeIcon)
        binding.textHome
            .setTextColor(
                if (index == 0) resources.getColor(R.color.color_blue) else resources.getColor(
                    R.color.color_63738f
                )
            )
        val settingIcon = if (index == 1) R.mipmap.s_tab_setting_sel else R.mipmap.s_tab_setting_nol
        binding.imageSetting.setImageResource(settingIcon)
        binding.textSetting
            .setTextColor(
                if (index == 1) resources.getColor(R.color.color_blue) else resources.getColor(
                    R.color.color_63738f
                )
            )
        // 发送事件
        EventBus.getDefault().post(SpEventBean(901, index))
    }


    /**
     * Shows the dialog only while notifications are disabled for the app; onResume logs the same
     * check each time the screen returns.
     */
    fun checkNotificationPermission() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            val dialogView: View =
                LayoutInflater.from(this).inflate(R.layout.s_sb_notificition_layout, null)
            val btn_ok = dialogView.findViewById<Button>(R.id.ok)
            val btn_cancel = dialogView.findViewById<Button>(R.id.cancel)
            val dialog = CustomDialog(this, dialogView)
            btn_ok.setOnClickListener(View.OnClickListener { view: View? ->
                SpeedMetrics.logEvent("SSB_Notification_ON")
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
                    intent.putExtra(
                        "android.intent.extra.CHANNEL_ID",
                        applicationInfo.uid
                    )
                } else {  //< API 26
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", this.packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                }
                // Cleared before leaving for system settings; onResume sets it back to true on
                // return.
                AppConfig.instance.setAppVisible(false)
                this.startActivity(intent)
                dialog.dismiss()
            })
            btn_cancel.setOnClickListener({ view: View? ->
                dialog.dismiss()
            })
            dialog.show()
        }
    }


    /**
     * Returns the same fragment instances held in the list rather than creating new ones, and the
     * page count is the list size.
     */
    class MyViewPager(supportFragmentManager: FragmentManager, private val list: List<Fragment>) :
        FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }
    }


    /**
     * The first callback ignores the result code and instead asks hasStoragePermission directly,
     * logging the grant before checking for an empty tag.
     */
    fun registerResultLaunchers() {
        // 初始化普通文件授权Launcher
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (SpeedMetrics.hasStoragePermission()) {
                SpeedMetrics.logEvent("SSB_MANAGE_PERMI")
                if(speed==""){
                    return@registerForActivityResult
                }
                if (speed=="Clean"){
                    startActivity(Intent(this, SpCleanScanActivity::class.java))
                }else{
                    startActivity(Intent(this, SpAScanningActivity::class.java).
                    putExtra("speed",speed))
                }
            }
        }

        // 初始化App文件授权Launcher
        appDataLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val treeUri = result.data?.data
                treeUri?.let {
                    contentResolver.takePersistableUriPermission(
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
                if(speed==""){
                    return@registerForActivityResult
                }
                // Unlike the all-files path, every non-empty tag, "Clean" included, goes to
                // SpAppCleanScanAnimActivity.
                startActivity(Intent(this, SpAppCleanScanAnimActivity::class.java).
                putExtra("speed",speed))
            }
        }
    }

    // 权限弹窗（区分API版本）
    fun showPermissionDialog(requestCode: Int) {
        // Agree picks a path from the code: -1 or 1221 leads to all-files access on API 30+
        // through resultLauncher, otherwise a WRITE_EXTERNAL_STORAGE request with code 111; 1222
        // leads to the document-tree picker on API 30+, otherwise the same request with code 222.
        // Any other code just dismisses, as Refuse does.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.s_sb_im, null)
        val btnRefuse = dialogView.findViewById<Button>(R.id.buttonRefuse)
        val btnAgree = dialogView.findViewById<Button>(R.id.buttonAgree)

        val dialog: CustomDialog = CustomDialog(this, dialogView)
        btnRefuse.setOnClickListener { dialog.dismiss() }
        btnAgree.setOnClickListener {
            if (requestCode == -1 || requestCode == 1221) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Cleared before leaving for the system settings screen; onResume restores it.
                    AppConfig.instance.setAppVisible(false)
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.setData(Uri.parse("package:$packageName"))
                    resultLauncher.launch(intent)// 启动授权Activity
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        111
                    )
                }
            } else if (requestCode == 1222) {
                // API 30+ 触发App文件授权
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestAppDataAccess()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        222
                    )
                }
            }
            // Dismissed after whichever request was launched, so the dialog never stays behind the
            // system screen.
            dialog.dismiss()

        }
        dialog.show()

    }

    // 触发App文件授权
    fun requestAppDataAccess() {
        // Below API 26 nothing is launched; the only caller shown already requires API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 打开系统文件选择器，定位到Android/data目录
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.putExtra(
                DocumentsContract.EXTRA_INITIAL_URI,
                Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata")
            )
            appDataLauncher.launch(intent)// 启动授权Activity
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回值为true时，按键不会向下传递
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sends the whole task to the background instead of finishing, and returning true
            // keeps the default back handling from running.
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Re-checks the permission with checkSelfPermission rather than reading grantResults; code
        // 111 mirrors the resultLauncher routing.
        if (requestCode == 111) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Here the empty-tag check comes before logging, so a grant with no destination
                // logs nothing on this path.
                if(speed==""){
                    return
                }
                SpeedMetrics.logEvent("SSB_MANAGE_PERMI")
                if (speed=="Clean"){
                    startActivity(Intent(this, SpCleanScanActivity::class.java))
                }else{
                    startActivity(Intent(this, SpAScanningActivity::class.java).
                    putExtra("speed",speed))
                }
            }

        }
        // Code 222 mirrors the appDataLauncher routing: any non-empty tag opens
        // SpAppCleanScanAnimActivity.
        if (requestCode == 222) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if(speed==""){
                    return
                }
                startActivity(Intent(this, SpAppCleanScanAnimActivity::class.java).
                putExtra("speed",speed))
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the flag cleared before each trip to system settings.
        AppConfig.instance.setAppVisible(true)
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            SpeedMetrics.logEvent("SSB_NOTICE_PERMI")
        }
        // Runs on every resume, so the Finish ad load and the SpLongService start repeat each time
        // the screen returns; API 26+ uses startForegroundService.
        GoogleAdManager.loadAd(ADMark.Finish)
        val intent = Intent(this, SpLongService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent)
        }
    }

    override fun onDestroy() {
        // Unregistered before super so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
