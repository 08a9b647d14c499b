/*
 * Reports whether the on-screen keyboard is showing by repeatedly reading a view's root window
 * insets, rather than by listening for inset changes.
 */
package com.yandex.auth.authenticator.library.ui.utils

import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KeyboardEvents(
    private val view: View,
    private val period: Time = Time(200.milliseconds),
) {

    private val IME_TYPE = WindowInsetsCompat.Type.ime()

    private fun isKeyboardVisibleNow(): Boolean {
        // A view that is not attached has no root insets, so the keyboard counts as hidden.
        val insets = ViewCompat.getRootWindowInsets(view) ?: return false
        return insets.isVisible(IME_TYPE)
    }

    // Polls the IME visibility at the given period
    val keyboardVisible: Flow<Boolean> = flow {
        // The loop ends only when the collector cancels. Each collector runs its own polling, and
        // an unchanged state is emitted again every period.
        while (true) {
            emit(isKeyboardVisibleNow())
            delay(period)
        }
    }
}
