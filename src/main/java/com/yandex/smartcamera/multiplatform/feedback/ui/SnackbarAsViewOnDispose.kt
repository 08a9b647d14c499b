/*
 * Runs when a snackbar leaves composition: it reads where the swipe state settled and, for two
 * SwipeDirection positions, starts onDismissed in a coroutine.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// On dispose, calls onDismissed if the swipe state ended in the first or third SwipeDirection.
internal class SnackbarAsViewOnDispose(
     private val swipeableState:SwipeableState<*>,
     private val scope:CoroutineScope,
     private val onDismissed:() -> Unit,
     private val classId:Int

): DisposableEffectResult {

    override fun dispose() {
        // classId 0 and every other value run the same check.
        when (classId) {
            0 -> {
                // The cast throws ClassCastException if the state holds anything other than a
                // SwipeDirection.
                var ordinal = (swipeableState.currentValue as SwipeDirection).ordinal
                 if((ordinal != 0) && (ordinal != 2)) return
                    // onDismissed runs later on scope, not synchronously inside dispose.
                    scope.launch { onDismissed() }
                    return

            }
            else -> {
                var ordinal = (swipeableState.currentValue as SwipeDirection).ordinal
                if((ordinal != 0) && (ordinal != 2)) return
                scope.launch { onDismissed() }
                return
            }
        }
    }
}
