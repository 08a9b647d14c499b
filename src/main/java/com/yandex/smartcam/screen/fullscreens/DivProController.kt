/*
 * Bridges DivPro to the camera screen. On creation it logs an init event when common params are
 * present, and it forwards dark-theme changes to DivPro while the lifecycle scope lives. DivPro's
 * callback-based fullscreen requests are wrapped into suspending calls that return the screen's
 * Result. The update variant first refreshes DivPro's data and returns that failure early, without
 * showing anything.
 */
package com.yandex.smartcam.screen.fullscreens

import androidx.lifecycle.LifecycleCoroutineScope

import com.yandex.divpro.DivPro
import com.yandex.divpro.ShowSource
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.analytics.LogsProviderImplLambda33
import com.yandex.smartcam.darkThemeState
import com.yandex.smartcamera.divpro.wrapper.DivProCommonParams
import com.yandex.smartcamera.divpro.wrapper.DivProHelper

import kotlin.coroutines.resume

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine

class DivProController(
    val divPro: DivPro,
    themeProvider: ThemeProvider,
    logger: SmartCameraDivProLogger,
    lifecycleScope: LifecycleCoroutineScope
) {

    /**
     * One extra buffer slot lets a non-suspending emit succeed while a slow collector has not yet
     * taken the previous value.
     */
    val fullscreenDismissFlow = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)

    init {
        (logger.commonParamsOpt.orElse(null) as DivProCommonParams?)?.let { commonParams ->
            val screenLogger = logger.screenLogger
            val testingEnvEnabled = commonParams.testingEnvEnabled
            val flags = logger.flags
            val appName = commonParams.appName
            screenLogger.logsProvider.reportEvent("SMARTCAMERA_DIVPRO_INIT") {
                LogsProviderImplLambda33(testingEnvEnabled, flags, appName, 7).invoke(this)
            }
        }
        themeProvider.darkThemeState()
            .onEach { darkTheme ->
                divPro.onThemeChanged(darkTheme)
            }.launchIn(lifecycleScope)
    }

    suspend fun requestFullscreenWithResult(id: String): Result<FullscreenData> =
        suspendCancellableCoroutine { continuation ->
            divPro.showScreen(
                source = ShowSource.Event("$DIVKIT_PAYLOAD_ID_PREFIX$id"),
                callback = { result -> continuation.resume(result) }
            )
            continuation.invokeOnCancellation {
                continuation.cancel(it)
            }
        }

    suspend fun requestFullscreenWithUpdate(id: String): Result<FullscreenData> {
        DivProHelper.requestData(divPro).onFailure { return Result.failure(it) }
        return requestFullscreenWithResult(id)
    }

    private companion object {
        const val DIVKIT_PAYLOAD_ID_PREFIX = "divpro-fullscreen-"
    }
}
