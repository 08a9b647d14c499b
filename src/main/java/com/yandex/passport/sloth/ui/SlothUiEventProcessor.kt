/*
 * Turns a UI failure into an outcome for eventSender, logging at debug level when logging is
 * enabled.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.common.logger.KLog
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.sloth.FailedToProcessCurrentAuth
import com.yandex.passport.sloth.SlothEventFailure
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothReporter
import com.yandex.passport.sloth.data.SlothParams

class SlothUiEventProcessor(
    private val reporter: SlothReporter,
    private val eventSender: SlothEventSender,
    private val params: SlothParams,
) {

    suspend fun onFail(isNeedSendResult: Boolean) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(LogLevel.DEBUG, null, "onFail $isNeedSendResult")
        }

        // True sends FailedToProcessCurrentAuth as the result; false sends a SlothEventFailure
        // event, whose second argument is then always false.
        if (isNeedSendResult) {
            eventSender.sendResult(FailedToProcessCurrentAuth)
        } else {
            eventSender.sendEvent(SlothEventFailure(true, isNeedSendResult))
        }
    }
}
