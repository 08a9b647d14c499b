/*
 * Shows a voice input bar while voice input is in a Recording, Processing or TimedOut state, and
 * shows nothing when Idle. The bar holds a microphone button, a scrolling waveform and the elapsed
 * time. The waveform composable keeps several pieces of remembered state. An effect started once
 * fills the amplitude list from the flow. The canvas draws from that same list, and its size
 * handler stores how many bars fit in the width.
 */
package com.yandex.browser.yandex.suggest.voice.input.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.browser.R
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputState
import com.yandex.browser.yandex.suggest.voice.input.theme.YazekaSuggestVoiceInputThemeColorsKt.LocalYazekaSuggestVoiceInputThemeColors
import kotlinx.coroutines.flow.SharedFlow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Lays out the button, waveform and time text in one full-width row. Any caller modifier is
 * applied before the full-width and wrap-height modifiers.
 */
@Composable
fun VoiceInputContent(
    state: YazekaSuggestVoiceInputState,
    flow: SharedFlow<Float>,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    ) {
        // The 28dp corner radius is more than half of the 48dp size, so the button is clipped to a
        // circle.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(48.dp)
                .clip(RoundedCornerShape(28.dp))
                .background(Color(LocalYazekaSuggestVoiceInputThemeColors.current.backgroundAppliedControlSecondary.toULong()))
        ) {
            Image(
                painter = painterResource(R.drawable.ic_yazeka_suggest_microphone),
                contentDescription = stringResource(R.string.talk_button_accessibility_description),
                colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(
                    color = Color(LocalYazekaSuggestVoiceInputThemeColors.current.textAndIconPrimary.toULong())
                ),
            )
        }

        // Because of weight(1f), the waveform takes whatever width the button and the text leave
        // over. Only the Recording state passes true, so the Processing and TimedOut states pass
        // false.
        YazekaSuggestVoiceWaveform(
            flow = flow,
            modifier = Modifier
                .padding(end = 8.dp)
                .weight(1f)
                .height(24.dp),
            isRecording = state is YazekaSuggestVoiceInputState.Recording
        )

        Text(
            text = text,
            fontSize = 14.sp,
            color = Color(LocalYazekaSuggestVoiceInputThemeColors.current.textAndIconPrimary.toULong()),
            modifier = Modifier
                .padding(end = 8.dp)
                .wrapContentSize()
        )
    }
}

@Composable
fun YazekaSuggestVoiceInput(
    state: YazekaSuggestVoiceInputState,
    flow: SharedFlow<Float>,
    onClick: () -> Unit,
) {
    // The Idle branch draws nothing, so the bar exists in composition only for the three active
    // states.
    when (state) {
        is YazekaSuggestVoiceInputState.Recording,
        is YazekaSuggestVoiceInputState.Processing,
        is YazekaSuggestVoiceInputState.TimedOut -> {
            val durationMs = state.elapsedTimeMs.toDuration(DurationUnit.MILLISECONDS)
            val minutes = durationMs.inWholeMinutes
            // Minutes are not wrapped at 60. For example, 75000 ms gives 1 and 15, shown as
            // "1:15", while 3600000 ms shows as "60:00".
            val seconds = durationMs.inWholeSeconds % 60
            // Elapsed time shown as m:ss
            val text = String.format("%d:%02d", minutes, seconds)

            VoiceInputContent(
                state = state,
                flow = flow,
                text = text,
                onClick = onClick
            )
        }

        YazekaSuggestVoiceInputState.Idle -> Unit
    }
}

/**
 * Draws amplitude bars spaced by patternWidth. The amplitude list and the fitted-bar count are
 * shared by the effect, the canvas drawer and the size handler.
 */
@Composable
fun YazekaSuggestVoiceWaveform(
    flow: SharedFlow<Float>,
    modifier: Modifier,
    isRecording: Boolean,
    scrollSpeed: Float = 1f
) {
    val density = LocalDensity.current

    val lineWidth = with(density) { 1.dp.toPx() }
    val gapWidth = with(density) { 4.dp.toPx() }
    // One bar step is a line plus its gap. At a density of 2 this is 2px + 8px = 10px.
    val patternWidth = gapWidth + lineWidth
    val maxLineHeight = with(density) { 16.dp.toPx() }

    val primaryColor = Color(LocalYazekaSuggestVoiceInputThemeColors.current.textAndIconPrimary.toULong())
    val dividerColor = Color(LocalYazekaSuggestVoiceInputThemeColors.current.appliedSeparator.toULong())
    // The effect below is keyed on Unit and never restarts, so it reads the latest recording flag
    // through this state instead of the value captured at launch.
    val currentRecordingState = rememberUpdatedState(isRecording)
    // Despite its name, this holds the number of bars that fit. It stays 0 until the first size
    // change.
    val totalWidth = remember { mutableIntStateOf(0) }
    val waveformAmplitudes = remember { mutableStateListOf<Float>() }
    val rawAnimationFloat = remember { mutableFloatStateOf(0f) }
    val animFrac = remember { mutableFloatStateOf(0f) }

    // Runs once while the composable stays in composition. Later changes to the flow or to
    // scrollSpeed do not restart it. The effect builder returns a function that is invoked with
    // this coroutine scope.
    LaunchedEffect(Unit) {
        YazekaSuggestVoiceWaveformEffect(
            waveformAmplitudes,
            flow,
            scrollSpeed,
            rawAnimationFloat,
            currentRecordingState,
            animFrac,
            totalWidth
        )(this)
    }

    // The size handler must run before the drawer's bar count is meaningful. For a 300px width and
    // a 10px step, it stores 30.
    Canvas(
        modifier = modifier.onSizeChanged(sizeChangeHandler(patternWidth, totalWidth)),
        onDraw = YazekaSuggestVoiceBarsDrawer(
            lineWidth,
            waveformAmplitudes,
            maxLineHeight,
            scrollSpeed,
            primaryColor,
            dividerColor,
            patternWidth,
            totalWidth
        )
    )
}

/** Keeps [maxVoiceFractionsCount] at the number of whole bar steps that fit in the canvas width. */
private fun sizeChangeHandler(patternWidth: Float, maxVoiceFractionsCount: MutableIntState): (IntSize) -> Unit =
    { size -> maxVoiceFractionsCount.intValue = (size.width / patternWidth).toInt() }
