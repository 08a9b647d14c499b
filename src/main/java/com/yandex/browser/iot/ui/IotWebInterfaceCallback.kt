/*
 * Packs several unrelated callbacks into one Consumer. Three captured values sit in the slots
 * first, third and second, and accept reads them back with casts chosen by [type], so [arg] means
 * something different in each branch. The secondary constructors place their arguments into those
 * slots and fix the type, so each constructor's parameter order must stay matched to the casts in
 * its branch. The branches apply a user-agent override to web contents, release a surface and its
 * texture, fill error-report delegates, report an image save error, handle OCR recognition and
 * final results, and for any other type pass a bitmap response on.
 */
package com.yandex.browser.iot.ui

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.core.util.Consumer
import com.yandex.browser.config.Features
import com.yandex.browser.morda.ads.ReportFieldConsumer
import com.yandex.browser.report.realtime.RTErrorDelegate
import com.yandex.browser.rtm.ErrorLevel
import com.yandex.div.DivDataTag
import com.yandex.smartcamera.docscanner.impl.image_save.DocScannerImageSaveBottomDialog
import jason.statham.tools.extractBoxes
import jason.statham.tools.extractTranslatableNodesByDelimiterAndSetTexts
import org.chromium.content_public.browser.UserAgentOverrideParams
import org.chromium.content_public.browser.WebContents
import ru.yandex.mt.android.utils.StringUtils
import ru.yandex.mt.image_recognizer.ImageRecognizerConfig
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.translate.common.models.Lang
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl
import ru.yandex.mt.translate.realtime.ocr.base.TrackingResult
import ru.yandex.mt.translate.realtime.ocr.base.TranslateTrackerListener
import ru.yandex.mt.translate.realtime.ocr.impl.TranslateTrackerSessionAbs
import ru.yandex.mt.ui.dict.definition.MtUiDictDefinitionViewHolder
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl
import yads.PendingResultCallback

