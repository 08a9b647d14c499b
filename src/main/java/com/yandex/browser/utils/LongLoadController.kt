/*
 * Watches page loading in the active tab. ProgressListener takes ProgressManager callbacks and
 * keeps the latest Measures along with an elapsedRealtime timestamp. An ActiveWebContents observer
 * records the current WebContents. Both the listener and the observer clear
 * mWasReportedForCurrentLoad when a new load or a new tab begins. Construction registers both and
 * posts mPostRunnable, which calls reportLongLoadAsyncIfNeeded, on the activity handler.
 */
package com.yandex.browser.utils

import android.app.Activity
import android.os.SystemClock
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.ILoadingProgressListener
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.report.GalleryReportManager
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.ProgressManager
import org.chromium.base.ObserverList
import org.chromium.content_public.browser.WebContents
import melvirix.render.Measures
import com.yandex.browser.tabs.`ActiveWebContents$Observer`


class LongLoadController(
    mActivity: BaseBrowserActivity,
    contents: ActiveWebContents,
    mActivityHandler: ActivityHandlerImpl,
    val mLongLoadReportManager: GalleryReportManager,
    progressManager: ProgressManager,
    val mNetworkChangeNotifier: BrowserNetworkChangeNotifier,
    val mPreferencesManager: PreferencesManager,
    val mRecordHistogramProxy: RecordHistogramProxyImpl
) : DeferredActivityStart {

    inner class ProgressListener : ILoadingProgressListener {
        var mProgress: Measures? = null
        /**
         * Holds Long.MAX_VALUE until the first progress callback stamps a real time.
         */
        var mTime = java.lang.Long.MAX_VALUE

        override fun onLoadingProgressStart(measures: Measures?) {
            // Only the start callback clears the shared flag, so updates within one load leave it
            // as it was.
            mWasReportedForCurrentLoad = false
            mProgress = measures
            mTime = SystemClock.elapsedRealtime()
        }

        override fun onLoadingProgressUpdate(measures: Measures?) {
            mProgress = measures
            mTime = SystemClock.elapsedRealtime()
        }

        override fun onLoadingProgressFinish(measures: Measures?) {
            // Finishing clears the stored progress but still stamps the time, so mTime then marks
            // when loading ended.
            mProgress = null
            mTime = SystemClock.elapsedRealtime()
        }
    }

    val mActivity: Activity = mActivity
    val mActivityHandler: ActivityHandler = mActivityHandler
    var mCurrentWebContents: WebContents? = contents.activeWebContents
    /**
     * The progress listener and the contents observer share this flag, and each sets it to false
     * on a new load or a tab switch.
     */
    var mWasReportedForCurrentLoad = false
    val mObservers = ObserverList<Any>()
    /**
     * Property initializers run before the init block, so this runnable already exists when init
     * posts it.
     */
    val mPostRunnable = Runnable(this::reportLongLoadAsyncIfNeeded)
    val mProgressListener: ProgressListener

    override fun onDeferredBrowserStart() {}

    init {
        // A named local keeps the binary name LongLoadController$1 free: the first commit names it as the merged contents observer.
        val activeWebContentsObserver = object : `ActiveWebContents$Observer` {
            override fun onAfterActiveWebContentsChanged(webContents: WebContents?) {
                mCurrentWebContents = webContents
                // A tab switch opens a fresh report window for the new contents, even mid-load.
                mWasReportedForCurrentLoad = false
            }
        }
        contents.addObserver(activeWebContentsObserver)
        // First check for a long load runs 10 seconds after creation.
        mActivityHandler.mHandler.postDelayed(mPostRunnable, 10000)
        // Assigned before addListener so ProgressManager gets the constructed listener rather than
        // an uninitialized property.
        mProgressListener = ProgressListener()
        progressManager.addListener(mProgressListener)
    }
}
