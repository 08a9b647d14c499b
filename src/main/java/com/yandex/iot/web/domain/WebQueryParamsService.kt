/*
 * Watches the stream of URL updates, keeps only IoT URLs that still lack some required query
 * parameter, and builds a rewritten URL with those parameters and the current app session id. It
 * then passes each (original, rewritten) pair to the intent handler. Nothing happens until start
 * runs; that call launches the collector in the UI scope on the default dispatcher.
 */
package com.yandex.iot.web.domain

import com.galraro.url.CommonUrl
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.app.AppSessionIdHolder
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.service.BlockingService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.web.domain.url.UrlChecker
import com.yandex.iot.web.state.UrlData
import com.yandex.util.getQueryParameterNames
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class WebQueryParamsService(
    val webParamsProvider: WebParamsProvider,
    val urlIntentHandler: SuspendConsumer<Pair<CommonUrl, CommonUrl>>,
    val urlDataFlow: Flow<UrlData>,
    val urlChecker: UrlChecker,
    val appSessionIdHolder: AppSessionIdHolder,
    val coroutineDispatchers: IotSdkCoroutineDispatchers,
    val uiCoroutineScope: UiCoroutineScope,
) : BlockingService {

    override val name: String
        get() = "WebQueryParamsService"

    /**
     * Each call launches its own collector, so every matching URL reaches the handler once per
     * call.
     */
    override fun start(params: ServiceParams) {
        // The chain is cold and runs only when collected below. The session id is read as each URL
        // passes, so a changed id applies to later URLs.
        val urlUpdates = urlDataFlow
            .filter { urlData ->
                urlChecker.isIotUrl(urlData.commonUrl)
            }
            .map { urlData ->
                CommonUrl(urlData.commonUrl)
            }
            // Urls that already carry every query parameter need no rewrite
            .filterNot { url ->
                url.getQueryParameterNames().containsAll(ALL_QUERY_PARAMETERS)
            }
            .map { url ->
                url to CommonUrl(webParamsProvider.addQueryParams(url, appSessionIdHolder.id))
            }
        (uiCoroutineScope + coroutineDispatchers.default).launch {
            // The handler is suspending, so pairs are handled one at a time in arrival order.
            // Collection lasts as long as the scope.
            urlUpdates.collect { urlPair ->
                urlIntentHandler.consume(urlPair)
            }
        }
    }
}
