/*
 * Accepts links with an http or https scheme and passes each one, wrapped as
 * ExternalUrlRequest.Pending, to the consumer. The consumer runs inside a coroutine launched on
 * the SDK scope, so handle returns before it finishes.
 */
package com.yandex.iot.web.domain.link

import com.galraro.url.CommonUrl
import com.yandex.iot.common.coroutine.SdkCoroutineScope
import org.zaldaren.compound.launchNamed
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.links.LinkHandler
import com.yandex.iot.web.state.ExternalUrlRequest

class HttpLinkHandler(
    private val coroutineScope: SdkCoroutineScope,
    private val consumer: SuspendConsumer<ExternalUrlRequest>,
) : LinkHandler {

    override fun canHandle(link: String): Boolean {
        // The scheme from CommonUrl is compared as-is with the lowercase entries, with no
        // lowercasing done here.
        return CommonUrl(link).scheme in SCHEMES
    }

    override fun handle(link: String) {
        // The coroutine's name embeds the string form of the ExternalUrlRequest class.
        coroutineScope.launchNamed("Handling ${ExternalUrlRequest::class}") {
            consumer.consume(ExternalUrlRequest.Pending(link))
        }
    }

    private companion object {

        private val SCHEMES = listOf("http", "https")
    }
}
