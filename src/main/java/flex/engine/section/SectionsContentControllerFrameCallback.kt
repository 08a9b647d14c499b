/*
 * Defers small pieces of work to the next display frame through Choreographer frame callbacks,
 * each holding the one object passed to its constructor and acting on it in doFrame. None of them
 * reads frameTimeNanos. The work either runs synchronously inside the frame, such as running a
 * runnable, finishing an interaction, clearing a bitmap or updating tracker and helper fields, or
 * is launched as a coroutine that runs later.
 */
package flex.engine.section

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.view.Choreographer
import com.yandex.browser.base.perf.`InteractionTracker$Interaction`
import com.yandex.browser.inside.view.InsideTeaserController
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeBottomControlViewController
import com.yandex.browser.subresource.AdHideWithAntishockCounterReportHelper
import com.yandex.pulse.mvi.PerformanceTimestamp
import com.yandex.pulse.mvi.tracker.ResponsivenessTracker
import com.yandex.smartcamera.promo.impl.OnStartCoroutine
import flex.utils.kotlin.coroutinesDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.yandex.pulse.mvi.tracker.`ResponsivenessTracker$PointerInfo`

class SectionsContentControllerFrameCallback(private val delegate: SectionsContentController) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // The block is only scheduled here on the delegate's scope and main dispatcher, so it runs
        // after this frame callback returns rather than inside it.
        delegate.coroutineScope.launch(
            coroutinesDispatchers.main,
            block = OnStartCoroutine(delegate, 26) as suspend CoroutineScope.() -> Unit
        )
    }
}

// DelayedTaskFrameCallback cut: no file creates it, and its task (BigWidgetHelperLambda1) is in no
// file.

// DrawFinishFrameCallback moved to DrawFinishFrameCallback.kt (same package).

class TeaserSwitchFrameCallback(private val controller: InsideTeaserController) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // Runs synchronously inside the frame callback.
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
            // The captured bitmap is read as nullable; when it is absent the clearing step is
            // skipped.
            val bitmap = resourceAdapter.mCaptureMechanism.b as Bitmap?
            if (bitmap != null) {
                // Colour 0 with CLEAR mode makes every pixel transparent whatever the bitmap held
                // before.
                Canvas(bitmap).drawColor(0, PorterDuff.Mode.CLEAR)
            }
        }
        // Invalidation happens whenever the adapter is present, even when there was no bitmap to
        // clear.
        controller.resourceAdapter?.invalidate()
    }
}

class AdHideShownStateFrameCallback(private val helper: AdHideWithAntishockCounterReportHelper) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // Shown state is recorded only when neither the tab list nor the sentry is shown and an
        // active tab exists and is not hidden; every other case falls through to the reset below.
        if (!helper.mTabListShown && !helper.mSentryShown) {
            val activeTab = helper.mActiveTab
            if (activeTab != null && !activeTab.mIsHidden) {
                // The pending URL and counter type become the shown values, and the return keeps
                // the reset below from undoing them.
                helper.mShownCount = helper.mBlockedAdCountHolder.getCount()
                helper.mShownTabController = helper.mActiveTabHolder.value
                helper.mShownUrl = helper.mPendingUrl
                helper.mShownTabCounterType = helper.mPendingTabCounterType
                return
            }
        }
        // All four shown fields are cleared together so they never describe a mix of old and new
        // state.
        helper.mShownCount = 0
        helper.mShownTabController = null
        helper.mShownUrl = null
        helper.mShownTabCounterType = null
    }
}

// ControlPartRenderFrameCallback cut: no file creates it, and the control part's this$1 and
// invalidateNativeResource it calls are in no file.

// YtpActivationCleanupFrameCallback cut: no file creates it, and its YtpActivationListenerCallback
// and ExoDivPlayerLambda0 are in no file.

// LongTaskFrameCallback cut: no file creates it; it reads coil's internal CacheResponse and its
// listener (MetricsServiceLambda1) is in no file.

class ResponsivenessFrameCallback(private val tracker: ResponsivenessTracker) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        val pointerEntries = tracker.mPointerEntries
        // The pending flag is cleared before the tracking check, so it is reset even when tracking
        // is off.
        tracker.mIsFrameCallbackPending = false
        if (tracker.mIsTracking) {
            val timestamp = PerformanceTimestamp.create()
            val size = pointerEntries.size()
            for (i in 0 until size) {
                val info = pointerEntries.valueAt(i) as `ResponsivenessTracker$PointerInfo`
                val eventTimestamp = info.eventTimestamp
                if (eventTimestamp != null) {
                    // Latency is this frame's uptime minus the event's uptime, for example 1050 −
                    // 1000 = 50 ms; with a previous maximum of 80 the maximum stays 80, and a null
                    // maximum counts as 0.
                    val latency = timestamp.uptimeMillis - eventTimestamp.uptimeMillis
                    val maxLatency = info.maxLatency
                    info.maxLatency = Math.max(latency, maxLatency ?: 0L)
                    // Clearing the timestamp means each event is measured only against the first
                    // frame that runs after it.
                    info.eventTimestamp = null
                }
            }
        }
    }
}
