/*
 * Runs a list of onboarding popups one at a time, always trying the head of the list and moving on
 * only when the current popup cannot be shown. showFirstPopupWhenIdle takes the head and passes it
 * to showWhenIdle, which calls show either at once or once the idle handler's blocking critical
 * sections end. show checks the global show interval, the popup's own delay after the last app
 * update and the queue restrictions. A popup that fails is removed and the head is tried again.
 * Observers hear when the list runs empty or the interval skips the whole queue.
 */
package com.yandex.onboarding

import com.yandex.android.common.logger.Log
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.base.idlehandler.IdleTaskHandler
import com.yandex.browser.onboarding.DefaultPopupsShownState
import com.yandex.browser.onboarding.PopupReportManager
import com.yandex.browser.onboarding.SearchAppPopupsQueueRestrictions
import com.yandex.browser.onboarding.restrictions.QueueProcessingRestriction
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.utils.PackageUtils
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.onboarding.view.BasePopup
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import java.lang.ref.WeakReference
import ru.yandex.searchlib.InstallManager

private const val TAG = "PopupQueueManager"

class PopupQueueManager(
    uiScope: ActivityCoroutineScope,
    val popupProvider: InstallManager,
    private val queuePopupRestrictionsProvider: `Yatagan$FeedSdkComponent$DoubleCheck`,
    private val queueProcessing: QueueProcessingRestriction,
    val queueProcessingObservers: ArrayList<QueueProcessingObserver>,
    private val idleTaskScheduler: ActivityIdleTaskScheduler,
    private val popupsShownState: DefaultPopupsShownState,
    val popupReset: PopupReset,
    internal val reporter: PopupReportManager,
    private val delaysHandler: PopupDelaysHandler,
) {
    val uiScope: UiScope = uiScope

    /**
     * Ordered queue where index 0 is the next popup to try; in this class entries are removed only
     * when they are delayed or fail to show.
     */
    internal val popups = ArrayList<QueuePopup>()

    var stuckPopupsProcessed = false

    val queuePopupRestrictions: SearchAppPopupsQueueRestrictions
        get() = queuePopupRestrictionsProvider.get() as SearchAppPopupsQueueRestrictions

    // Priority of the first popup that is neither shown already nor skipped, or -1.
    val queuePriority: Int
        get() {
            // Before the queue has been processed the provider's full list is checked; afterwards
            // only the popups still queued here.
            val candidates: Iterable<Popup> =
                if (!queueProcessing.queueProcessed) popupProvider.getPopupsToShow() else popups
            val popup = candidates.firstOrNull { !DefaultPopupsShownState.popupShown(it.id) && !it.needSkip() }
            return popup?.priority ?: -1
        }

    internal fun show(popup: Popup) {
        // Too little time has passed since the previous popup: the queue is given up.
        if (System.currentTimeMillis() < delaysHandler.state.value + delaysHandler.showInterval) {
            ReportManager.getReporter("main").logEvent("popup queue skipped", null as ReportBundle?)
            for (observer in queueProcessingObservers) {
                observer.onQueueProcessed()
            }
            return
        }
        // Example: with delay 3600000 and last update time T, the popup is dropped for any current
        // time before T + 3600000.
        if (popup.delay + PackageUtils.sInstance.mLastUpdateTime > System.currentTimeMillis()) {
            popups.remove(popup)
            showFirstPopupWhenIdle()
            PopupReportManager.logPopupSkippedInQueue(2, popup.id)
            return
        }
        if (queuePopupRestrictions.isActive) {
            val id = popup.id
            val restrictions = queuePopupRestrictions.dumpActiveRestrictionsAsList(emptyList<String>())
            ReportEventBuilder(ReportManager.getReporter("main"), "popup queue restricted").apply {
                addParameter("id", id)
                addParameter("restrictions", restrictions)
                send()
            }
            // The popup stays queued while restrictions are active; the observer reruns show from
            // the top, so the interval and delay checks apply again.
            queuePopupRestrictions.addObserver { show(popup) }
            return
        }
        // Registered before showing, so a later notification from the restrictions hides a popup
        // that is already visible.
        queuePopupRestrictions.addObserver { popup.hide() }
        popup.canShow { canShow ->
            if (!canShow || !popup.show()) {
                popups.remove(popup)
                showFirstPopupWhenIdle()
            }
        }
    }

    internal fun showWhenIdle(popup: Popup) {
        val task: IdleTask = object : IdleTask() {
            override fun run() {
                show(popup)
            }
        }
        // Once the scheduler is destroyed the popup is not shown and no observer is told.
        if (idleTaskScheduler.destroyed) {
            return
        }
        // Held weakly, so the scheduler's list does not keep the task alive.
        idleTaskScheduler.allTasks.add(WeakReference(task))
        val idleTaskHandler: IdleTaskHandler = idleTaskScheduler.idleTaskScheduler.mIdleTaskHandler
        val criticalSections = idleTaskHandler.criticalSectionsManager
        // No blocking critical section is active: run the task right away.
        if ((criticalSections.mActiveSectionsMask and task.sectionsToBlockOn) == 0) {
            task.ensureFinished()
            return
        }
        // Otherwise the handler runs the task after the blocking sections are released.
        idleTaskHandler.register(task)
    }

    fun showFirstPopupWhenIdle() {
        if (Log.isEnabled()) {
            Log.d(TAG, popups.joinToString { it.id })
        }

        // An empty list means every popup was shown, skipped or dropped, so the queue counts as
        // finished.
        if (popups.isEmpty()) {
            ReportManager.getReporter("main").logEvent("popup queue processed", null as ReportBundle?)
            for (observer in queueProcessingObservers) {
                observer.onQueueProcessed()
            }
        } else {
            showWhenIdle(popups[0])
        }
    }

    /**
     * Wraps a popup so the queue can keep its own mutable priority; id, disposable, origin and
     * priority are copied when the wrapper is made, so later changes on the wrapped popup are not
     * seen.
     */
    class QueuePopup(val popup: Popup) : Popup by popup {
        override val id = popup.id

        override val disposable = popup.disposable

        override val origin = popup.origin

        override var priority = popup.priority

        /**
         * A BasePopup is shown with the "queue" argument; any other popup uses its plain show.
         */
        override fun show() = when (popup) {
            is BasePopup -> popup.show("queue")
            else -> popup.show()
        }
    }
}
