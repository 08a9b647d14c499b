/*
 * Holds one media item's debug values and, when invoked from a composable, renders them by passing
 * every captured field to EpsilonPlayerDebug.
 */
package ru.yandex.video.ui.debug.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.yandex.video.player.ui.debug.model.BufferSize
import ru.yandex.video.data.Size
import ru.yandex.video.ui.debug.PreloadState

/**
 * All values are fixed at construction, so each invocation renders the same inputs, and nullable
 * fields are handed on unchanged.
 */
internal class EpsilonPlayerDebugLambda2(
    private val mediaDataUUID: String?,
    private val yandexPlayerIndex: Int?,
    private val engineIndex: Int?,
    private val preloadState: PreloadState?,
    private val currentQuality: Size?,
    private val bufferSize: BufferSize?,
    private val isActiveMediaData: Boolean,
    private val columnWidths: List<Dp>,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // isActiveMediaData is supplied as the isCompact argument, and columnWidths as widths.
        EpsilonPlayerDebug(
            epsilonUuid = mediaDataUUID,
            playerIndex = yandexPlayerIndex,
            engineIndex = engineIndex,
            preloadState = preloadState,
            currentQuality = currentQuality,
            bufferSize = bufferSize,
            isCompact = isActiveMediaData,
            widths = columnWidths,
            modifier = modifier
        )
    }
}
