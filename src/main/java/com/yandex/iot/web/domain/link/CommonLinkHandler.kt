/*
 * Sends a link to the deeplink handler first and the http handler second, so a link that both
 * accept reaches only the deeplink handler. Both canHandle and handle check the handlers in the
 * same order.
 */
package com.yandex.iot.web.domain.link

import com.galraro.logging.KLog
import com.yandex.iot.interfaces.url.EmptyUrlsProvider
import com.yandex.iot.links.DeeplinkHandler
import com.yandex.iot.links.LinkHandler

class CommonLinkHandler(
    private val deeplinkHandler: DeeplinkHandler,
    private val httpLinkHandler: HttpLinkHandler,
    private val urlsProvider: EmptyUrlsProvider,
) : LinkHandler {

    /**
     * This is true if either handler accepts the link. Callers that check it first avoid the error
     * thrown by handle.
     */
    override fun canHandle(link: String): Boolean {
        return deeplinkHandler.canHandle(link) || httpLinkHandler.canHandle(link)
    }

    override fun handle(link: String) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "handle deeplink $link")
        }
        // the empty urls provider leaves the link unchanged
        val patchedLink = link
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "patched deeplink: $patchedLink")
        }
        when {
            // If neither handler accepts the link, error throws IllegalStateException and the
            // final log line is skipped.
            deeplinkHandler.canHandle(patchedLink) -> deeplinkHandler.handle(patchedLink)
            httpLinkHandler.canHandle(patchedLink) -> httpLinkHandler.handle(patchedLink)
            else -> error("Unsupported link $patchedLink")
        }
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "handled link $link")
        }
    }
}
