package com.yandex.browser.flexntp.analytics.vizorrt

import com.yandex.alice.quark.impl.InitErrors
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.browser.flexntp.network.FlexHeadersProvider
import com.yandex.pay.base.api.YPay
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yatagan.Optional
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import ru.yandex.searchplugin.morda.net.Request
import yads.`FlagsLogSender$$ExternalSyntheticLambda5`

/**
 * Sends one snapshot of buffered events once the portal request is ready (the role of the merged
 * QuarkImplLambda1 kind 5, body unchanged).
 */
class `VizorRTAnalyticsTransport$SendBatch`(val first: Any?, val second: Any?) : Function1<Any?, Any?> {
  public override fun invoke(argument: Any?): Any? {
    val events: List<JsonObject> = first as List<JsonObject>
    val logger: FlagsLogger = second as FlagsLogger
    val request: Request? = argument as Request?
    val json: Json = Json.Default
    val eventsSerializer = json.serializersModule.serializer(
        typeOf<List<JsonObject>>()) as KSerializer<List<JsonObject>>
    // The body is a single object, {"events": [...]}, encoded as UTF-8 bytes. For two events
    // it is {"events":[{...},{...}]}.
    val body: Map<String, JsonElement> = mapOf("events" to json.encodeToJsonElement(eventsSerializer,
        events))
    val data: ByteArray = JsonObject(body).toString().toByteArray(Charsets.UTF_8)
    val headers: HttpHeaders? = request?.headers
    // A null request, or a request without headers, contributes no headers instead of failing.
    val responseHeaders: Map<String, String> = if (headers != null)
        InitErrors.StartError.toPlainMap(headers) else emptyMap()
    val headersProvider: FlexHeadersProvider? = (logger.serializer as Optional<FlexHeadersProvider>).value
    // When the optional provider is absent, its header map is empty, so the send still goes
    // ahead with whatever request headers exist.
    val fromProviderHeaders: Map<String, String> = if (headersProvider != null)
        headersProvider.provideHeaders() else emptyMap()
    YPay.runOnUiThread(`FlagsLogSender$$ExternalSyntheticLambda5`(logger, responseHeaders,
        fromProviderHeaders, data, 1), 6)
    return Unit
  }
}
