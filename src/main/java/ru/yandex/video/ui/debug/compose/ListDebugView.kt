/*
 * Shows the list SDK debug panel by collecting two state flows under the lifecycle, laying out a
 * padded full-size column, and picking a compact or full rendering from listSdkData.isCompactView.
 * The display flags reach the nested content through LocalListSdkDebugViewFlags rather than as
 * arguments, so whichever set is provided here is what descendants read. In compact mode a copy of
 * the caller's flags with some fields forced off is provided; otherwise the caller's flags pass
 * through as given.
 */
package ru.yandex.video.ui.debug.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import ru.yandex.video.debug.model.ListSdkPlayerDebugData
import ru.yandex.video.player.ui.debug.model.PlayerDebugViewFlags
import ru.yandex.video.ui.debug.ListSdkDebugViewFlags
import ru.yandex.video.ui.debug.compose.theme.LocalSpacers

/**
 * Descendants that read this without a provider above them get a ListSdkDebugViewFlags built with
 * its default arguments. Because it is created with compositionLocalOf, a change of the provided
 * value recomposes only the places that read it.
 */
val LocalListSdkDebugViewFlags = compositionLocalOf { ListSdkDebugViewFlags() }

/**
 * viewFlags is used only by the full view; listSdkViewFlags feeds both branches, either as given
 * or as a compact copy.
 */
@Composable
fun ListDebugView(
    dataFlow: StateFlow<ListSdkPlayerDebugData?>,
    listSdkDataFlow: StateFlow<ListSdkPlayerDebugData>,
    modifier: Modifier = Modifier,
    viewFlags: PlayerDebugViewFlags,
    listSdkViewFlags: ListSdkDebugViewFlags
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and data
    // is null whenever dataFlow holds null, so the views below receive it as nullable.
    val data by dataFlow.collectAsStateWithLifecycle()
    val listSdkData by listSdkDataFlow.collectAsStateWithLifecycle()
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The Column fills the box with 4.dp padding on each side and spaces its children by the
        // spacer value from LocalSpacers.
        Column(
            modifier = modifier.padding(4.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(LocalSpacers.current.verticalArrangement)
        ) {
            // isCompactView is read from the latest listSdkData, so a new emission can switch
            // between the two branches on recomposition. The compact flags are built positionally,
            // so the ten literal false arguments only land on the intended fields while their
            // order matches the ListSdkDebugViewFlags constructor.
            if (listSdkData.isCompactView) {
                // Compact view keeps the given flags but turns a fixed subset of the fields off.
                val compactFlags = ListSdkDebugViewFlags(
                    listSdkViewFlags.showEpsilonInfo,
                    listSdkViewFlags.showEpsilonUuid,
                    false,
                    listSdkViewFlags.showEpsilonPlayerId,
                    listSdkViewFlags.showEpsilonPlayerIdLabel,
                    false,
                    listSdkViewFlags.showEpsilonEngineLabel,
                    false,
                    listSdkViewFlags.showEpsilonPreloadStateLabel,
                    false,
                    listSdkViewFlags.showEpsilonCurrentQualityLabel,
                    false,
                    listSdkViewFlags.showEpsilonBufferSizeLabel,
                    false,
                    listSdkViewFlags.showDecoderId,
                    listSdkViewFlags.showDecoderIdLabel,
                    listSdkViewFlags.showDecoderName,
                    listSdkViewFlags.showDecoderNameLabel,
                    listSdkViewFlags.showDecoderInits,
                    listSdkViewFlags.showDecoderInitsLabel,
                    listSdkViewFlags.showDecoderReuses,
                    listSdkViewFlags.showDecoderReusesLabel,
                    listSdkViewFlags.showDecoderReleases,
                    listSdkViewFlags.showDecoderReleasesLabel,
                    listSdkViewFlags.showSpeedTelemetryInfo,
                    listSdkViewFlags.showSpeedTelemetryBlurShown,
                    listSdkViewFlags.showSpeedTelemetryBlurShownLabel,
                    listSdkViewFlags.showSpeedTelemetryImageShown,
                    listSdkViewFlags.showSpeedTelemetryImageShownLabel,
                    listSdkViewFlags.showSpeedTelemetryFirstFrameShown,
                    listSdkViewFlags.showSpeedTelemetryFirstFrameShownLabel,
                    listSdkViewFlags.showSpeedTelemetryPlayDelta,
                    listSdkViewFlags.showSpeedTelemetryPlayDeltaLabel,
                    listSdkViewFlags.showSpeedTelemetryTotalTime,
                    listSdkViewFlags.showSpeedTelemetryTotalTimeLabel,
                    false,
                    listSdkViewFlags.showNumOfFatalsLabel,
                    listSdkViewFlags.showIsStartFromCache,
                    listSdkViewFlags.showIsCacheStartDebugLabel,
                    false,
                    listSdkViewFlags.showIsOnDemandLabel,
                    false,
                    listSdkViewFlags.showBandwidthMinValue,
                    listSdkViewFlags.showBandwidthMinValueLabel,
                    listSdkViewFlags.showBandwidthMaxValue,
                    listSdkViewFlags.showBandwidthMaxValueLabel,
                    listSdkViewFlags.showBandwidthLastValue,
                    listSdkViewFlags.showBandwidthLastValueLabel,
                    false,
                    listSdkViewFlags.showNetworkRequestsGlobalSuccessCounter,
                    listSdkViewFlags.showNetworkRequestsGlobalSuccessCounterLabel,
                    listSdkViewFlags.showNetworkRequestsGlobalErrorsCounter,
                    listSdkViewFlags.showNetworkRequestsGlobalErrorsCounterLabel,
                    listSdkViewFlags.showNetworkRequestsMaxValues,
                    listSdkViewFlags.showNetworkRequestsMaxValuesLabel,
                    listSdkViewFlags.showNetworkRequestsLastValues,
                    listSdkViewFlags.showNetworkRequestsLastValuesLabel,
                    listSdkViewFlags.showNetworkRequestsValuesNames
                )
                // The compact flags are visible only inside this block; in this branch the
                // caller's listSdkViewFlags object itself is not provided to any descendant.
                CompositionLocalProvider(LocalListSdkDebugViewFlags provides compactFlags) {
                    // The compact view gets only the current collected values, not the flow or
                    // viewFlags.
                    CompactListDebugInfo(data, listSdkData)
                }
            } else {
                CompositionLocalProvider(LocalListSdkDebugViewFlags provides listSdkViewFlags) {
                    // The full view also receives dataFlow itself and viewFlags, besides the
                    // values already collected here.
                    ListDebugInfo(dataFlow, viewFlags, data, listSdkData)
                }
            }
        }
    }
}
