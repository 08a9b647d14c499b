/*
 * Observes a lifecycle and reopens the bottom sheet on resume. On ON_RESUME it sets the shared
 * visibility state to true when it was false and showBottomSheet is true, and it ignores every
 * other event.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LogoutBottomSheetComposeScreenKtLambda4(
    val state: MutableState<Boolean>,
    val showBottomSheet: Boolean,
) : LifecycleEventObserver {

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val mutableState = state
                // With the value false and showBottomSheet true, the state becomes true. With
                // showBottomSheet false, or the value already true, nothing is written.
                if (!mutableState.value && showBottomSheet) {
                    mutableState.value = true
                }
            }
            else -> Unit
        }
    }
}
