/*
 * Holds the waveform inputs and, when invoked in a composition, passes them to
 * YazekaSuggestVoiceWaveform, with enabled as isRecording and maxVoiceFraction as scrollSpeed.
 */
package com.yandex.browser.yandex.suggest.voice.input.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.SharedFlow

class YazekaSuggestVoiceWaveformContent(
    private val voiceFractionsFlow: SharedFlow<Float>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val maxVoiceFraction: Float,
) {
    @Composable
    operator fun invoke() {
        YazekaSuggestVoiceWaveform(
            flow = voiceFractionsFlow,
            modifier = modifier,
            isRecording = enabled,
            scrollSpeed = maxVoiceFraction
        )
    }
}
