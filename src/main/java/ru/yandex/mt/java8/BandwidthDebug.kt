package ru.yandex.mt.java8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galraro.cookies.stringResource
import com.yandex.yazeka.R
import okhttp3.CacheControl
import ru.yandex.mt.network.NetworkUtils
import ru.yandex.video.player.ui.debug.model.BandwidthEstimation
import ru.yandex.video.ui.debug.GraphData
import ru.yandex.video.ui.debug.compose.LocalListSdkDebugViewFlags
import ru.yandex.video.ui.debug.compose.theme.GraphicsStyle
import ru.yandex.video.ui.debug.compose.theme.LocalColorScheme

// The video debug overlay's bandwidth graph (moved out of Optional's merged companion; no file
// calls it, and its graph types are in no file).
@Composable
fun BandwidthDebug(
    minValue: Long,
    samples: List<BandwidthEstimation>,
    modifier: Modifier = Modifier
) {
    // The whole graph, label included, is skipped unless the bandwidth debug flag is set.
    if (!LocalListSdkDebugViewFlags.current.showBandwidth) return

    // The samples keep their order, so the last sample is shown as the last value.
    val graphData = samples.map { estimation ->
        GraphData(estimation.value, estimation.timestamp)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NetworkUtils.Label(stringResource(R.string.bandwidthLabel))

        CacheControl.Companion.LineGraph(
            graphData,
            minValue,
            LocalColorScheme.current.graphPrimary,
            Modifier
                .fillMaxWidth()
                .height(GraphicsStyle.HEIGHT),
            null,
            LocalListSdkDebugViewFlags.current.showBandwidthMinValue,
            LocalListSdkDebugViewFlags.current.showBandwidthMinValueLabel,
            R.string.bandwidthMinValue,
            LocalListSdkDebugViewFlags.current.showBandwidthMaxValue,
            LocalListSdkDebugViewFlags.current.showBandwidthMaxValueLabel,
            R.string.bandwidthMaxValue,
            LocalListSdkDebugViewFlags.current.showBandwidthLastValue,
            LocalListSdkDebugViewFlags.current.showBandwidthLastValueLabel,
            R.string.bandwidthLastValue,
            { it.bitrateToText() }
        )
    }
}
