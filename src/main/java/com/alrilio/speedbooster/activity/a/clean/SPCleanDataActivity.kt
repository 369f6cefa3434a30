/*
 * Shows the junk files that JunkCleaner found, sorted into four collapsible groups, lets the user
 * check or uncheck single entries or whole groups, and starts deletion through an animation
 * screen. setupData copies JunkCleaner's four lists into local lists, gives each list its own
 * SpCleanListAdapter, and seeds selectedSize from JunkCleaner's size totals. Each later check
 * change adjusts selectedSize and that group's select-all icon, then refreshes the size text and
 * the clean button's background. Each select-all icon's tag, "1" or "0", records its state and
 * drives its toggle. A Scan banner is taken out of AdCache to be shown, and an EventBus
 * subscription, registered in initView and dropped in onDestroy, shows a newly cached one.
 */
package com.alrilio.speedbooster.activity.a.clean

import android.annotation.SuppressLint
import android.content.Intent
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.alrilio.speedbooster.R
import com.alrilio.speedbooster.activity.MainActivity
import com.alrilio.speedbooster.activity.a.SpAAnimingActivity
import com.alrilio.speedbooster.base.BaseSpeedActivity
import com.alrilio.speedbooster.bean.SpCleanFileBean
import com.alrilio.speedbooster.bean.SpEventBean
import com.alrilio.speedbooster.databinding.ActivitySpcleanDataBinding
import com.alrilio.speedbooster.google.ADMark

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ActivityStack
import unnamed.AdCache
import unnamed.AdConfig
import unnamed.GoogleAdManager
import unnamed.AnalyticsUtils
import unnamed.JunkCleaner
import unnamed.SpPrefs
import unnamed.SpeedMetrics
import unnamed.StringIntCallback

class SPCleanDataActivity : BaseSpeedActivity<ActivitySpcleanDataBinding>() {

    /**
     * The adapters are lazy, so they are built on first access in setupData, after the list fields
     * below are initialized; an eager initializer here would run before those fields and see null.
     */
    private val adAdapter by lazy { SpCleanListAdapter(this, adItems) }
    private val residualAdapter by lazy { SpCleanListAdapter(this, residualItems) }
    private val otherAdapter by lazy { SpCleanListAdapter(this, otherItems) }
    private val cacheAdapter by lazy { SpCleanListAdapter(this, cacheItems) }

    /**
     * Each list mirrors one JunkCleaner group and is mutated in place, so the matching adapter and
     * the click handlers index the same object.
     */
    private val adItems: MutableList<SpCleanFileBean> = mutableListOf()
    private val residualItems: MutableList<SpCleanFileBean> = mutableListOf()
    private val otherItems: MutableList<SpCleanFileBean> = mutableListOf()
    private val cacheItems: MutableList<SpCleanFileBean> = mutableListOf()

    /**
     * Running byte total of checked entries, shown formatted in textCleanSize. Every path that
     * flips a fileIsCheck flag must adjust it by that entry's fileSize.
     */
    private var selectedSize: Long = 0



