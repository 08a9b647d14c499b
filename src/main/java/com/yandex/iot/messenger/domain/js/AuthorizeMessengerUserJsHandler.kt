/*
 * Bridges three JavaScript calls to native code as promise handlers, with private objects that
 * turn JSON into Kotlin values and back. Two handlers take no argument. They launch on the UI
 * coroutine scope, ask the messenger call API to register or to report the registration status,
 * and complete the promise with Left holding that status, which RegistrationStatusSerializer
 * encodes. The third handler decodes a LocalFile, opens its link in an external viewer and
 * completes with Left holding a Result on success or Right holding a Failure when starting the
 * activity throws.
 */
package com.yandex.iot.messenger.domain.js

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.galraro.cookies.concept.Either
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.general.domain.js.handlers.LocalFile
import com.yandex.iot.general.domain.js.handlers.OpenGalleryResponse
import com.yandex.iot.interfaces.messenger.MessengerRegistrationStatus
import com.yandex.iot.javacompat.internal.MessengerCallApiJavaImpl
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.js.Promise
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.report.domain.EventReporter
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`
import com.yandex.iot.report.domain.`Event$ErrorReport`

/**
 * Takes no arguments, hence the unit parser, and has nothing to encode on the error side, hence
 * serializers.empty.
 */
internal class AuthorizeMessengerUserJsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val callApi: MessengerCallApiJavaImpl,
    parsers: IotJsParsers,
    serializers: JsSerializers
) : AbstractPromiseJsHandler(
    parsers.unitParser as JsParser,
    RegistrationStatusSerializer,
    serializers.empty
) {

    /**
     * Returns at once, and the promise is completed only after the registration call on the
     * coroutine returns.
     */
    override fun handle(parsed: Any?, completer: Promise) {
        coroutineScope.launch {
            val status = callApi.registerInMessenger()
            completer.complete(`Either$Left`<Any?, Any?>(status))
        }
    }

    /**
     * Parse errors map to Unit, matching the empty error serializer.
     */
    override fun mapParseError(error: Throwable) = Unit
}

internal class MessengerRegistrationStatusJsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val callApi: MessengerCallApiJavaImpl,
    parsers: IotJsParsers,
    serializers: JsSerializers
) : AbstractPromiseJsHandler(
    parsers.unitParser as JsParser,
    RegistrationStatusSerializer,
    serializers.empty
) {

    /**
     * Same flow as the registration handler, but it only queries the current status.
     */
    override fun handle(parsed: Any?, completer: Promise) {
        coroutineScope.launch {
            val status = callApi.getRegistrationStatus()
            completer.complete(`Either$Left`<Any?, Any?>(status))
        }
    }

    override fun mapParseError(error: Throwable) = Unit
}

internal class OpenLocalFileJsHandler(
    private val activity: Activity,
    private val eventReporter: EventReporter
) : AbstractPromiseJsHandler(
    LocalFileParser,
    OpenGalleryResultSerializer,
    OpenGalleryFailureSerializer
) {

    override fun handle(parsed: Any?, completer: Promise) {
        // The cast holds because LocalFileParser is this handler's parser and returns a LocalFile.
        val payload = parsed as LocalFile
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(payload.link)
            // The read grant lets the receiving app open a content URI that this app owns.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Throws if no installed app can handle the URI, which the catch below turns into a
            // Failure.
            activity.startActivity(intent)
            completer.complete(`Either$Left`<Any?, Any?>(OpenGalleryResponse.Result()))
        } catch (e: Throwable) {
            eventReporter.report(`Event$ErrorReport`("Unable to open local file ${e.message}", null))
            // If the exception has no message, toString on null yields the text "null".
            completer.complete(`Either$Right`<Any?, Any?>(OpenGalleryResponse.Failure(e.message.toString())))
        }
    }

    /**
     * A malformed payload becomes the same Failure shape that a failed launch produces.
     */
    override fun mapParseError(error: Throwable) = OpenGalleryResponse.Failure(error.message.toString())
}

/** Encodes the registration status with the shared JS JSON coder. */
private object RegistrationStatusSerializer : JsSerializer {
    /**
     * The serializer is looked up from the reified type on every call.
     */
    override fun serialize(value: Any?): JsonElement =
        jsonCoder.encodeToJsonElement(
            jsonCoder.serializersModule.serializer(typeOf<MessengerRegistrationStatus>()),
            value
        )
}

/** Decodes the local file payload with the shared JS JSON coder. */
private object LocalFileParser : JsParser {
    /**
     * Parsing throws on JSON that does not match LocalFile, and that error reaches mapParseError.
     */
    override fun parse(json: JsonElement): Any? =
        jsonCoder.decodeFromJsonElement(
            jsonCoder.serializersModule.serializer(typeOf<LocalFile>()),
            json
        ) as LocalFile
}

private object OpenGalleryResultSerializer : JsSerializer {
    override fun serialize(value: Any?): JsonElement =
        jsonCoder.encodeToJsonElement(
            jsonCoder.serializersModule.serializer(typeOf<OpenGalleryResponse.Result>()),
            value
        )
}

private object OpenGalleryFailureSerializer : JsSerializer {
    override fun serialize(value: Any?): JsonElement =
        jsonCoder.encodeToJsonElement(
            jsonCoder.serializersModule.serializer(typeOf<OpenGalleryResponse.Failure>()),
            value
        )
}
