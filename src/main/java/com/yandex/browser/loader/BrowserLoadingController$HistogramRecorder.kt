package com.yandex.browser.loader

import android.app.Application
import com.yandex.browser.utils.AppLaunchInfo
import org.chromium.base.ApplicationStatus
import ru.yandex.mt.collections.recordCustomTimesHistogramMilliseconds

/**
 * The browser loading controller's histogram recorder: it records each startup time at once and
 * queues a Sync/Async copy that runs only in the foreground. Moved, bodies unchanged, out of
 * com.yandex.alice.storage.DialogCache (kind 24, the Application constructor); the queued record
 * is BrowserLoadingController$PostponedRecord, as the lambda the body named is in no file.
 */
class `BrowserLoadingController$HistogramRecorder`(application: Application) {
    @JvmField
    var dialogItems: Any? = ArrayList<Any>()
    @JvmField
    var pages: Any? = AppLaunchInfo(application)

    /**
     * Queued callbacks run only while an activity is showing or a root task exists. Otherwise they
     * are discarded.
     */
    fun recordAllPostponedRecordsIfForeground() {
        val callbacks = dialogItems as ArrayList<Runnable>
        if (ApplicationStatus.sActivity != null
                || (pages as AppLaunchInfo).rootTask != null) {
            // The size is read once, so callbacks queued while the loop runs are not run in this
            // pass.
            val size = callbacks.size
            for (index in 0 until size) {
                callbacks[index].run()
            }
        } else {
            callbacks.clear()
        }
    }

    fun recordTimeHistogram(
        duration: Long,
        name: String,
        isSync: Boolean
    ) {
        recordCustomTimesHistogramMilliseconds(200, duration, name, 1L, 30000L)
        // For example, "Load" with isSync true is queued as "Load.Sync".
        val fullName = name + if (isSync) ".Sync" else ".Async"
        (dialogItems as ArrayList<Any>).add(
            `BrowserLoadingController$PostponedRecord`(fullName, duration))
    }
}
