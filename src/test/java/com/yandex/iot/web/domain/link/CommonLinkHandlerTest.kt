package com.yandex.iot.web.domain.link

import com.yandex.iot.common.coroutine.SdkCoroutineScope
import com.yandex.iot.interfaces.url.EmptyUrlsProvider
import com.yandex.iot.links.DeeplinkHandler
import com.yandex.iot.links.LinkHandler
import com.yandex.iot.web.state.ExternalUrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class CommonLinkHandlerTest {

    @Test
    fun appLinksGoToTheirHandlerAndWebLinksOpenAsExternalUrls() {
        val deeplinks = mutableListOf<String>()
        val app = object : LinkHandler {
            override fun canHandle(link: String) = link.startsWith("yandexiot:") || link.startsWith("https://app/")
            override fun handle(link: String) { deeplinks.add(link) }
        }
        val opened = mutableListOf<ExternalUrlRequest>()
        val http = HttpLinkHandler(SdkCoroutineScope(CoroutineScope(Dispatchers.Unconfined))) { opened.add(it) }
        val handler = CommonLinkHandler(DeeplinkHandler(setOf(app)), http, EmptyUrlsProvider())

        handler.handle("yandexiot://devices")
        handler.handle("https://app/x")
        handler.handle("http://ya.ru/?a=1")
        assertEquals(listOf("yandexiot://devices", "https://app/x"), deeplinks)
        assertEquals(listOf(ExternalUrlRequest.Pending("http://ya.ru/?a=1")), opened)

        assertFalse(handler.canHandle("HTTPS://ya.ru"))
        assertThrows(IllegalStateException::class.java) { handler.handle("ftp://ya.ru") }
    }
}
