/*
 * Flow collector used by CarouselScrollEffects branch 0 that only logs each userScrollEnabled
 * value it receives, and only when logging is enabled.
 */
package com.yandex.iot.media.control.ui.composables.connected

import com.galraro.logging.KLog
import kotlinx.coroutines.flow.FlowCollector

object UserScrollEnabledCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, message = "userScrollEnabled = $value")
        }
    }
}