// Consumer shared by several callbacks; [type] selects which one runs.
// The primary constructor takes the captured values in the order first, third, second.
class IotWebInterfaceCallback constructor(
    private val first: Any?,
    private val third: Any?,
    private val second: Any?,
    type: Int
) : Consumer<Any?> {

    private val type: Int

    init {
        this.type = type
    }

    /**
     * Passes each value into the slot of the same name; only the parameter order differs from the
     * primary constructor.
     */
    constructor(type: Int, third: Any?, second: Any?, first: String?) : this(
        first,
        third,
        second,
        type
    )

    /**
     * The URL lands in first, the exception in third and the response code in second, which is
     * where branch 4 reads them back.
     */
    constructor(exception: Exception?, url: String?, responseCode: Int?) : this(
        url,
        exception,
        responseCode,
        4
    )

    /**
     * Branch 0 reads the user agent from first, the suffix from third and the IotWebInterface from
     * second.
     */
    constructor(userAgent: String?, iotWebInterface: IotWebInterface, userAgentSuffix: String) : this(
        userAgent,
        userAgentSuffix,
        iotWebInterface,
        0
    )

    /**
     * Branch 5 reads the name from first, the id from third and the dialog from second.
     */
    constructor(dialog: DocScannerImageSaveBottomDialog, name: String?, id: String?) : this(
        name,
        id,
        dialog,
        5
    )

    @Suppress("UNCHECKED_CAST")
    override fun accept(arg: Any?) {
        // [arg] is a WebContents for type 0, an RTErrorDelegate for types 2 to 4, a Throwable for
        // 5, a list of recognized blocks for 6 and 7 and a nullable Bitmap otherwise; type 1
        // ignores it.
        when (type) {
            0 -> {
                var userAgent = first as String?
                val iotWebInterface = second as IotWebInterface
                val userAgentSuffix = third as String
                (arg as WebContents).setShouldHideScrollbar()
                // Without an explicit user agent, one is built from a brand list through the
                // interface's factory; if the factory yields nothing, no override is applied.
                if (userAgent == null) {
                    val brands = ArrayList<String>()
                    brands.add("YA_APP")
                    brands.add("YandexSearch")
                    if (Features.SEARCH_APP_NEW_VERSION.getNewVersionInUA()) {
                        brands.add("YA_VERSION_FORMAT_V2")
                    }
                    val info = iotWebInterface.uaOverrideInfoFactory.fromParams(
                        UserAgentOverrideParams(2, brands)
                    )
                    userAgent = info?.userAgent
                }
                if (userAgent != null) {
                    // The suffix is appended after a space only if it holds non-blank text, and it
                    // is appended untrimmed: user agent A with suffix X gives "A X", and with a
                    // suffix of spaces it stays "A".
                    val fullUserAgent = if (userAgentSuffix.trim().length > 0)
                        "$userAgent $userAgentSuffix" else userAgent
                    iotWebInterface.wrapper.runOrPostpone(
                        ReportFieldConsumer(fullUserAgent, 7)
                    )
                }
            }

            1 -> {
                val session = first as DualSurfaceProcessor
                val tex = third as SurfaceTexture
                val surface = second as Surface
                // The frame listener is removed before the texture is released, and the input
                // count is lowered before checkReadyToRelease so that the check sees the new
                // count.
                tex.setOnFrameAvailableListener(null)
                tex.release()
                surface.release()
                session.mInputSurfaceCount--
                session.checkReadyToRelease()
            }

            2 -> {
                val errorType = first as ErrorLevel
                val error = third as Throwable
                val event = second as DivDataTag
                val delegate = arg as RTErrorDelegate
                delegate.level = errorType
                delegate.setStacktrace(error)
                // The tag's id is stored under the key divDataTag alongside the level and the
                // stack trace.
                delegate.additional.put(event.mId, 0, "divDataTag")
            }

            3 -> {
                val exception = third as Throwable?
                val size = second as Int?
                val errorString = first as String?
                val delegate = arg as RTErrorDelegate
                delegate.setStacktrace(exception)
                val additional = delegate.additional
                // Each extra field is added only when its value is present; the size is stored as
                // text under byte_array_size.
                if (size != null) {
                    additional.put(size.toString(), 0, "byte_array_size")
                }
                if (errorString != null) {
                    additional.put(errorString, 0, "class")
                }
            }

            4 -> {
                val exception = third as Exception?
                val errorString = first as String?
                val code = second as Int?
                val delegate = arg as RTErrorDelegate
                delegate.setStacktrace(exception)
                // The URL is overwritten only by a non-null value, and the response code goes in
                // through the two-argument put.
                if (errorString != null) {
                    delegate.url = errorString
                }
                if (code != null) {
                    delegate.additional.put(code, "responseCode")
                }
            }

            5 -> {
                val dialog = second as DocScannerImageSaveBottomDialog
                val name = first as String?
                val id = third as String?
                val throwable = arg as Throwable
                // The error goes to the dialog's listener together with the name and id captured
                // at construction.
                dialog.listener.onResultImageSaveError(name, id, throwable)
            }

            6 -> {
                val data = first as ImageRecognizerResult.Data
                val session = third as TranslateTrackerSessionAbs
                val config = second as ImageRecognizerConfig
                // The recognized blocks are stored in the data first, because every later step
                // reads data.blocks.
                data.blocks = arg as List<Nothing>
                val langController = session.langController
                val resultInfoHolder = session.resultInfoHolder
                // The recognize timer is stopped, and the online flag set from the config, only
                // when that timer was running.
                if (resultInfoHolder.recognizeTimer.isStarted()) {
                    resultInfoHolder.stop(resultInfoHolder.recognizeTimer)
                    resultInfoHolder.isOnlineRecognition = !config.offline
                }
                session.sendOriginalImageToOcrCollectIfNeeded(config)
                val detectedLang = data.detectedLang
                // A language switch is tried only when a language was detected and the
                // co-recognition mode is lang_detect; the attempt flag is set before any
                // validation.
                if (detectedLang != null && config.coRecognition == "lang_detect") {
                    session.langOnlineDetectAttempt = true
                    val offlineProvider = session.offlineProvider
                    val lang = Lang(detectedLang, null)
                    val code = lang.code
                    if (!StringUtils.isNullOrEmpty(code)) {
                        val langControllerImpl = langController as OcrLangControllerImpl
                        // The detected language must pass the validator and differ from the
                        // current source. The switch keeps the current target and happens only
                        // when the offline component status for the new pair is 1 and initializing
                        // that component succeeds.
                        if (langControllerImpl.ocrLangValidator.isValidLang(code)
                            && lang != langControllerImpl.getCurrentLangPair().source) {
                            val pair = LangPair(lang, langControllerImpl.getCurrentLangPair().target)
                            val offlineProviderImpl = offlineProvider as TranslateOfflineProviderImpl
                            if (offlineProviderImpl.getComponentStatus(1, pair) == 1
                                && offlineProviderImpl.initComponent(1, pair)) {
                                langControllerImpl.setLang(code, true)
                            }
                        }
                    }
                }
                // Listeners are notified before the data becomes the session's current result.
                val listeners = session.getListeners()
                for (index in 0 until listeners.size) {
                    (listeners[index] as TranslateTrackerListener).onProcessingImageRecognizerResult()
                }
                session.currentRecognitionResult = data
                // When the all-text view is active, the result is sent for translation; otherwise
                // it is tracked directly with the current source language code.
                if (session.getActiveResultView() == session.allTextView) {
                    resultInfoHolder.start(resultInfoHolder.translateTimer)
                    val nodes = extractTranslatableNodesByDelimiterAndSetTexts(data.blocks)
                    // Nodes without text are skipped: node texts a, null and b give the request
                    // list a, b.
                    val texts = ArrayList<String>()
                    for (index in 0 until nodes.size) {
                        val text = (nodes[index] as ImageRecognizerResult.NodeExt).text
                        if (text != null) {
                            texts.add(text)
                        }
                    }
                    // If the translation request is refused, the session enters state 1, every
                    // listener gets a connection error and the result data is cleared.
                    if (!session.requestTranslation(texts, false)) {
                        session.updateSessionState(1)
                        val errorListeners = session.getListeners()
                        for (index in 0 until errorListeners.size) {
                            (errorListeners[index] as TranslateTrackerListener).onConnectionError()
                        }
                        session.clearResultData()
                    }
                } else {
                    val code = (langController as OcrLangControllerImpl).getCurrentLangPair().source.code
                    val blocks = checkNotNull(data.blocks)
                    session.handleRecognitionResult(TrackingResult(code, blocks, data.scaleFactor))
                }
            }

            7 -> {
                val sourceLang = first as String
                val data = third as ImageRecognizerResult.Data
                val session = second as TranslateTrackerSessionAbs
                val blocks = arg as List<Nothing>
                val result = TrackingResult(sourceLang, blocks, data.scaleFactor)
                // For the final result, state 1 is set and the boxes are extracted from the
                // blocks. Listeners are told before the all-text view gets the result, and the
                // pending result callback is replaced last.
                session.updateSessionState(1)
                session.translatableNodes = extractBoxes(blocks)
                val listeners = session.getListeners()
                for (index in 0 until listeners.size) {
                    (listeners[index] as TranslateTrackerListener).onProcessingFinalResult()
                }
                session.allTextView.setResultData(result)
                session.pendingResultCallback = PendingResultCallback(session, 3)
            }

            else -> {
                (third as BaseUrlsManagerImpl).handleResponse(
                    second as MtUiDictDefinitionViewHolder?,
                    first as String?,
                    arg as Bitmap?
                )
            }
        }
    }
}
