/*
 * Keeps strong references to the live activities, in the order they were added, in one shared
 * instance. The class lookups match the exact runtime class, so a subclass of the class asked for
 * does not match.
 */
package unnamed

import android.app.Activity

/**
 * The app's live screens, added and removed by SpeedApp's lifecycle callbacks.
 */
class ActivityStack private constructor() {

    private val activities = mutableListOf<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun hasActivity(cls: Class<*>): Boolean {
        return activities.any { it.javaClass == cls }
    }

    fun finishActivity(cls: Class<*>) {
        // filter builds a new list first, so screens leaving the list while they finish do not
        // disturb the loop.
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    fun finishAll() {
        // A copy, because finishing may remove screens from the list.
        activities.toList().forEach { it.finish() }
    }

    companion object {
        private val stack = ActivityStack()

        fun getInstance(): ActivityStack {
            return stack
        }
    }
}
