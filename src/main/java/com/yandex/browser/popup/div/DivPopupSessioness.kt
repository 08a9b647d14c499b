/*
 * Keeps a single-event live data for the sessionness controller and, on deferred browser start,
 * registers a kind 0 dispatcher for all activities, which posts to sessioness when an activity
 * reaches state 3 after the session has ended.
 */
package com.yandex.browser.popup.div

import com.yandex.browser.activator.sessionness.SessionnessControllerReal
import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy

import org.chromium.base.ApplicationStatus

import ru.yandex.searchplugin.utils.lifecycle.SingleEventLiveData

class DivPopupSessioness(
    val sessionessController: SessionnessControllerReal,
) : DeferredActivityStartWithoutDestroy {

    val sessioness = SingleEventLiveData<Unit>()
    var startTime: Long = -1

    override fun onDeferredBrowserStart() {
        ApplicationStatus.registerStateListenerForAllActivities(
            ActivityStateListenerDispatcher(this, 0)
        )
    }
}
