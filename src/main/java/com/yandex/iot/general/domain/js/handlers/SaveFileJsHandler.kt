/*
 * Bridges JavaScript promise calls to native work for four request kinds: saving a file, adding a
 * payment card, changing configuration, or cancelling a video download. The constructor that runs
 * fixes the kind once. Each constructor gives the superclass the codecs that parse the incoming
 * value and serialize the reply, and stores its collaborators in shared fields. handle casts the
 * parsed value and launches a coroutine on the UI scope, and mapParseError builds the
 * kind-specific reply when parsing fails.
 */
package com.yandex.iot.general.domain.js.handlers

import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import com.galraro.logging.KLog
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.js.Promise
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.general.domain.js.dto.JsFile
import com.yandex.iot.interfaces.payment.AddPaymentCardError
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.payment.domain.js.dto.AddPaymentCardOptions
import com.yandex.iot.payment.domain.js.handlers.`AddPaymentCardJsHandler$special$$inlined$get$1` as AddPaymentCardJsHandlerCodec
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.storage.domain.config.ConfigRepository
import com.yandex.iot.storage.dto.ChangeConfigurationError
import com.yandex.iot.storage.dto.Config
import com.yandex.iot.storage.js.ConfigJsCoder
import com.yandex.iot.url.config.UrlConfig
import com.yandex.iot.web.di.WebModule
import com.yandex.media.domain.interactor.VideoDownloadInteractor
import com.yandex.media.presentation.cancel.CancelDownloadVideoErrorEnum
import com.yandex.media.presentation.cancel.FailureCancelDownloadResponse
import com.yandex.media.presentation.handlers.cancel.CancelDownloadJs
import com.yandex.media.presentation.handlers.cancel.`CancelDownloadVideoJsHandler$special$$inlined$get$1` as CancelDownloadVideoJsHandlerCodec
import kotlinx.coroutines.launch
import com.yandex.iot.interfaces.payment.`AddPaymentCardError$Unexpected`

class SaveFileJsHandler : AbstractPromiseJsHandler {
    // Selects which handler this instance acts as: 0 save file, 1 add payment card,
    // 2 change configuration, 3 cancel video download.
    private val classId: Int

    /**
     * Typed Any because each constructor stores something different here (an Activity, a
     * SuspendConsumer, a UrlConfig or a VideoDownloadInteractor), so its real type
     * follows from classId.
     */
    @JvmField
    val activity: Any

    @JvmField
    val coroutineScope: UiCoroutineScope

    @JvmField
    val dispatchers: IotSdkCoroutineDispatchers

    /**
     * Like activity, holds a per-kind object: an AuthorizationFacade, a ConfigRepository or an
     * EventReporter.
     */
    @JvmField
    val reporter: Any

    /**
     * Payment-card kind; unlike the others it passes two codecs plus the WebModule to the
     * superclass.
     */
    constructor(
        activity: SuspendConsumer<*>,
        reporter: AuthorizationFacade,
        coroutineScope: UiCoroutineScope,
        dispatchers: IotSdkCoroutineDispatchers,
        module: WebModule
    ) : super(AddPaymentCardJsHandlerCodec.INSTANCE, AddPaymentCardJsHandlerCodec.`INSTANCE$1`, module) {
        classId = 1
        this.activity = activity
        this.reporter = reporter
        this.coroutineScope = coroutineScope
        this.dispatchers = dispatchers
    }

    /**
     * Configuration kind; the UrlConfig is kept in activity and the ConfigRepository in reporter.
     */
    constructor(
        activity: UrlConfig,
        coroutineScope: UiCoroutineScope,
        dispatchers: IotSdkCoroutineDispatchers,
        reporter: ConfigRepository
    ) : super(
        ConfigJsCoder.`INSTANCE$2`,
        ConfigJsCoder.`INSTANCE$3`,
        ConfigJsCoder.`INSTANCE$4`
    ) {
        classId = 2
        this.activity = activity
        this.coroutineScope = coroutineScope
        this.dispatchers = dispatchers
        this.reporter = reporter
    }

