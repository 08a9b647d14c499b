/*
 * Each time the DisposableEffect starts, builds a new SnackbarAsViewOnDispose that holds the same
 * swipe state, scope and dismiss callback.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope

// Creates the dispose handler used by the snackbar's DisposableEffect.
internal class SnackbarDisposeEffectFactory(
    private val swipeableState: SwipeableState<*>,
    private val scope:CoroutineScope,
    private val onDismissed:Function0<Unit>,
    private val classId:Int
): (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * The DisposableEffectScope is not read. classId 0 stays 0 and any other value becomes 1, so a
     * factory built with 5 returns a handler with 1.
     */
    override fun invoke(disposableScope:DisposableEffectScope): DisposableEffectResult {
        when (classId) {
            0 -> return SnackbarAsViewOnDispose(swipeableState,scope,onDismissed,0)
            else -> return SnackbarAsViewOnDispose(swipeableState,scope,onDismissed,1)
        }
    }
}
