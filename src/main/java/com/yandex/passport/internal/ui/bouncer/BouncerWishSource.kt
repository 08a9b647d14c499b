/*
 * Sends UI wishes into a shared flow that the wish handlers collect. Each wish is tried without
 * suspending first, with a coroutine in a scope derived from the activity's lifecycleScope as the
 * fallback.
 */
package com.yandex.passport.internal.ui.bouncer

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.common.coroutine.subScope
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class BouncerWishSource(activity: ComponentActivity) {
    private val mutableWishFlow = MutableSharedFlow<BouncerWish>()
    private val scope = activity.lifecycleScope.subScope()

    val wishFlow: SharedFlow<BouncerWish>
        get() = mutableWishFlow

    fun wish(wish: BouncerWish) {
        KLog.i { "new wish $wish" }
        // With default replay and buffer of zero, tryEmit returns true and drops the wish if
        // nobody collects. With collectors it returns false, and emit then suspends until they
        // take the wish.
        if (!mutableWishFlow.tryEmit(wish)) {
            scope.launch {
                mutableWishFlow.emit(wish)
            }
        }
    }

}
