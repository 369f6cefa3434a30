/*
 * Defines the four calls an ad makes to the screen showing it; each call carries the placement's
 * ADMark, so one implementation can tell placements apart.
 */
package unnamed

import com.alrilio.speedbooster.google.ADMark

/**
 * The screen's side of an ad's events, forwarded by AdListenerHolder.
 */
interface AdListener {
    fun onAdClicked(mark: ADMark)

    /** A full-screen ad was closed. */
    fun onAdDismissed(mark: ADMark)

    /** The ad made an impression. */
    fun onAdShown(mark: ADMark)

    /** A full-screen ad could not be shown. */
    fun onAdFailed(mark: ADMark)
}
