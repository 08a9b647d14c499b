/*
 * Handles a JavaScript download request. It launches a coroutine, runs the work inside withAuth on
 * the authorization flow, parses the element into a JsVideo, asks the interactor to download its
 * link, and answers through the callback with a JsDownloadSuccess. handle returns at once, and the
 * callback fires later from that coroutine.
 */
package com.yandex.media.presentation.handlers.download

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.report.domain.EventReporter
import com.yandex.media.presentation.download.JsDownloadSuccess
import javax.inject.Provider
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

class DownloadVideoJsHandler(
    val coroutineScope: UiCoroutineScope,
    val dispatchers: IotSdkCoroutineDispatchers,
    val reporter: EventReporter,
    val authorizationFlow: StateFlow<UserPlusAuthorizationStatus>,
    private val parsers: IotJsParsers,
    val videoDownloadInteractor: Provider<VideoDownloadInteractor>,
) : VoidWithCallbacksJsHandler {

    override fun handle(
        element: JsonElement,
        function: (JsonElement) -> Unit
    ) {
        // The scope is the UI scope, but dispatchers.io moves parsing and downloading off the
        // caller's thread.
        coroutineScope.launch(dispatchers.io) {
            authorizationFlow.withAuth(reporter) { status ->
                val video = parsers.dto<JsVideo>(element)
                // The Provider supplies the interactor on each request, not at construction.
                val downloadId = videoDownloadInteractor.get().downloadVideo(status, video.link)
                // The reply echoes the parsed link together with the id returned by downloadVideo.
                function(parsers.aggregate(JsDownloadSuccess(video.link, downloadId)))
            }
        }
    }
}
