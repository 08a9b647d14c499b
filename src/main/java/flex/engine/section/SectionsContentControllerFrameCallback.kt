package flex.engine.section

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import androidx.room.endSilently
import coil.intercept.RealInterceptorChain
import coil.network.CacheResponse
import com.yandex.android.stats.abro.EssentialMordaViewsWatcher
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.perf.`InteractionTracker$Interaction`
import com.yandex.browser.base.criticalsections.CriticalSectionsManager
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.inside.view.InsideTeaserController
import com.yandex.browser.lib.net.RequestBuilderImpl
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeBottomControlViewController
import com.yandex.browser.subresource.AdHideWithAntishockCounterReportHelper
import com.yandex.browser.tabs.controls.BrowserControl
import com.yandex.browser.tabs.controls.`BrowserControl$ControlPart$1`
import com.yandex.browser.ytp.YtpActivationListenerCallback
import com.yandex.div.video.ExoDivPlayerLambda0
import com.yandex.pulse.metrics.MetricsServiceLambda1
import com.yandex.pulse.mvi.PerformanceTimestamp
import com.yandex.pulse.mvi.longtasks.`ChoreographerLongTaskMonitor$LazyChoreographer`
import com.yandex.pulse.mvi.longtasks.LongTask
import com.yandex.pulse.mvi.tracker.ResponsivenessTracker
import com.yandex.smartcamera.promo.impl.OnStartCoroutine
import flex.utils.kotlin.coroutinesDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.BigWidgetHelperLambda1
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import com.yandex.pulse.mvi.tracker.`ResponsivenessTracker$PointerInfo`

class SectionsContentControllerFrameCallback(private val delegate: SectionsContentController) : Choreographer.FrameCallback {

    /**
     * Launched in the controller's scope on the main dispatcher, so it is cancelled together with
     * that scope.
     */
    override fun doFrame(frameTimeNanos: Long) {
        delegate.coroutineScope.launch(
            coroutinesDispatchers.main,
            block = OnStartCoroutine(delegate, 26) as suspend CoroutineScope.() -> Unit
        )
    }
}

class DelayedTaskFrameCallback(private val context: Context) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // An async handler's messages are not held back by synchronization barriers on the main
        // looper.
        val handler = Handler.createAsync(Looper.getMainLooper())
        // max(1000, 1) is always 1000, so delay is 0 to 999 ms and the task runs 5000 to 5999 ms
        // after the frame.
        val delay = Random().nextInt(Math.max(1000, 1))
        handler.postDelayed(BigWidgetHelperLambda1(context, 2), (delay + 5000).toLong())
    }
}

class DrawFinishFrameCallback(private val watcher: EssentialMordaViewsWatcher) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // The flag is cleared before the callbacks run, so they already see that the last draw has
        // finished.
        watcher.waitingLastDrawFinish = false
        watcher.runAll(watcher.drawFinishCallbacks)
    }
}

class TeaserSwitchFrameCallback(private val controller: InsideTeaserController) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        controller.mSwitchToNextRunnable.run()
    }
}

class RegistryFinishFrameCallback(private val callback: `InteractionTracker$Interaction`) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        callback.finish()
    }
}

class FakeBottomControlClearFrameCallback(private val controller: FakeBottomControlViewController) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        val resourceAdapter = controller.resourceAdapter
        if (resourceAdapter != null) {
            // CLEAR mode sets every pixel of the captured bitmap to transparent, in place. The
            // invalidate below runs whether or not a bitmap was present.
            val bitmap = resourceAdapter.mCaptureMechanism.b as Bitmap?
            if (bitmap != null) {
                Canvas(bitmap).drawColor(0, PorterDuff.Mode.CLEAR)
            }
        }
        controller.resourceAdapter?.invalidate()
    }
}

