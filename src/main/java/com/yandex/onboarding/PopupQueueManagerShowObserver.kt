/*
 * Observers react to changes in the manager's queue restrictions. Each logs the active
 * restrictions it sees, then does one of three things: schedules a waiting popup once the
 * restrictions clear, pulls back a popup already on screen and queues it again, or wakes a
 * suspended coroutine. Every observer removes itself from the restrictions list before it acts.
 * Popups are shown through manager.showWhenIdle rather than directly.
 */
package com.yandex.onboarding

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.onboarding.PopupReportManager
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.report.ReportManager
import kotlinx.coroutines.CancellableContinuation
import com.evraro.cookies.coroutines.Continuations

internal class PopupQueueManagerShowObserver(
    val popup: Popup,
    private val manager: PopupQueueManager
) : `ShowRestriction$RestrictionObserver` {
    /**
     * This runs on every restriction change, and the popup keeps waiting until the list is no
     * longer active.
     */
    override fun onChange() {
        PopupReportManager.logPopupQueueRestrictionsChanged(
            popup.id,
            "queue",
            manager.queuePopupRestrictions.dumpActiveRestrictionsAsList(emptyList<String>())
        )

        if (!manager.queuePopupRestrictions.isActive) {
            // Detaching first stops later changes from scheduling the same popup again.
            manager.queuePopupRestrictions.removeObserver(this)
            manager.showWhenIdle(popup)
        }
    }
}

internal class PopupQueueManagerDismissObserver(
    val popup: Popup,
    private val manager: PopupQueueManager
) : `ShowRestriction$RestrictionObserver` {
    override fun onChange() {
        PopupReportManager.logPopupQueueRestrictionsChanged(
            popup.id,
            "queue",
            manager.queuePopupRestrictions.dumpActiveRestrictionsAsList(emptyList<String>())
        )
        // The observer is removed whatever the outcome, so only the first change after
        // registration is checked, even if nothing is dismissed.
        manager.queuePopupRestrictions.removeObserver(this)

        // Hide a popup that is already on screen and queue it again
        if (popup.isShowing() && manager.queuePopupRestrictions.shouldDismissShowingPopup && popup.hide()) {
            // This is reached only when hide() succeeded, and hide() is called only after both
            // earlier checks pass.
            val restrictions = manager.queuePopupRestrictions.dumpActiveRestrictionsAsList(emptyList<String>())
            ReportEventBuilder(ReportManager.getReporter("main"), "popup autohide")
                .addParameter("id", popup.id)
                .addParameter("restrictions", restrictions)
                .send()

            // Forget that the popup has been shown
            val id = popup.id
            CommonPreferences.remove("shown_popup_$id")
            CommonPreferences.remove("shown_popup_counter_$id")

            manager.showWhenIdle(popup)
        }
    }
}

internal class RestrictionsInactiveObserver(
    private val restrictions: RestrictionsList,
    private val continuation: CancellableContinuation<Unit>
) : `ShowRestriction$RestrictionObserver` {
    override fun onChange() {
        // Changes that leave restrictions active are ignored, and the observer stays registered.
        if (!restrictions.isActive) {
            restrictions.removeObserver(this)
            Continuations.resumeIfActive(continuation, Unit)
        }
    }
}
