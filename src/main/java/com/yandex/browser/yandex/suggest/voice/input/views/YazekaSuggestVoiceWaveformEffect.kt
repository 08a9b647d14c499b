package com.yandex.browser.yandex.suggest.voice.input.views

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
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
    suspend operator fun invoke(scope: CoroutineScope) {
        // Cleared first, so samples from an earlier run are not drawn.
        voiceFractions.clear()
        // Both coroutines run concurrently in the caller's scope and stop when it is cancelled.
        // invoke returns right after launching them.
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

/** Keeps [targetVoiceFraction] at the latest voice level from the flow, within 0..[maxVoiceFraction]. */
private suspend fun collectVoiceFraction(
    voiceFractionsFlow: SharedFlow<Float>,
    maxVoiceFraction: Float,
    targetVoiceFraction: MutableFloatState,
) {
    voiceFractionsFlow.collect { targetVoiceFraction.floatValue = it.coerceIn(0f, maxVoiceFraction) }
}

/**
 * While the animation is active, moves [smoothedVoiceFraction] part of the way to the target once
 * per sample period and puts it in front of [voiceFractions] (index 0 is the bar at the right
 * edge), dropping the oldest samples beyond [maxVoiceFractionsCount].
 */
private suspend fun smoothVoiceFractions(
    voiceFractions: SnapshotStateList<Float>,
    isAnimationActive: State<Boolean>,
    targetVoiceFraction: MutableFloatState,
    smoothedVoiceFraction: MutableFloatState,
    maxVoiceFractionsCount: MutableIntState,
) {
    while (true) {
        delay(SAMPLE_PERIOD_MS)
        if (!isAnimationActive.value) {
            continue
        }
        val smoothed = smoothedVoiceFraction.floatValue
        smoothedVoiceFraction.floatValue = smoothed + (targetVoiceFraction.floatValue - smoothed) * SMOOTHING
        voiceFractions.add(0, smoothedVoiceFraction.floatValue)
        while (voiceFractions.size > maxVoiceFractionsCount.intValue) {
            voiceFractions.removeAt(voiceFractions.lastIndex)
        }
    }
}

// One new bar per period: 20 bars a second.
private const val SAMPLE_PERIOD_MS = 50L

// Share of the gap to the target closed at each sample.
private const val SMOOTHING = 0.5f
