/*
 * Forwards ad click, dismiss, show-failure and impression events, tagged with their ad slot, to
 * adListener, which must be assigned before any notify call.
 */
package unnamed

import com.alrilio.speedbooster.google.ADMark

open class AdListenerHolder {
    lateinit var adListener: AdListener

    fun notifyClicked(mark: ADMark) {
        adListener.onAdClicked(mark)
    }

    fun notifyDismissed(mark: ADMark) {
        adListener.onAdDismissed(mark)
    }

    fun notifyFailedToShow(mark: ADMark) {
        adListener.onAdFailed(mark)
    }

    fun notifyImpression(mark: ADMark) {
        adListener.onAdShown(mark)
    }
}