    /**
     * Save-file kind: parses with the JsFile codec (kind 0) and replies through the success and
     * failure codecs (kinds 14 and 15).
     */
    constructor(
        activity: Activity,
        coroutineScope: UiCoroutineScope,
        dispatchers: IotSdkCoroutineDispatchers,
        reporter: EventReporter
    ) : super(
        SaveFileJsHandlerCodec.instanceJsFile,
        SaveFileJsHandlerCodec.instanceSaveFileResponseSuccess,
        SaveFileJsHandlerCodec.instanceSaveFileResponseFailure
    ) {
        classId = 0
        this.activity = activity
        this.coroutineScope = coroutineScope
        this.dispatchers = dispatchers
        this.reporter = reporter
    }

    /**
     * Cancel-download kind; the VideoDownloadInteractor is stored in activity even though it is
     * the last parameter.
     */
    constructor(
        coroutineScope: UiCoroutineScope,
        dispatchers: IotSdkCoroutineDispatchers,
        reporter: EventReporter,
        activity: VideoDownloadInteractor
    ) : super(
        CancelDownloadVideoJsHandlerCodec.INSTANCE,
        CancelDownloadVideoJsHandlerCodec.`INSTANCE$1`,
        CancelDownloadVideoJsHandlerCodec.`INSTANCE$2`
    ) {
        classId = 3
        this.coroutineScope = coroutineScope
        this.dispatchers = dispatchers
        this.reporter = reporter
        this.activity = activity
    }

    /**
     * Picks the MediaStore collection by MIME prefix, checked in image, video, audio order. The
     * check is case-sensitive, so "image/png" maps to Images while "IMAGE/png" or
     * "application/pdf" fall through to the generic external Files collection.
     */
    fun getContentUri(mimeType: String): Uri {
        if (mimeType.startsWith("image/")) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        if (mimeType.startsWith("video/")) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        if (mimeType.startsWith("audio/")) {
            return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        return MediaStore.Files.getContentUri("external")
    }

    /**
     * value has already been parsed by the codec given to the superclass, so each cast expects
     * that codec's type, and a mismatch throws ClassCastException before any coroutine starts; the
     * callback and this handler are passed into the launched block.
     */
    override fun handle(value: Any?, callback: Promise) {
        when (classId) {
            0 -> {
                val file = value as JsFile
                coroutineScope.launch(
                    dispatchers.io,
                    block = SaveFileBlock(this, callback, file)
                )
            }
            // No dispatcher argument here, so this block runs in the scope's own context rather
            // than on dispatchers.io like the other kinds.
            1 -> {
                val options = value as AddPaymentCardOptions
                coroutineScope.launch(block = `SaveFileJsHandler$AddPaymentCardBlock`(this, callback, options))
            }
            2 -> {
                val config = value as Config
                // Checking first avoids building the log string when logging is off.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "requestChangeConfiguration: $config")
                }
                coroutineScope.launch(
                    dispatchers.io,
                    block = `SaveFileJsHandler$ChangeConfigurationBlock`(this, config, callback)
                )
            }
            else -> {
                // Any classId other than 0, 1 or 2 lands here; only the fourth constructor sets 3.
                val js = value as CancelDownloadJs
                coroutineScope.launch(
                    dispatchers.io,
                    block = `SaveFileJsHandler$CancelDownloadBlock`(this, js, callback)
                )
            }
        }
    }

    /**
     * Builds the reply sent when the incoming value cannot be parsed. Kind 0 calls toString on a
     * nullable message, so a throwable without a message yields the text "null", while kind 2
     * substitutes "parse error"; kinds 1 and 3 ignore the throwable.
     */
    override fun mapParseError(throwable: Throwable): Any =
        when (classId) {
            0 -> SaveFileResponse.Failure(throwable.message.toString())
            1 -> `AddPaymentCardError$Unexpected`.INSTANCE
            2 -> ChangeConfigurationError(throwable.message ?: "parse error")
            else -> FailureCancelDownloadResponse(CancelDownloadVideoErrorEnum.PARSE_ERROR)
        }
}
