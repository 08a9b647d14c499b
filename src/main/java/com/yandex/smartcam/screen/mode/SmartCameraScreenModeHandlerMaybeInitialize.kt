/*
 * Changes the mode, then replaces the logger's logs provider with one tagged with the new mode id.
 * An IMAGE_SEARCH_CHANGE_MODE event is reported only when a mode was current before.
 */
package com.yandex.smartcam.screen.mode

import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode

internal suspend fun SmartCameraScreenModeHandler.handleModeChange(mode: SmartCameraScreenMode){
    val changedByUser = modesListViewModel.state.value.isChangedByUser
    previousMode = currentModeControllerProvider?.mode
    changeModeInternal(mode, changedByUser)

    val logParamsProvider = logger.logParamsProvider
    val modeId = mode.id
    val logsProvider = LogsProviderImpl(
        logParamsProvider.appearance,
        logParamsProvider.analytics,
        modeId,
        logParamsProvider.sessionId
    )
    // After changeModeInternal, previousMode holds the mode that was current before this call.
    val lastMode = previousMode
    if (lastMode != null) {
        val previousModeId = lastMode.id
        logsProvider.reportEvent("IMAGE_SEARCH_CHANGE_MODE") {
            param(previousModeId, "previous_mode")
            param(modeId, "mode")
        }
    }
    logger.logsProvider = logsProvider
}
