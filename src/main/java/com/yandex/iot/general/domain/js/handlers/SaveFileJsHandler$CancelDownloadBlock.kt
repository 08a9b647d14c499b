package com.yandex.iot.general.domain.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.js.Promise as JsPromise
import com.yandex.iot.report.domain.`Event$ErrorReport`
import com.yandex.iot.report.domain.EventReporter
import com.yandex.media.domain.interactor.VideoDownloadInteractor
import com.yandex.media.domain.model.DownloadResult
import com.yandex.media.presentation.cancel.CancelDownloadVideoErrorEnum
import com.yandex.media.presentation.cancel.FailureCancelDownloadResponse
import com.yandex.media.presentation.handlers.cancel.CancelDownloadJs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yads.jf

/**
 * The cancel-video-download kind of [SaveFileJsHandler]: [lifecycle] is the handler, [effects] the
 * parsed request and [latestOnEffectDelegate] the promise. Moved out of
 * com.yandex.passport.common.ui.compose.CollectEffectsContinuation (kind 27, created only by the
 * handler), body unchanged.
 */
class `SaveFileJsHandler$CancelDownloadBlock`(
    val lifecycle: Any?,
    val effects: Any?,
    val latestOnEffectDelegate: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        cancelDownloadVideo()
    }

    private suspend fun cancelDownloadVideo(): Unit {
        val handler = lifecycle as SaveFileJsHandler
        val callback = latestOnEffectDelegate as JsPromise
        try {
            val interactor = handler.activity as VideoDownloadInteractor
            val downloadId = (effects as CancelDownloadJs).downloadId
            val blockFactory = interactor.repository.blockFactory as JsSerializers
            // Runs on the IO dispatcher. Success answers Left(Unit), Error answers FAILED, and any
            // other result answers UNKNOWN.
            val response = withContext(
                Dispatchers.IO,
                jf(blockFactory, downloadId, null, 11) as suspend CoroutineScope.() -> DownloadResult
            )
            when (response) {
                is DownloadResult.Success -> {
                    callback.complete(`Either$Left`<Any?, Any?>(Unit))
                }

                is DownloadResult.Error -> {
                    callback.complete(
                        `Either$Right`<Any?, Any?>(FailureCancelDownloadResponse(CancelDownloadVideoErrorEnum.FAILED))
                    )
                }

                else -> {
                    callback.complete(
                        `Either$Right`<Any?, Any?>(FailureCancelDownloadResponse(CancelDownloadVideoErrorEnum.UNKNOWN))
                    )
                }
            }
        } catch (exception: Exception) {
            // An exception anywhere above, including the casts, is answered with FAILED before it
            // is reported.
            val message = "Cancel failed: ${exception.message}"
            callback.complete(
                `Either$Right`<Any?, Any?>(FailureCancelDownloadResponse(CancelDownloadVideoErrorEnum.FAILED))
            )
            (handler.reporter as EventReporter).report(`Event$ErrorReport`(message, exception))
        }
        return Unit
    }
}
