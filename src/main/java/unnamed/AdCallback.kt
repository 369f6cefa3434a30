/*
 * Declares two abstract checks: handleAd runs on the main thread, isReady on a worker thread.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import coil.size.Size

abstract class AdCallback {

    @MainThread
    abstract fun handleAd(request: Size): Boolean

    @WorkerThread
    abstract fun isReady(): Boolean
}
