/*
 * Bundles the logic of several unrelated roles into one holder with three untyped slots, first,
 * second and third. Each role fills the slots through its own constructor, or through the public
 * fields, and its methods cast them back to the types it expects. The roles include a key-value
 * cache over a TypedStorage, document-scan image saving, text-selection event logging, DivKit card
 * loading with a predefined fallback, web-view error handling, permission result checking, OCR
 * recognition on a worker and a network-change observer. A method works only on an instance whose
 * slots hold the types it casts to; any other slot content makes the cast throw. In the storage
 * role, the map is loaded lazily into second and written back in full on every save.
 */
package ru.rustore.sdk.pushclient.util

import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.os.Handler
import android.view.textclassifier.SelectionEvent
import android.view.textclassifier.TextClassifier
import androidx.camera.core.internal.`CameraUseCaseAdapter$$ExternalSyntheticLambda1`
import com.yandex.auth.authenticator.library.deps.PassportLoginImplementationOwner
import com.yandex.auth.authenticator.library.deps.WindowFocusChangedEventOwner
import com.yandex.auth.authenticator.library.deps.YandexKeyEntryPointDeps
import com.yandex.auth.authenticator.library.deps.YandexKeyThemeProvider
import com.yandex.chatlist.`UtilsKt$$ExternalSyntheticLambda1`
import com.yandex.clid.`MetricaClidProvider$$ExternalSyntheticLambda1`
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingException
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.div2.DivBlurJsonParser
import com.yandex.div2.DivData
import com.yandex.io.`JniAliceCapability$$ExternalSyntheticLambda10`
import com.yandex.iot.qr_multiple.ui.`QrMultipleViewModel$accept$1`
import com.yandex.passport.legacy.lx.Action1
import com.yandex.passport.legacy.lx.AsynchronousTask
import com.yandex.passport.sloth.SlothMetricaEvent
import com.yandex.passport.sloth.ui.SlothUiController
import com.yandex.passport.sloth.ui.SlothUiInteractor
import com.yandex.passport.sloth.ui.SlothUiReporter
import com.yandex.passport.sloth.ui.`SlothWebScreenKt$$ExternalSyntheticLambda2`
import com.yandex.passport.sloth.ui.webview.SlothWebViewError
import com.yandex.passport.sloth.ui.webview.`WebViewErrorProcessor$$ExternalSyntheticLambda0`
import com.yandex.payment.divkit.DivDataFromApi
import com.yandex.quark.alice.impl.`AliceImpl$$ExternalSyntheticLambda1`
import com.yandex.quark.config.internal.InternalConfigProvider
import com.yandex.quark.features.CoreFeatures
import com.yandex.quark.features.Callback
import com.yandex.quark.network.PingNetworkCheckerConfig
import com.yandex.quark.permissions.PermissionCallback
import com.yandex.quark.permissions.PermissionGrant
import com.yandex.quark.utils.Result
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.crop.`CropImageView$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.docscanner.base.DocScannerImageSaveConfig
import com.yandex.smartcamera.docscanner.impl.image_save.delegate.DocScannerSaveTaskDelegate
import com.yandex.smartcamera.search2.analytics.AnalyticsCameraDetection
import com.yandex.smartcamera.stories.div.DivStoriesUiState
import com.yandex.smartcamera.stories.div.DivUiState
import com.yandex.smartcamera.textcore.text.Reporter
import com.yandex.smartcamera.textcore.text.ocr.OnlineTextDetector
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.DivCardForAnalytics
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import flex.logger.FlexLogConfiguration
import flex.logger.FlexLogTag
import flex.logger.FlexLogEntry
import flex.logger.FlexLogger
import flex.logger.internal.logContext
import flex.logger.internal.logTags
import flex.network.cache.repository.TypedStorage
import java.io.IOException
import java.io.OutputStream
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.chromium.base.MultiFunctionAdapter
import org.chromium.components.download.`BackgroundNetworkStatusListener$$ExternalSyntheticLambda0`
import org.chromium.content.browser.selection.SelectionIndicesConverter
import org.chromium.content_public.browser.SelectionClient
import org.chromium.net.NetworkChangeNotifierAutoDetect
import ru.rustore.sdk.pushclient.holder.ValueHolder
import ru.yandex.common.clid.`ClidService$1`
import ru.yandex.mt.async.TinyWorker

/**
 * Holder of up to three values whose members serve several unrelated roles;
 * each member interprets [first], [second] and [third] in its own way.
 */
@Suppress("UNCHECKED_CAST")
class SharedStateHolder : Action1<Any?>, PermissionCallback, YandexKeyEntryPointDeps,
    DocScannerSaveTaskDelegate, NetworkChangeNotifierAutoDetect.Observer {

    /**
     * Slot whose type depends on the role. Examples: the TypedStorage for the storage methods, the
     * SlothUiController for onError, the result callback for permission checks, or the login owner
     * for the entry-point deps.
     */
    @JvmField
    var first: Any? = null

    /**
     * Slot whose type depends on the role. Examples: the mime type for compress, the cached map
     * for get and save, the TextClassifier for selection logging, Analytics for card loading, the
     * payload for a permission success, or the core-features MutableStateFlow.
     */
    @JvmField
    var second: Any? = null

    /**
     * Slot whose type depends on the role. Examples: the lazy bitmap, the FlexLogger, a
     * CoroutineContext, a Handler, the SlothUiReporter, the SelectionIndicesConverter, the current
     * TinyWorker, or the list of required PermissionGrant.
     */
    @JvmField
    var third: Any? = null

    /**
     * The parameter order differs from the slot order: the id goes to second and the detection
     * goes to first.
     */
    constructor(id: String, detection: AnalyticsCameraDetection, source: ImageSource) {
        this.second = id
        this.first = detection
        this.third = source
    }

    /**
     * third becomes a lazy bitmap, built on the first access from compress or getBitmapForPreview
     * and reused after that.
     */
    constructor(config: DocScannerImageSaveConfig, mimeType: String) {
        this.first = config
        this.second = mimeType
        third = lazy(`CropImageView$$ExternalSyntheticLambda0`(this, 24))
    }

    /**
     * Used by roles that fill the slots directly, such as permission checking and selection
     * logging.
     */
    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * third is left null here.
     */
    constructor(detector: OnlineTextDetector, reporter: Reporter) {
        this.first = detector
        this.second = reporter
    }

    /**
     * Storage role. second starts null, so the first get or save loads from storage, and
     * logStorageError reads its logger from third.
     */
    constructor(storage: TypedStorage) {
        this.first = storage
        third = FlexLogger(logTags("AnyKeyValueStorageRepository"))
    }

    /**
     * third holds the IO dispatcher, matching the CoroutineContext that loadOrGetPredefine reads
     * from third.
     */
    constructor(viewPool: AdvanceViewPool, reporter: ExtendedEventReporter) {
        this.first = viewPool
        this.second = reporter
        third = Dispatchers.IO
    }

    /**
     * second holds the mutable flow and third a read-only view of the same flow, so updates made
     * through second are visible through third.
     */
    constructor(provider: InternalConfigProvider) {
        first = Json(Json.Default, `AliceImpl$$ExternalSyntheticLambda1`(21))
        val features = MutableStateFlow(CoreFeatures(false, PingNetworkCheckerConfig()))
        second = features
        third = features.asStateFlow()
        // Both flow slots are set before this call, so the holder is fully set up when it is
        // handed to the Callback.
        provider.subscribe("coreFeatures", Callback(this, 0))
    }

    /**
     * All three slots stay null until callers assign the public fields.
     */
    constructor()

    companion object {
        // Builds a log context from the error message, which may be null, the throwable itself and
        // the key.
        @JvmStatic
        fun createContext_MPxI39I(key: String, e: Throwable) = logContext(
            "error" to e.message,
            "cause" to e,
            "key" to key,
        )
    }

    /**
     * The work is posted to the main handler of the AsynchronousTask in third, so it runs later on
     * that handler's thread and not inside this call.
     */
    override fun call(value: Any?) {
        (third as AsynchronousTask).mainHandler.post(`ClidService$1`(3, this, value))
    }

    /**
     * Chooses the output format from the mime type in second. PNG is lossless, so its quality of
     * 100 has no effect. JPEG uses quality 90. PDF writes one page the size of the bitmap in
     * pixels.
     */
    @Throws(IOException::class)
    override fun compress(stream: OutputStream): Boolean {
        // Reading the lazy value computes the bitmap on the first call only.
        val bitmap = (third as Lazy<Bitmap>).value
        when (second as String) {
            "image/png" -> return bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            "application/pdf" -> {
                // PDF path: one page numbered 1, with the bitmap drawn at the origin and no
                // scaling.
                val document = PdfDocument()
                val page = document.startPage(
                    PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
                )
                page.canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                document.finishPage(page)
                // The document must be written before close, which releases it.
                document.writeTo(stream)
                document.close()
                return true
            }
            "image/jpeg" -> return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        }
        // Reached for any mime type other than the three above, for example "image/webp".
        throw IllegalArgumentException("File extension is not supported!")
    }

    /**
     * Clearing second makes later onSelectionAction and onSelectionModified calls return at their
     * null check.
     */
    fun endTextClassificationSession() {
        val classifier = second as TextClassifier?
        if (classifier != null && !classifier.isDestroyed) {
            classifier.destroy()
            second = null
        }
    }

    /**
     * Synchronized together with save so that a load and a write cannot interleave. Returns null
     * when storage held nothing or loading failed.
     */
    @Synchronized
    fun get(key: Any?): Any? {
        val content = tryLoadContentIfNeeded()
        return content?.get(key)
    }

    /**
     * Reads the same lazy bitmap as compress, so the preview and the saved file come from one
     * computed bitmap.
     */
    override fun getBitmapForPreview(): Bitmap = (third as Lazy<Bitmap>).value

    // The QR e-mail role (body, subject, recipients) is com.yandex.qrscanner.google.QrEmailData's.

    override val passportLoginImplementationOwner: PassportLoginImplementationOwner
        get() = first as PassportLoginImplementationOwner

    /**
     * These entry-point properties only cast the slots, so they throw on an instance built for
     * another role.
     */
    override val themeProvider: YandexKeyThemeProvider
        get() = second as YandexKeyThemeProvider

    override val windowFocusChangedEventOwner: WindowFocusChangedEventOwner
        get() = third as WindowFocusChangedEventOwner

    /**
     * Reports a request event, fetches card data under the context in third, and parses its
     * templates and then its cards. Only if that parse throws ParsingException does it report a
     * failure event and parse the predefined data instead. A failure in the predefined parse is
     * not caught here.
     */
    suspend fun loadOrGetPredefine(
        environment: DivParsingEnvironment,
        request: ValueHolder,
        getPredefined: suspend () -> DivDataFromApi,
    ): DivData {
        // The request event is reported before the fetch starts.
        val event = CardField.requestToTemplateRenderer(request.value as DivCardForAnalytics)
        (second as Analytics).reportEvent(event)
        val context = third as CoroutineContext
        // The fetch runs under the CoroutineContext in third, such as the IO dispatcher, and this
        // call suspends until it finishes.
        val api = withContext(
            context,
            `QrMultipleViewModel$accept$1`(this, request, event, getPredefined, null, 26)
                as suspend CoroutineScope.() -> DivDataFromApi,
        )
        // Templates go into the environment first so that the card parse can resolve them.
        try {
            environment.parseTemplates(api.templates)
            return DivBlurJsonParser.fromJson_2(environment, api.cards)
        } catch (e: ParsingException) {
            val card = request.value as DivCardForAnalytics
            // Picks a fixed text by the card's ordinal, 0 through 10. Any other ordinal falls to
            // the else branch.
            val place = when (card.ordinal) {
                0 -> "\u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0432\u044b\u0431\u043e\u0440\u0430 \u0441\u043f\u043e\u0441\u043e\u0431\u0430 \u043e\u043f\u043b\u0430\u0442\u044b"
                1 -> "\u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0432\u0432\u043e\u0434\u0430 CVV"
                2 -> "\u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0432\u044b\u0431\u043e\u0440\u0430 \u0431\u0430\u043d\u043a\u0430"
                3 -> "\u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0432\u044b\u0445\u043e\u0434\u0430"
                4 -> "\u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u043b\u0438\u0446\u0435\u043d\u0437\u0438\u0438 \u0421\u0411\u041f"
                5 -> "\u0432 \u043f\u043e\u043b\u0435 \u043f\u043e\u0438\u0441\u043a\u0430 \u0431\u0430\u043d\u043a\u0430"
                6 -> "\u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0421\u0411\u041f \u0427\u0435\u043b\u043b\u0435\u043d\u0434\u0436\u0435\u0440\u0430"
                7 -> "\u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u043f\u0440\u0438\u0432\u044f\u0437\u043a\u0438 \u043a\u0430\u0440\u0442\u044b"
                8 -> "\u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0432\u044b\u0431\u043e\u0440\u0430 \u043c\u0435\u0442\u043e\u0434\u0430"
                9 -> "\u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u0430"
                10 -> "\u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 iPayment"
                else -> ""
            }
            // The event description is a fixed prefix, the chosen text and a fixed suffix joined
            // together.
            val description = ("\u0420\u0435\u043d\u0434\u0435\u0440 \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0438 DivKit " +
                place + ", div_card_json = PRIMARY") +
                ", \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u0451\u043b \u043e\u0442\u043a\u0430\u0442 \u043a \u043f\u0440\u0435\u0434\u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u043d\u043e\u0439 \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0435: fallback_to_predefined = "
            // A LinkedHashMap keeps the keys in the order they are inserted here.
            val values = LinkedHashMap<String, StringJSONItem>()
            values["div_card_json"] = StringJSONItem("primary")
            values["div_card"] = StringJSONItem(card.value)
            values["fallback_to_predefined"] = StringJSONItem("")
            values["description"] = StringJSONItem(description)
            val builder = ValueMapBuilder(values)
            val eventIdProvider = EventusRegistry.eventIdProvider
            // The shared counter is incremented before use. For example, a time of 1000 ms with
            // the counter going from 4 to 5 gives an eventus_id of 1005.
            eventIdProvider.value = eventIdProvider.value + 1
            builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
            builder.setEventName("div_card_rendered")
            // The failure carries the exception message, or the exception's toString when the
            // message is null.
            val renderedEvent = EventusEvent("div_card_rendered", builder)
            (second as Analytics).reportEvent(renderedEvent.failure(e.message ?: e.toString()))
            // The predefined data is requested only after the primary parse has failed.
            val predefined = getPredefined()
            environment.parseTemplates(predefined.templates)
            return DivBlurJsonParser.fromJson_2(environment, predefined.cards)
        }
    }

    /**
     * The cast throws if second is null, so the selection callbacks check for a classifier before
     * reaching this call.
     */
    fun logEvent(event: SelectionEvent) {
        (second as TextClassifier).onSelectionEvent(event)
    }

    /**
     * third holds the required grants, first the callback and second the success payload. With an
     * empty required list, all() returns true and the callback gets Success. A required type with
     * no returned grant gives Failure.
     */
    override fun obtainPermissionRequestResult(permissionRequestResultList: List<Any?>) {
        val grants = permissionRequestResultList as List<PermissionGrant>
        val required = third as ArrayList<PermissionGrant>
        // Every requested permission needs a matching grant that is either optional or granted.
        val allGranted = required.all { request ->
            val grant = grants.firstOrNull { it.type == request.type }
            grant != null && (grant.isOptional || grant.isGranted)
        }
        // The callback receives Success wrapping second, or Failure(Unit).
        val callback = first as (Any) -> Unit
        if (allGranted) {
            callback(Result.Success(second))
            return
        }
        callback(Result.Failure(Unit))
    }

    /**
     * Only connection-type changes are acted on; the other observer methods, down to
     * purgeActiveNetworkList, are empty.
     */
    override fun onConnectionCostChanged(cost: Int) {}

    override fun onConnectionSubtypeChanged(subtype: Int) {}

    /**
     * Posts to the Handler in third, so the reaction runs on that handler's thread.
     */
    override fun onConnectionTypeChanged(connectionType: Int) {
        (third as Handler).post(`BackgroundNetworkStatusListener$$ExternalSyntheticLambda0`(this, connectionType, 0))
    }

    /**
     * First shows the UI for the error, then reports a metrics event. Http5xx and
     * OnRenderProcessGone are compared with ==, and the other variants are matched by type.
     */
    fun onError(scope: CoroutineScope, interactor: SlothUiInteractor, error: SlothWebViewError) {
        val controller = first as SlothUiController
        when {
            error is SlothWebViewError.Http4xx -> {
                interactor.isNoReturnHost()
                controller.showError(
                    2,
                    SlothUiController.ButtonMode.Back(`WebViewErrorProcessor$$ExternalSyntheticLambda0`(scope, interactor, 0)),
                )
            }
            error == SlothWebViewError.Http5xx -> {
                interactor.isNoReturnHost()
                controller.showUnexpectedError(`WebViewErrorProcessor$$ExternalSyntheticLambda0`(scope, interactor, 1))
            }
            error == SlothWebViewError.OnRenderProcessGone -> {
                interactor.isNoReturnHost()
                controller.showUnexpectedError(`WebViewErrorProcessor$$ExternalSyntheticLambda0`(scope, interactor, 2))
            }
            error is SlothWebViewError.Other -> {
                interactor.isNoReturnHost()
                controller.showUnexpectedError(`UtilsKt$$ExternalSyntheticLambda1`(scope, interactor, error, 11))
            }
            // Connection and BlockedUrl are the branches that skip isNoReturnHost.
            error is SlothWebViewError.Connection -> controller.showConnectionError()
            error is SlothWebViewError.Ssl -> {
                interactor.isNoReturnHost()
                controller.showUnexpectedError(`SlothWebScreenKt$$ExternalSyntheticLambda2`(this, 22))
            }
            error is SlothWebViewError.BlockedUrl -> controller.showError(9, SlothUiController.ButtonMode.Close)
            else -> throw NoWhenBranchMatchedException()
        }
        // Connection maps to "Error.Connection", while Other uses its own toString as the event
        // name.
        val reporter = third as SlothUiReporter
        val eventName = when {
            error is SlothWebViewError.Connection -> "Error.Connection"
            error is SlothWebViewError.Http4xx -> "Error.Http4xx"
            error == SlothWebViewError.Http5xx -> "Error.Http5xx"
            error == SlothWebViewError.OnRenderProcessGone -> "Error.OnRenderProcessGone"
            error is SlothWebViewError.BlockedUrl -> "Error.BlockedUrl"
            error is SlothWebViewError.Other -> error.toString()
            error is SlothWebViewError.Ssl -> "Error.Ssl"
            else -> throw NoWhenBranchMatchedException()
        }
        // Only Ssl errors add parameters to the event; every other error sends an empty map.
        val params = if (error is SlothWebViewError.Ssl) SlothMetricaEvent.toParams(error.error) else emptyMap()
        reporter.report(SlothMetricaEvent.Error(eventName, params))
    }

    override fun onNetworkConnect(connectionType: Int, netId: Long) {}

    override fun onNetworkDisconnect(netId: Long) {}

    override fun onNetworkSoonToDisconnect(netId: Long) {}

    /**
     * Returns when no classifier is set. If the converter cannot update its state or compute word
     * deltas, the session ends. Otherwise it logs the action with the classification when one
     * exists, and a terminal action then ends the session.
     */
    fun onSelectionAction(selectionText: String, start: Int, action: Int, result: SelectionClient.Result?) {
        if ((second as TextClassifier?) == null) {
            return
        }
        val converter = third as SelectionIndicesConverter
        if (!converter.updateSelectionState(start, selectionText)) {
            endTextClassificationSession()
            return
        }
        // The end offset is exclusive. For example, start 5 with "hello" gives end 10.
        val end = selectionText.length + start
        // getWordDelta fills the two slots with the word-based start and end passed to the event.
        val wordIndices = IntArray(2)
        if (!converter.getWordDelta(start, end, wordIndices)) {
            endTextClassificationSession()
            return
        }
        val classification = result?.textClassification
        if (classification != null) {
            logEvent(SelectionEvent.createSelectionActionEvent(wordIndices[0], wordIndices[1], action, classification))
        } else {
            logEvent(SelectionEvent.createSelectionActionEvent(wordIndices[0], wordIndices[1], action))
        }
        if (SelectionEvent.isTerminal(action)) {
            endTextClassificationSession()
        }
    }

    /**
     * Same checks as onSelectionAction. Event detail is chosen in order: textSelection first, then
     * textClassification, then neither. This method never ends the session after a successful log.
     */
    fun onSelectionModified(selectionText: String, start: Int, result: SelectionClient.Result?) {
        if ((second as TextClassifier?) == null) {
            return
        }
        val converter = third as SelectionIndicesConverter
        if (!converter.updateSelectionState(start, selectionText)) {
            endTextClassificationSession()
            return
        }
        val end = selectionText.length + start
        val wordIndices = IntArray(2)
        if (!converter.getWordDelta(start, end, wordIndices)) {
            endTextClassificationSession()
            return
        }
        val selection = result?.textSelection
        if (selection != null) {
            logEvent(SelectionEvent.createSelectionModifiedEvent(wordIndices[0], wordIndices[1], selection))
            return
        }
        val classification = result?.textClassification
        if (classification != null) {
            logEvent(SelectionEvent.createSelectionModifiedEvent(wordIndices[0], wordIndices[1], classification))
            return
        }
        logEvent(SelectionEvent.createSelectionModifiedEvent(wordIndices[0], wordIndices[1]))
    }

    override fun purgeActiveNetworkList(activeNetIds: LongArray) {}

    fun recognize(image: WrappedImage, rotation: Int, onResult: Function1<Any?, Unit>, onError: Function1<Any?, Unit>) {
        // Only one recognition runs at a time; a running one is aborted first.
        (third as TinyWorker?)?.abort()
        // The worker runs recognition with this, the image and the rotation. Its result goes to
        // onResult and its failure to onError.
        val worker = TinyWorker.async(`JniAliceCapability$$ExternalSyntheticLambda10`(this, image, rotation))
        worker.accept(`MetricaClidProvider$$ExternalSyntheticLambda1`(onResult, 19))
        worker.capture(`CameraUseCaseAdapter$$ExternalSyntheticLambda1`(23, this, onError))
        worker.apply()
        // Stored so that the next recognize call can abort this worker.
        third = worker
    }

    /**
     * A null value removes the key, and the whole map is then written back. A new map made here
     * when loading returned null is not stored in second, so the next call loads from storage
     * again.
     */
    @Synchronized
    fun save(key: Any?, value: Any?) {
        val content = tryLoadContentIfNeeded() ?: LinkedHashMap()
        if (value != null) {
            content[key] = value
        } else {
            content.remove(key)
        }
        writeContent(content)
    }

    /**
     * Loads at most once while second holds a map. The loaded data is copied into a synchronized
     * LinkedHashMap, which keeps its order. A null load or a thrown error leaves second null, so
     * the next call tries to load again.
     */
    fun tryLoadContentIfNeeded(): MutableMap<Any?, Any?>? {
        val storage = first as TypedStorage
        if ((second as MutableMap<Any?, Any?>?) == null) {
            var content: MutableMap<Any?, Any?>? = null
            try {
                val loaded = storage.load() as Map<Any?, Any?>?
                if (loaded != null) {
                    content = Collections.synchronizedMap(LinkedHashMap(loaded))
                }
            } catch (e: Throwable) {
                logStorageError(storage, "An error occurred while loading content from storage")
            }
            second = content
        }
        return second as MutableMap<Any?, Any?>?
    }

    fun updateDivState(index: Int, state: DivUiState) {
        val uiState = second as MutableStateFlow<DivStoriesUiState>
        val divStates = ArrayList(uiState.value.divStates)
        // Throws IndexOutOfBoundsException when index is outside the current list.
        divStates[index] = state
        // The state is replaced with a new list rather than changed in place, so collectors of the
        // flow see a new value.
        uiState.update { DivStoriesUiState(divStates) }
    }

    /**
     * Save errors are logged through logStorageError and are not rethrown to the caller.
     */
    fun writeContent(content: Map<Any?, Any?>) {
        val storage = first as TypedStorage
        try {
            storage.save(content)
        } catch (e: Throwable) {
            logStorageError(storage, "An error occurred while saving to storage")
        }
    }

    /**
     * Logs at level 1 with the storage class name as context. Source info is filled in only when
     * the logger's configuration asks for it.
     */
    private fun logStorageError(storage: TypedStorage, message: String) {
        val logger = third as FlexLogger
        val context = logContext("storageType" to storage.javaClass.simpleName)
        var info = FlexLogEntry.SourceCodeInfo.EMPTY
        if ((logger.loggerConfiguration as FlexLogConfiguration).isSourceCodeInfoRequired()) {
            // Frame 0 of a Throwable created here is this method's own frame.
            val element = Throwable().stackTrace.getOrNull(0)
            if (element != null) {
                val fileName = element.fileName ?: "No file info"
                val lineNumber = element.lineNumber
                // A line number of zero or less becomes "No line info".
                val line = (if (lineNumber <= 0) null else lineNumber)?.toString() ?: "No line info"
                info = FlexLogEntry.SourceCodeInfo(fileName, element.methodName, line)
            }
        }
        logger.log(1, message, context, emptyList<FlexLogTag>(), info.file, info.function, info.line)
    }
}
