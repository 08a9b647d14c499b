/*
 * Forwards metrics events to the session reporter of an interactor that is assigned after
 * construction.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.common.logger.KLog
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.sloth.SlothMetricaEvent

class SlothUiReporter() {

    var interactor: SlothUiInteractor? = null

    fun report(event: SlothMetricaEvent) {
        // Read once into a local so the null check and the call see the same value; events that
        // arrive while it is null are logged and lost.
        val currentInteractor = interactor
        if (currentInteractor != null) {
            currentInteractor.session.reporter.report(event)
        } else {
            if (KLog.delegate.isEnabled()) {
                KLog.print(LogLevel.ERROR, null, "interactor is not ready")
            }
        }
    }
}