    /**
     * Reports a paid banner impression to SpeedMetrics and to AnalyticsUtils, tagged with the Scan
     * placement name and the response id; the !! makes it throw if the AdView has no response
     * info.
     */
    private fun logPaidEvent(adView: AdView, adValue: AdValue) {
        SpeedMetrics.reportAdImpression(adValue, adView.responseInfo!!.responseId.toString())
        ADMark.Scan.name.let {
            AnalyticsUtils.reportAdImpression(
                it, adValue, "banner", adView.responseInfo!!.responseId.toString()
            )
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Does nothing while no entry is checked. The button stays clickable either way, and only its
     * background signals this state. All four lists are passed whole, checked and unchecked
     * entries alike, and then the result screen is opened.
     */
    private fun onCleanClick(view: View) {
        if (hasCheckedFile()) {
            JunkCleaner.startDelete(adItems,residualItems,otherItems,cacheItems)
            startClean()
        }
    }

    /**
     * Expands or collapses the ad group, using the current visibility as the state and swapping
     * the arrow drawable to match. The three functions below do the same for their own group.
     */
    private fun toggleAdList(view: View) {
        if (binding.recyclerAD.visibility == View.GONE) {
            binding.recyclerAD.visibility = View.VISIBLE
            binding.imageADOpen.setImageResource(R.drawable.sp_open)
        } else {
            binding.recyclerAD.visibility = View.GONE
            binding.imageADOpen.setImageResource(R.drawable.sp_open1)
        }
    }

    private fun toggleResidualList(view: View) {
        if (binding.recyclerResidual.visibility == View.GONE) {
            binding.recyclerResidual.visibility = View.VISIBLE
            binding.imageResOpen.setImageResource(R.drawable.sp_open)
        } else {
            binding.recyclerResidual.visibility = View.GONE
            binding.imageResOpen.setImageResource(R.drawable.sp_open1)
        }
    }

    private fun toggleOtherList(view: View) {
        if (binding.recyclerOther.visibility == View.GONE) {
            binding.recyclerOther.visibility = View.VISIBLE
            binding.imageOtherOpen.setImageResource(R.drawable.sp_open)
        } else {
            binding.recyclerOther.visibility = View.GONE
            binding.imageOtherOpen.setImageResource(R.drawable.sp_open1)
        }
    }

    private fun toggleCacheList(view: View) {
        if (binding.recyclerCache.visibility == View.GONE) {
            binding.recyclerCache.visibility = View.VISIBLE
            binding.imageCacheOpen.setImageResource(R.drawable.sp_open)
        } else {
            binding.recyclerCache.visibility = View.GONE
            binding.imageCacheOpen.setImageResource(R.drawable.sp_open1)
        }
    }

    /**
     * Tag "1" means the group is fully checked, so a click clears every entry; any other tag,
     * including an unset one, checks every entry. The three functions below follow the same rule
     * for their own group.
     */
    private fun toggleAllAd(view: View) {
        if (binding.imageAD.tag == "1") {
            binding.imageAD.tag = "0"
            setAllChecked(adAdapter, adItems, false, binding.imageAD)
        } else {
            binding.imageAD.tag = "1"
            setAllChecked(adAdapter, adItems, true, binding.imageAD)
        }
    }

    private fun toggleAllResidual(view: View) {
        if (binding.imageResidual.tag == "1") {
            binding.imageResidual.tag = "0"
            setAllChecked(residualAdapter, residualItems, false, binding.imageResidual)
        } else {
            binding.imageResidual.tag = "1"
            setAllChecked(residualAdapter, residualItems, true, binding.imageResidual)
        }
    }

    private fun toggleAllOther(view: View) {
        if (binding.imageOther.tag == "1") {
            binding.imageOther.tag = "0"
            setAllChecked(otherAdapter, otherItems, false, binding.imageOther)
        } else {
            binding.imageOther.tag = "1"
            setAllChecked(otherAdapter, otherItems, true, binding.imageOther)
        }
    }

    private fun toggleAllCache(view: View) {
        if (binding.imageCacheFile.tag == "1") {
            binding.imageCacheFile.tag = "0"
            setAllChecked(cacheAdapter, cacheItems, false, binding.imageCacheFile)
        } else {
            binding.imageCacheFile.tag = "1"
            setAllChecked(cacheAdapter, cacheItems, true, binding.imageCacheFile)
        }
    }


    /**
     * Checks the groups in a fixed order and returns on the first checked entry, so it is false
     * only when all four lists have no checked entry, including when they are all empty.
     */
    private fun hasCheckedFile(): Boolean {
        for (index in adItems.indices) {
            if (adItems[index].fileIsCheck) {
                return true
            }
        }
        for (index in residualItems.indices) {
            if (residualItems[index].fileIsCheck) {
                return true
            }
        }
        for (index in otherItems.indices) {
            if (otherItems[index].fileIsCheck) {
                return true
            }
        }
        for (index in cacheItems.indices) {
            if (cacheItems[index].fileIsCheck) {
                return true
            }
        }
        return false
    }

    /**
     * Only ever switches the icon to checked and sets tag "1"; callers that uncheck an entry set
     * the unchecked icon and tag "0" themselves. An empty list counts as all checked.
     */
    private fun updateSelectAllIcon(items: List<SpCleanFileBean>, selectAll: ImageView) {
        var allChecked = true
        for (item in items) {
            if (!item.fileIsCheck) {
                allChecked = false
                break
            }
        }
        if (allChecked) {
            selectAll.setImageResource(R.drawable.sp_check)
            selectAll.tag = "1"
        }
    }

    private fun updateCheckState(items: List<SpCleanFileBean>,selectAll : ImageView) {
        updateSelectAllIcon(items ,selectAll)
    }

    /**
     * Called after every selection change: formats selectedSize, for example 1536000 bytes as a
     * short text such as "1.54 MB" depending on locale, and picks one of two button backgrounds by
     * whether any entry is checked.
     */
    private fun updateCleanButton(){
        binding.textCleanSize.text = Formatter.formatFileSize(this,selectedSize)
        if (hasCheckedFile()) {
            binding.buttonClean.background = resources.getDrawable(R.drawable.sh_12_a2f)
        } else {
            binding.buttonClean.background = resources.getDrawable(R.drawable.sh_12_c1d)
        }
    }

    private fun refreshCleanState() {
        updateCleanButton()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupData() {
        // init adapters/layout manager
        binding.recyclerAD.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerAD.adapter = adAdapter

        binding.recyclerResidual.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerResidual.adapter = residualAdapter

        binding.recyclerOther.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerOther.adapter = otherAdapter

        binding.recyclerCache.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerCache.adapter = cacheAdapter

        // The lists are appended to, not replaced, so a second run of setupData would list every
        // entry twice.
        adItems.addAll(JunkCleaner.adFiles)
        residualItems.addAll(JunkCleaner.oldFiles)
        otherItems.addAll(JunkCleaner.junkFiles)
        cacheItems.addAll(JunkCleaner.cacheFiles)

        // Counts non-empty groups while hiding the empty ones; for example, only cache and ad
        // entries gives 2, and the no-junk text shows only when all four are empty.
        var sizeCount = 0
        if (cacheItems.isEmpty()) {
            binding.linearCache.visibility = View.GONE
        } else {
            sizeCount++
            binding.linearCache.visibility = View.VISIBLE
        }

        if (otherItems.isEmpty()) {
            binding.linearOther.visibility = View.GONE
        } else {
            sizeCount++
            binding.linearOther.visibility = View.VISIBLE
        }

        if (residualItems.isEmpty()) {
            binding.linearRes.visibility = View.GONE
        } else {
            sizeCount++
            binding.linearRes.visibility = View.VISIBLE
        }

        if (adItems.isEmpty()) {
            binding.linearAD.visibility = View.GONE
        } else {
            sizeCount++
            binding.linearAD.visibility = View.VISIBLE
        }

        if (sizeCount == 0) binding.textNoJunk.visibility = View.VISIBLE
        else binding.textNoJunk.visibility = View.GONE

        // The starting total comes from JunkCleaner's precomputed sizes rather than from summing
        // fileSize over the lists, to match entries that start checked.
        selectedSize = JunkCleaner.cacheSize + JunkCleaner.adSize + JunkCleaner.junkSize + JunkCleaner.oldFileSize

        updateCleanButton()
        // Every entry starts checked, so each select-all starts as "all checked".
        updateCheckState(adItems, binding.imageAD)
        updateCheckState(residualItems, binding.imageResidual)
        updateCheckState(otherItems, binding.imageOther)
        updateCheckState(cacheItems, binding.imageCacheFile)

        // Group headers show JunkCleaner's full group sizes; these labels are set once here and do
        // not change as entries are toggled.
        binding.textADSize.text = Formatter.formatFileSize(this, JunkCleaner.adSize)
        binding.textResSize.text = Formatter.formatFileSize(this, JunkCleaner.oldFileSize)
        binding.textOtherSize.text = Formatter.formatFileSize(this, JunkCleaner.junkSize)
        binding.textCacheSize.text = Formatter.formatFileSize(this, JunkCleaner.cacheSize)
        binding.textPhoneSD.text = SpeedMetrics.getStorageUsageText(this)
        adAdapter.notifyDataSetChanged()
        residualAdapter.notifyDataSetChanged()
        otherAdapter.notifyDataSetChanged()
        cacheAdapter.notifyDataSetChanged()
        // Item clicks with a result of "1" are ignored. Any other result flips that entry:
        // checking adds its fileSize and may mark the group fully checked; unchecking subtracts it
        // and always clears the group's select-all icon. For example, with 6 MB selected,
        // unchecking a 2 MB entry leaves 4 MB. The three listeners below repeat this for their own
        // group.
        adAdapter.itemClickListener = object : StringIntCallback {
            override fun onResult(result: String, position: Int) {
                if (result != "1") {
                    if (!(adItems[position].fileIsCheck)) {
                        adItems[position].fileIsCheck = true
                        selectedSize += adItems[position].fileSize
                        updateCheckState(adItems,binding.imageAD)
                    } else {
                        adItems[position].fileIsCheck = false
                        selectedSize -= adItems[position].fileSize
                        binding.imageAD.setImageResource(R.drawable.sp_uncheck)
                        binding.imageAD.tag = "0"
                    }
                    refreshCleanState()
                    // Only the clicked row is rebound, which is enough because the select-all icon
                    // was updated directly.
                    adAdapter.notifyItemChanged(position)

                }
            }
        }

        residualAdapter.itemClickListener = object : StringIntCallback {

            override fun onResult(result: String, position: Int) {
                if (result != "1") {
                    if (!(residualItems[position].fileIsCheck)) {
                        residualItems[position].fileIsCheck = true
                        selectedSize += residualItems[position].fileSize
                        updateCheckState(residualItems,binding.imageResidual)
                    } else {
                        residualItems[position].fileIsCheck = false
                        selectedSize -= residualItems[position].fileSize
                        binding.imageResidual.setImageResource(R.drawable.sp_uncheck)
                        binding.imageResidual.tag = "0"
                    }
                    refreshCleanState()
                    residualAdapter.notifyItemChanged(position)
                }
            }
        }
        otherAdapter.itemClickListener = object : StringIntCallback {

            override fun onResult(result: String, position: Int) {
                if (result != "1") {
                    if (!(otherItems[position].fileIsCheck)) {
                        otherItems[position].fileIsCheck = true
                        selectedSize += otherItems[position].fileSize
                        updateCheckState(otherItems,binding.imageOther)
                    } else {
                        otherItems[position].fileIsCheck = false
                        selectedSize -= otherItems[position].fileSize
                        binding.imageOther.setImageResource(R.drawable.sp_uncheck)
                        binding.imageOther.tag = "0"
                    }
                    refreshCleanState()
                    otherAdapter.notifyItemChanged(position)
                }
            }

        }
        cacheAdapter.itemClickListener = object : StringIntCallback {

            override fun onResult(result: String, position: Int) {
                if (result != "1") {
                    if (!(cacheItems[position].fileIsCheck)) {
                        cacheItems[position].fileIsCheck = true
                        selectedSize += cacheItems[position].fileSize
                        updateCheckState(cacheItems ,binding.imageCacheFile)
                    } else {
                        cacheItems[position].fileIsCheck = false
                        selectedSize -= cacheItems[position].fileSize
                        binding.imageCacheFile.setImageResource(R.drawable.sp_uncheck)
                        binding.imageCacheFile.tag = "0"
                    }
                    refreshCleanState()
                    cacheAdapter.notifyItemChanged(position)
                }

            }

        }
    }

    /**
     * Adds or subtracts sizes only for entries whose flag actually changes, so nothing is counted
     * twice. For example, with 4 MB selected and one unchecked 2 MB entry, checking the whole
     * group gives 6 MB, and clearing it then removes the full group size. The tag is left to the
     * caller.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setAllChecked(
        adapter: SpCleanListAdapter,
        items: List<SpCleanFileBean>,
        isChecked: Boolean,
        selectIcon: ImageView
    ) {
        for (item in items) {
            if (isChecked) {
                if (!item.fileIsCheck) {
                    selectedSize += item.fileSize
                }
            } else {
                if (item.fileIsCheck) {
                    selectedSize -= item.fileSize
                }
            }
            item.fileIsCheck = isChecked
        }
        // Every row's check state may have changed, so the whole list is rebound instead of single
        // items.
        adapter.notifyDataSetChanged()
        if (isChecked) {
            selectIcon.setImageResource(R.drawable.sp_check)
        } else {
            selectIcon.setImageResource(R.drawable.sp_uncheck)
        }
        updateCleanButton()
    }


    /**
     * Does nothing when AdCache has no Scan entry. Otherwise it moves the cached AdView into
     * frameAD, records a show, and wires the paid and click listeners.
     */
    private fun loadAd() {
        val ad = AdCache.instance.getAll()[ADMark.Scan]

        if (ad != null) {
            // Assumes the cached Scan entry wraps an AdView; any other type throws
            // ClassCastException here.
            val adView = ad.any as AdView

            // Clearing the frame first keeps only one banner in it when loadAd runs again for a
            // newly cached ad.
            binding.frameAD.removeAllViews()
            binding.frameAD.addView(adView)
            binding.frameAD.visibility = View.VISIBLE
            GoogleAdManager.recordShow(ADMark.Scan)

            adView.setOnPaidEventListener { adValue -> logPaidEvent(adView, adValue) }

            adView.adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    GoogleAdManager.recordClick(ADMark.Scan)
                    // The banner is hidden after a click and stays hidden until a later loadAd
                    // attaches a new one.
                    binding.frameAD.visibility = View.GONE
                }
            }

            // The entry is cleared once taken, so the same AdView is not attached a second time;
            // later calls find nothing until a new Scan ad is cached.
            AdCache.instance.getAll()[ADMark.Scan] = null

        }

    }

    private fun bindClickListeners() {
        binding.imageBack.setOnClickListener { view -> onBackClick(view) }
        binding.buttonClean.setOnClickListener { view -> onCleanClick(view) }
        // Clicks on a group's header row expand or collapse its list, while clicks on its
        // select-all icon below check or clear the whole group.
        binding.linearAD.setOnClickListener { view -> toggleAdList(view) }
        binding.linearRes.setOnClickListener { view -> toggleResidualList(view) }
        binding.linearOther.setOnClickListener { view -> toggleOtherList(view) }
        binding.linearCache.setOnClickListener { view -> toggleCacheList(view) }

        binding.imageAD.setOnClickListener { view -> toggleAllAd(view) }
        binding.imageResidual.setOnClickListener { view -> toggleAllResidual(view) }
        binding.imageOther.setOnClickListener { view -> toggleAllOther(view) }
        binding.imageCacheFile.setOnClickListener { view -> toggleAllCache(view) }
    }

    /**
     * Stores the size as the formatted text currently shown, not as a byte count, then opens
     * SpAAnimingActivity with the "speed" extra set to "Clean". This screen is not finished here.
     */
    private fun startClean() {
        SpPrefs.saveCleanSize(
            binding.textCleanSize.text.toString()
        )

        startActivity(
            Intent(
                this,
                SpAAnimingActivity::class.java
            ).putExtra("speed", "Clean")
        )
    }


    override fun initView() {
        // Registration comes first and is paired with the unregister in onDestroy.
        // GoogleAdManager.loadAd requests an ad, while loadAd only shows one already in AdCache. A later
        // event reloads it when a new one is ready.
        EventBus.getDefault().register(this)
        // setupData must run before bindClickListeners, because the select-all and item handlers
        // rely on filled lists and the tags set during setup.
        setupData()
        GoogleAdManager.loadAd(ADMark.Scan)
        loadAd()
        bindClickListeners()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(spEventBean: SpEventBean) {
        // Codes other than 99952 are ignored by this screen.
        when (spEventBean.code) {
            99952 -> {
                // Only events for the Scan placement cause a reload, and only while
                // the app is in the foreground. The handler runs on the main thread because
                // loadAd touches views.
                if (spEventBean.any == ADMark.Scan && AdConfig.startedScreens > 0) {
                    loadAd()
                }
            }
        }
    }


    override fun onBackPressed() {
        // MainActivity is started when it is not in the stack; super then closes this screen,
        // which returns to it.
        if (!ActivityStack.getInstance().hasActivity(MainActivity::class.java)) {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                )
            )

        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
