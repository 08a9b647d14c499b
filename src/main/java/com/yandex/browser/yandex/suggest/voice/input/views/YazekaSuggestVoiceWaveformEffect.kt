/*
 * Starts voice level processing for the waveform. It clears the stored fractions, then launches
 * two coroutines in the given scope: one collects raw values from the flow into
 * targetVoiceFraction, and the other turns that target into smoothed entries in voiceFractions.
 * The two coroutines communicate only through the shared state objects, and their lifetime is tied
 * to the scope.
 */
package com.yandex.browser.yandex.suggest.voice.input.views

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class YazekaSuggestVoiceWaveformEffect(
    private val voiceFractions: SnapshotStateList<Float>,
    private val voiceFractionsFlow: SharedFlow<Float>,
    private val maxVoiceFraction: Float,
    private val targetVoiceFraction: MutableFloatState,
    private val isAnimationActive: State<Boolean>,
    private val smoothedVoiceFraction: MutableFloatState,
    private val maxVoiceFractionsCount: MutableIntState,
) {
    /**
     * Returns right after both launches, without waiting for the coroutines.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The list is cleared before either launch, so smoothing starts from an empty list.
        voiceFractions.clear()
        scope.launch {
            collectVoiceFraction(
                voiceFractionsFlow = voiceFractionsFlow,
                maxVoiceFraction = maxVoiceFraction,
                targetVoiceFraction = targetVoiceFraction,
            )
        }
        scope.launch {
            smoothVoiceFractions(
                voiceFractions = voiceFractions,
                isAnimationActive = isAnimationActive,
                targetVoiceFraction = targetVoiceFraction,
                smoothedVoiceFraction = smoothedVoiceFraction,
                maxVoiceFractionsCount = maxVoiceFractionsCount,
            )
        }
    }
}
