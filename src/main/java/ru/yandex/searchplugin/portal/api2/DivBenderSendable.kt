package ru.yandex.searchplugin.portal.api2

import android.net.Uri
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.android.websearch.net.Parser
import com.yandex.android.websearch.net.Payload
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`
import com.yandex.android.websearch.net.`Request$Sendable`

/**
 * What is sent: the url, its headers and payload, with a DivBenderHeader reading the reply.
 */
class DivBenderSendable(
    @JvmField val url: Uri,
    @JvmField val customHeaders: `HttpHeaders$Mutable`,
    @JvmField val payload: Payload,
    @JvmField val parser: DivBenderHeader
) : `Request$Sendable` {

    override fun getCustomHeaders(): HttpHeaders {
        return customHeaders
    }

    override fun getParser(): Parser {
        return parser
    }

    override fun getPayload(): Payload {
        return payload
    }

    override fun getUrl(): Uri {
        return url
    }
}