class AdHideShownStateFrameCallback(private val helper: AdHideWithAntishockCounterReportHelper) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // Shown state is captured only when neither the tab list nor the sentry is visible and the
        // active tab is not hidden. Otherwise all shown fields are reset.
        if (!helper.mTabListShown && !helper.mSentryShown) {
            val activeTab = helper.mActiveTab
            if (activeTab != null && !activeTab.mIsHidden) {
                helper.mShownCount = helper.mBlockedAdCountHolder.getCount()
                helper.mShownTabController = helper.mActiveTabHolder.value
                helper.mShownUrl = helper.mPendingUrl
                helper.mShownTabCounterType = helper.mPendingTabCounterType
                return
            }
        }
        helper.mShownCount = 0
        helper.mShownTabController = null
        helper.mShownUrl = null
        helper.mShownTabCounterType = null
    }
}

class ControlPartRenderFrameCallback(private val controlPart: `BrowserControl$ControlPart$1`) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        val builder = controlPart.`this$1` as RequestBuilderImpl
        builder.invalidateNativeResource()
        (builder.mBody as BrowserControl).requestRender(null)
    }
}

class YtpActivationCleanupFrameCallback(private val listener: YtpActivationListenerCallback) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        val chain = listener.`this$0` as RealInterceptorChain
        chain.isPlaceholderCached = false
        (chain.initialRequest as CriticalSectionsManager).endSilently(chain.index)
        (chain.request as Activator).removeActivationListener(chain.size as YtpActivationListenerCallback)
        (chain.interceptors as ActivityHandler).getHandler()
            .removeCallbacks(chain.eventListener as ExoDivPlayerLambda0)
    }
}

class LongTaskFrameCallback(private val response: CacheResponse) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // The callback only re-posts itself while isTls is set, so clearing it ends the per-frame
        // loop.
        if (response.isTls) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val frameStartMillis = response.receivedResponseAtMillis
            // Measured from the previous frame's stamp. Example: stamp 1000 ms, now 1080 ms,
            // threshold 50 ms gives an 80 ms long task.
            val duration = uptimeMillis - frameStartMillis
            // Frames lasting at least the threshold are reported as long tasks
            if (duration >= response.sentRequestAtMillis) {
                val task = LongTask(frameStartMillis, duration)
                // With no listener, tasks are buffered in the list. Otherwise each one is
                // delivered immediately.
                val listener = response.`contentType$delegate` as MetricsServiceLambda1?
                if (listener == null) {
                    (response.`cacheControl$delegate` as ArrayList<Any?>).add(task)
                } else {
                    listener.onLongTasks(Collections.singletonList(task))
                }
            }
            // This frame becomes the start for the next measurement before re-posting, so each
            // frame is timed against the previous one.
            response.receivedResponseAtMillis = uptimeMillis
            `ChoreographerLongTaskMonitor$LazyChoreographer`.sInstance
                .postFrameCallback(response.responseHeaders as Choreographer.FrameCallback)
        }
    }
}

class ResponsivenessFrameCallback(private val tracker: ResponsivenessTracker) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        val pointerEntries = tracker.mPointerEntries
        // Cleared even when not tracking, so a later event can schedule a new callback.
        tracker.mIsFrameCallbackPending = false
        if (tracker.mIsTracking) {
            val timestamp = PerformanceTimestamp.create()
            val size = pointerEntries.size()
            for (i in 0 until size) {
                val info = pointerEntries.valueAt(i) as `ResponsivenessTracker$PointerInfo`
                val eventTimestamp = info.eventTimestamp
                // Only entries whose event is still waiting for a frame are measured. Clearing
                // eventTimestamp keeps the same event from being counted twice.
                if (eventTimestamp != null) {
                    val latency = timestamp.uptimeMillis - eventTimestamp.uptimeMillis
                    val maxLatency = info.maxLatency
                    // Keeps the largest input-to-frame delay, with null treated as 0. Example:
                    // event 100 ms, frame 140 ms, previous max 25 gives 40.
                    info.maxLatency = Math.max(latency, maxLatency ?: 0L)
                    info.eventTimestamp = null
                }
            }
        }
    }
}
