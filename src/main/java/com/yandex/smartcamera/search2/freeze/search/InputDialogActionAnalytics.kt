/*
 * A suspended effect that reports one fixed input-dialog analytics event, chosen by classId, and
 * never uses the collector it is given.
 */
package com.yandex.smartcamera.search2.freeze.search

import kotlinx.coroutines.flow.FlowCollector

class InputDialogActionAnalytics(
    private val feature: MultimodalFreezeAnalyticsFeature,
    private val classId: Int
) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        when (classId) {
            // Values 0 to 3 each report a named event; FreezeStateChangeAnalytics builds this
            // effect with 1, 2 and 3 for attachment and voice permission changes.
            0 -> {
                feature.searchV2Analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_BACK_BTN_TAP")
            }
            1 -> {
                feature.searchV2Analytics.logsProvider.reportEvent("IMAGE_SEARCH_PHOTO_DROP")
            }
            2 -> {
                feature.searchV2Analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_VOICE_PERMISSION_RATIONALE_SHOW")
            }
            3 -> {
                feature.searchV2Analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_VOICE_PERMISSION_REQUEST")
            }
            // Both 4 and every other value call the rationale button click method, differing only
            // in the argument they pass.
            4 -> {
                val analyticsFeature = feature
                analyticsFeature.searchV2Analytics.mmInputDialogVoicePermissionRationaleBtnClick(2)
            }
            else -> {
                val analyticsFeature = feature
                analyticsFeature.searchV2Analytics.mmInputDialogVoicePermissionRationaleBtnClick(1)
            }
        }
    }
}
