package ru.yandex.video.ui.debug.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.yandex.yazeka.R
import ru.yandex.mt.network.NetworkUtils
import ru.yandex.video.data.Size
import ru.yandex.video.player.ui.debug.model.BufferSize
import ru.yandex.video.ui.debug.PreloadState
import ru.yandex.video.ui.debug.compose.theme.LocalSpacers
import java.util.Locale

// The player debug row; moved unchanged out of the merged jason.statham.tools.JasonNodeFormatter.

@Composable
fun EpsilonPlayerDebug(
    epsilonUuid: String?,
    playerIndex: Int?,
    engineIndex: Int?,
    preloadState: PreloadState?,
    currentQuality: Size?,
    bufferSize: BufferSize?,
    isCompact: Boolean,
    widths: List<Dp>,
    modifier: Modifier = Modifier,
) {
    val listSdkDebugViewFlags = LocalListSdkDebugViewFlags.current
    // widths needs at least 6 entries, or indexing throws.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSpacers.current.horizontalArrangement),
    ) {
        NetworkUtils.DebugBlock(
            R.string.epsilonUuid,
            epsilonUuid,
            Modifier.width(widths[0]),
            isCompact,
            listSdkDebugViewFlags.showEpsilonUuid,
            listSdkDebugViewFlags.showEpsilonUuidLabel,
        )
        NetworkUtils.DebugBlock(
            R.string.epsilonPlayerIndex,
            playerIndex,
            Modifier.width(widths[1]),
            isCompact,
            listSdkDebugViewFlags.showEpsilonPlayerId,
            listSdkDebugViewFlags.showEpsilonPlayerIdLabel,
        )
        NetworkUtils.DebugBlock(
            R.string.epsilonEngineIndex,
            engineIndex,
            Modifier.width(widths[2]),
            isCompact,
            listSdkDebugViewFlags.showEpsilonEngine,
            listSdkDebugViewFlags.showEpsilonEngineLabel,
        )
        NetworkUtils.DebugBlock(
            R.string.epsilonPreloadState,
            preloadState,
            Modifier.width(widths[3]),
            isCompact,
            listSdkDebugViewFlags.showEpsilonPreloadState,
            listSdkDebugViewFlags.showEpsilonPreloadStateLabel,
        )
        NetworkUtils.DebugBlock(
            R.string.epsilonCurrentQuality,
            currentQuality,
            Modifier.width(widths[4]),
            isCompact,
            listSdkDebugViewFlags.showEpsilonCurrentQuality,
            listSdkDebugViewFlags.showEpsilonCurrentQualityLabel,
        )
        // buffer size is shown in seconds
        val bufferSizeText = bufferSize?.let { String.format(Locale.US, "%.1f", it.value / 1000f) + "s" }
        // A value of 2500 becomes "2.5s". Locale.US keeps the decimal separator a dot. A null
        // bufferSize passes null text.
        NetworkUtils.DebugBlock(
            R.string.epsilonCurrentBufferSize,
            bufferSizeText,
            Modifier.width(widths[5]),
            isCompact,
            listSdkDebugViewFlags.showEpsilonBufferSize,
            listSdkDebugViewFlags.showEpsilonBufferSizeLabel,
        )
    }
}
