/*
 * Passes each QrWish into a shared flow, falling back to a suspending emit in an activity-bound
 * coroutine when an immediate emit fails.
 */
package com.yandex.iot.qr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.galraro.logging.KLog
import com.yandex.iot.qr.ui.model.QrWish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class QrWishSource(activity: ComponentActivity) {

    private val mutableWishFlow = MutableSharedFlow<QrWish>()

    /**
     * Cancelled with the activity, yet a failing child coroutine does not cancel lifecycleScope.
     */
    private val scope =
        with(activity.lifecycleScope) { CoroutineScope(coroutineContext + SupervisorJob(coroutineContext[Job])) }

    fun wish(wish: QrWish) {
        KLog.d { "new wish $wish" }

        // With no buffer, tryEmit can fail while collectors are active, so the launched emit waits
        // for them.
        if (!mutableWishFlow.tryEmit(wish)) {
            scope.launch { mutableWishFlow.emit(wish) }
        }
    }
}
