/*
 * Holds one process-wide counter that screen starts raise and screen stops lower.
 */
package unnamed

/**
 * The number of the app's screens now started, kept by SpeedApp's lifecycle callbacks. Above 0
 * the app is in the foreground: ads may show; at 0 notifications and pop-ups may.
 */
object AdConfig {
    var startedScreens = 0
}
