/*
 * Exposes the ad state through one shared instance whose getters return the live maps, so callers
 * read and change the same data directly. configs, loading and saved start empty and are filled
 * per placement from outside. styles and the two limit maps are fixed when the instance is built.
 * An entry in saved can be null once its ad has been taken.
 */
package unnamed

import com.alrilio.speedbooster.google.ADMark
import com.alrilio.speedbooster.google.ADStyle
import com.alrilio.speedbooster.google.SpeedAdSave

/**
 * GoogleAdManager's in-memory ad registry, by placement: the unit ids from remote config, the
 * loading flags, the loaded ads not yet shown, and each placement's style and daily limits.
 */
class AdCache private constructor() {

    companion object {
        val instance = AdCache()
    }

    private val configs = mutableMapOf<ADMark, List<String>?>()
    private val loading = mutableMapOf<ADMark, Boolean>()
    private val saved = mutableMapOf<ADMark, SpeedAdSave?>()

    // The screens show Load and Finish as interstitials, Home, Tools and Result as native ads and
    // Scan as a banner. Wifi is shown nowhere, so it gets no style and is not loaded.
    private val styles = mapOf(
        ADMark.Load to ADStyle.CAd,
        ADMark.Finish to ADStyle.CAd,
        ADMark.Home to ADStyle.NAd,
        ADMark.Tools to ADStyle.NAd,
        ADMark.Result to ADStyle.NAd,
        ADMark.Scan to ADStyle.BAd,
    )

    // No per-placement numbers are given, so each placement may use the whole daily caps that
    // GoogleAdManager applies to all of them together.
    private val showLimits = ADMark.values().associateWith { 70 }
    /**
     * associateWith gives every ADMark the same value: 70 shows and 15 clicks.
     */
    private val clickLimits = ADMark.values().associateWith { 15 }

    fun getConfigs(): MutableMap<ADMark, List<String>?> = configs

    fun getLoading(): MutableMap<ADMark, Boolean> = loading

    /** Loaded ads waiting to be shown; a screen takes one and sets its entry back to null. */
    fun getAll(): MutableMap<ADMark, SpeedAdSave?> = saved

    fun getStyles(): Map<ADMark, ADStyle> = styles

    fun getShowLimits(): Map<ADMark, Int> = showLimits

    fun getClickLimits(): Map<ADMark, Int> = clickLimits
}
