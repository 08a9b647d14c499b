/*
 * Immutable speech-mode screen snapshot; only firstStart has a default (false), so every other
 * field, even nullable aliceError, must be passed.
 */
package com.yandex.quark.speechmode.internal.domain

import com.yandex.quark.errors.QuarkError

data class SpeechModeViewState(
    val isConnected: Boolean,
    val micEnabled: Boolean,
    val isLowVolume: Boolean,
    val speechState: SpeechModeSpeechState,
    val firstStart: Boolean = false,
    val aliceError: QuarkError?,
    val activeBanners: List<Banner>,
)
