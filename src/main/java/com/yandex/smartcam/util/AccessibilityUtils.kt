/*
 * Turns two callback sources into cold flows. One emits the accessibility-enabled flag whenever
 * the system reports a change. The other forwards speech-mode states from the Alice quark SDK, or
 * emits a single error state when that SDK is absent. Each flow registers its listener when
 * collected and stays open until the collector cancels.
 */
package com.yandex.smartcam.util

import com.yandex.browser.alice.quark.speechmode.`SpeechModeState$Error`
import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import com.yandex.alice.quark.api.modules.QuarkModuleAlias
import com.yandex.browser.alice.quark.speechmode.SpeechModeState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.yandex.searchplugin.dialog.AliceLib

fun Context.accessibilityState(): Flow<Boolean> = callbackFlow {
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Nothing is sent on collection, so values arrive only through this listener.
    val listener = AccessibilityStateChangeListener { isEnabled ->
        trySend(isEnabled)
    }
    accessibilityManager.addAccessibilityStateChangeListener(listener)
    // Unregistering on cancellation stops the system manager from holding the listener after
    // collection ends.
    awaitClose {
        accessibilityManager.removeAccessibilityStateChangeListener(listener)
    }
}

fun Context.speechModeStateFlow(): Flow<SpeechModeState> = callbackFlow {
    val optAliceSdkImpl = AliceLib.getInstance(this@speechModeStateFlow).applicationComponent.optOfAliceQuarkSdkImpl().value
    if (optAliceSdkImpl != null) {
        val listener = { speechModeState: SpeechModeState ->
            trySendBlocking(speechModeState)
            Unit
        }
        optAliceSdkImpl.useCase.useCase {
            optAliceSdkImpl.subscribe(QuarkModuleAlias.SPEECH_MODE, listener)
        }
    } else {
        trySendBlocking(`SpeechModeState$Error`.INSTANCE)
    }
    // Suspends until cancelled, so the flow does not complete even after the single error value.
    awaitClose()
}
