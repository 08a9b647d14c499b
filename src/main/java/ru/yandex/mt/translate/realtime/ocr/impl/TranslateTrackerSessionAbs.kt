/*
 * Drives one realtime camera translation session: each tracked frame is converted on a worker and
 * passed to the image recognizer, then its text blocks are patched, translated by the text
 * translator and prepared for display. Results and errors come back through the translator and
 * recognizer listener callbacks, and any callback whose client id differs from the subclass's
 * clientId is ignored. An atomic session state is set to 1 (not processing), 2 (image processing
 * started) or 3 (translation requested), and each real change goes to the subclass. Three worker
 * slots each hold at most one job, for conversion, patching and result processing. A new frame or
 * a stop aborts all three jobs and any pending translation, and start and finish add and remove
 * the listener registrations.
 */
package ru.yandex.mt.translate.realtime.ocr.impl

import androidx.camera.core.internal.`CameraUseCaseAdapter$$ExternalSyntheticLambda1`
import androidx.core.provider.`FontRequestWorker$1`

import com.yandex.browser.iot.ui.IotWebInterfaceCallback
import ru.yandex.mt.text_translator.TextTranslatorResult

import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback

import jason.statham.tools.extractTranslatableNodesByDelimiterAndSetTexts
import jason.statham.tools.extractTranslatedBlocksAndSetTranslate

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlin.isLandscapeAngle

import kotlinx.serialization.descriptors.ContextAwareAppKt.isInvalidBlocks

import org.zenvovel.text.`TextProvider$$ExternalSyntheticLambda1`

import ru.rustore.sdk.appupdate.SearchLibBridge
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.yandex.mt.async.TinyWorker
import ru.yandex.mt.image_recognizer.ImageRecognizerConfig
import ru.yandex.mt.image_recognizer.ImageRecognizerListener
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.image_recognizer.YandexImageRecognizer
import ru.yandex.mt.image_tracker.CameraInfoProvider
import ru.yandex.mt.image_tracker.TrackerConfig
import ru.yandex.mt.image_tracker.TrackerImage
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl
import ru.yandex.mt.image_tracker.TrackerSessionAbs
import ru.yandex.mt.image_tracker.TrackerResultView
import ru.yandex.mt.text_translator.TextTranslator
import ru.yandex.mt.text_translator.TextTranslatorData
import ru.yandex.mt.text_translator.TextTranslatorListener
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider
import ru.yandex.mt.translate.ocr.OcrLangController
import ru.yandex.mt.translate.ocr.OcrResultPatcherImpl
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl
import ru.yandex.mt.translate.realtime.ocr.base.AllTextResultView
import ru.yandex.mt.translate.realtime.ocr.base.LangAutoDetectPolicyStub
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrPolicy
import ru.yandex.mt.translate.realtime.ocr.base.TrackingResult
import ru.yandex.mt.translate.realtime.ocr.base.TranslateTrackerListener
import ru.yandex.mt.translate.realtime.ocr.impl.analytics.RealtimeOcrFramesLoggerStub
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl

import yads.br3

/**
 * Subclasses supply clientId and decide how recognition results and state changes are handled,
 * while the pipeline steps are fixed here as final overrides.
 */
abstract class TranslateTrackerSessionAbs(
    val logger: OkHttpCallback,
    impl: TrackerInterfaceImpl,
    list: List<TrackerResultView>,
    cameraInfoProvider: CameraInfoProvider,
    val allTextView: AllTextResultView,
    val langController: OcrLangController,
    val textTranslator: TextTranslator,
    val imageRecognizer: YandexImageRecognizer,
    val offlineProvider: TranslateOfflineProvider,
    val settingsProvider: TranslateSettingsProviderImpl,
    val i420ImageFactory: SearchLibBridge,
    val nv21ImageFactory: ServiceAdapterHub,
    val ocrResultPatcher: OcrResultPatcherImpl,
    val ocrResultProcessor: OcrResultProcessorNewTextImpl,
    trackerConfig: TrackerConfig,
    val realtimeOcrPolicy: RealtimeOcrPolicy,
    val langAutoDetectPolicy: LangAutoDetectPolicyStub
) : TrackerSessionAbs(impl, list, cameraInfoProvider, trackerConfig), TextTranslatorListener, ImageRecognizerListener {
    val ocrFramesLogger: RealtimeOcrFramesLoggerStub = RealtimeOcrFramesLoggerStub.INSTANCE
    /**
     * Works as a marker here: while it is null, handleEmptyResult notifies listeners and a
     * detection result may queue a pending callback; clearResultData resets it to null.
     */
    var translatableNodes: ArrayList<*>? = null
    /**
     * Last data accepted by onImageDetectionResult; onTranslateResult reads its blocks and scale
     * factor, and it gives up with an empty result when this is null.
     */
    var currentRecognitionResult: ImageRecognizerResult.Data? = null
    /**
     * Set only when a recognizer error arrives for the lang_detect co-recognition, and reset on
     * each start.
     */
    var langOnlineDetectAttempt = false
    /**
     * Each worker slot holds at most one job; it is aborted and nulled before a new one is stored,
     * and the patch and process workers also clear their own slot on release.
     */
    var convertImageWorker: TinyWorker? = null
    var patchResultWorker: TinyWorker? = null
    var processResultWorker: TinyWorker? = null
    /**
     * Starts at 1, the value for which isProcessingImage reports false; this class writes it only
     * through updateSessionState.
     */
    val sessionState = AtomicInteger(1)

    /**
     * Sent with every translation request from this class and compared against the id of each
     * translator and recognizer callback.
     */
    abstract val clientId: Int
    /**
     * Holds per-frame timers and frame metadata: conversion starts with a new frame, detection
     * stops and recognition starts on a detection result, and translation stops and rendering
     * starts on a translation result.
     */
    val resultInfoHolder = ResultInfoHolder()

    /**
     * Drops both the translatable nodes and the recognition result, empties the all-text view and
     * tells every listener that processing produced nothing, whatever was held before.
     */
    override fun clearResultData() {
        this.translatableNodes = null
        this.allTextView.setResultData(null)
        this.currentRecognitionResult = null
        for (listener in getListeners()) {
            (listener as TranslateTrackerListener).onProcessingEmptyResult()
        }
    }

    override fun finish() {
        super.finish()
        this.textTranslator.removeListener(this)
        this.imageRecognizer.removeListener(this)
        this.realtimeOcrPolicy.abort()
        this.realtimeOcrPolicy.setUpdateListener(null)
    }

    /**
     * Unlike clearResultData, this notifies listeners only while no translatable nodes are held.
     * Placeholders are cleared only when the all-text view is active, and the tracker is always
     * asked to look for a new anchor.
     */
    fun handleEmptyResult() {
        if (this.translatableNodes == null) {
            for (listener in getListeners()) {
                (listener as TranslateTrackerListener).onProcessingEmptyResult()
            }
        }
        if (activeResultView === this.allTextView) {
            this.allTextView.setPlaceholders(null)
        }
        needToStartFindingAnchor = true
    }

    abstract fun handleRecognitionResult(recognitionResult: TrackingResult)

    abstract fun handleStateUpdate(state: Int)

    /**
     * getAndSet reads and writes in one atomic step, so passing the current value again, e.g. 1
     * then 1, triggers neither handleStateUpdate nor listener callbacks. Among listeners, only a
     * change to 2 produces a callback, onProcessingStart.
     */
    fun updateSessionState(newState: Int) {
        if (this.sessionState.getAndSet(newState) != newState) {
            handleStateUpdate(newState)
            if (newState == 1) {
                for (listener in getListeners()) {
                    // listeners get no callback when processing goes idle
                    listener as TranslateTrackerListener
                }
            } else if (newState == 2) {
                for (listener in getListeners()) {
                    (listener as TranslateTrackerListener).onProcessingStart()
                }
            }
        }
    }

    /**
     * Any state other than 1, including 3 while a translation is pending, counts as processing.
     */
    final override fun isProcessingImage(): Boolean = this.sessionState.get() != 1

    /**
     * When offline is requested and the offline component for the current pair reports a status
     * other than 1, 6 or 7, this returns false and leaves the state as it was. Otherwise it moves
     * to state 3 and sends the texts as html under clientId.
     */
    fun requestTranslation(texts: ArrayList<*>, offline: Boolean): Boolean {
        val currentLangPair = (this.langController as OcrLangControllerImpl).currentLangPair
        if (offline) {
            val componentStatus = (this.offlineProvider as TranslateOfflineProviderImpl).getComponentStatus(5, currentLangPair)
            if (componentStatus != 1 && componentStatus != 6 && componentStatus != 7) {
                return false
            }
        }
        updateSessionState(3)
        // texts must hold only strings for the cast to List<String> to hold.
        textTranslator.requestTranslation(TextTranslatorData(texts as List<String>, currentLangPair.source.code, currentLangPair.getTargetCode(), "html", offline), this.clientId)
        return true
    }

    fun sendOriginalImageToOcrCollectIfNeeded(imageRecognizerConfig: ImageRecognizerConfig) {
        if (imageRecognizerConfig.rgbImage != null && this.ocrFramesLogger != null) {
            // the stub frames logger records nothing
            (this.langController as OcrLangControllerImpl).currentLangPair
        }
    }

    /**
     * start calls this once with the policy's current value and again on each policy update; with
     * no active tracker points view it does nothing.
     */
    open fun setAllowOnline(allowed: Boolean) {
        val activeTrackerPointsView = this.activeTrackerPointsView
        if (activeTrackerPointsView != null) {
            activeTrackerPointsView.setOnlineAllowed(allowed)
        }
    }

    /**
     * Stops the anchor timer that onStateUpdated started, before the base class handles the new
     * anchor.
     */
    final override fun onAnchorUpdated(trackerImage: TrackerImage, anchorChanged: Boolean) {
        this.resultInfoHolder.stop(this.resultInfoHolder.anchorTimer)
        super.onAnchorUpdated(trackerImage, anchorChanged)
    }

    /**
     * Timers switch for every matching callback. Null or invalid blocks end it there, before
     * listeners are told, so currentRecognitionResult keeps its earlier value.
     */
    final override fun onImageDetectionResult(clientId: Int, config: ImageRecognizerConfig, result: ImageRecognizerResult.Data?) {
        if (clientId == this.clientId) {
            this.resultInfoHolder.stop(this.resultInfoHolder.detectTimer)
            this.resultInfoHolder.start(this.resultInfoHolder.recognizeTimer)
            val blocks = result!!.blocks
            if (blocks == null || isInvalidBlocks(blocks)) {
                return
            }
            for (listener in getListeners()) {
                (listener as TranslateTrackerListener).onProcessingImageDetectionResult()
            }
            this.currentRecognitionResult = result
            // A pending callback is queued only when the all-text view is active and no
            // translatable nodes are held; it carries the config language, the detected blocks and
            // the scale factor.
            if (activeResultView === this.allTextView && this.translatableNodes == null) {
                pendingResultCallback = br3(4, this, TrackingResult(config.lang, blocks, result.scaleFactor))
            }
        }
    }

    /**
     * Aborts the patch and process jobs and any translation still running for this client before
     * handling the new data. With no valid blocks the session goes to state 1 and reports an empty
     * result. Otherwise the blocks are patched on a worker, and a failure there also ends in state
     * 1 with an empty result.
     */
    final override fun onImageRecognizerResult(clientId: Int, config: ImageRecognizerConfig, data: ImageRecognizerResult.Data?) {
        if (clientId != this.clientId) {
            return
        }
        val patchWorker = this.patchResultWorker
        if (patchWorker != null) {
            patchWorker.abort()
            this.patchResultWorker = null
        }
        val processWorker = this.processResultWorker
        if (processWorker != null) {
            processWorker.abort()
            this.processResultWorker = null
        }
        this.textTranslator.abortTranslation(this.clientId)
        val blocks = data?.blocks
        if (blocks == null || isInvalidBlocks(blocks)) {
            updateSessionState(1)
            sendOriginalImageToOcrCollectIfNeeded(config)
            handleEmptyResult()
            return
        }
        // The slot was nulled above in this same call, so this check passes.
        if (this.patchResultWorker == null) {
            val worker = TinyWorker.async { this.ocrResultPatcher.patchBlocks(blocks) }
            worker.accept(IotWebInterfaceCallback(data, this, config, 6))
            worker.capture {
                this@TranslateTrackerSessionAbs.updateSessionState(1)
                this@TranslateTrackerSessionAbs.handleEmptyResult()
            }
            // Release clears the slot so a later recognizer result can start a new patch job.
            worker.release {
                this@TranslateTrackerSessionAbs.patchResultWorker = null
            }
            worker.apply()
            this.patchResultWorker = worker
            return
        }
        throw IllegalStateException("Check failed.")
    }

    /**
     * A failed lang_detect pass only records the attempt and leaves the session state alone. Any
     * other failure goes to the policy with true for online configs. Online failures outside the
     * speed co-recognition also trigger a new anchor search, then the session goes to state 1 with
     * an empty result.
     */
    final override fun onImageRecognizerError(clientId: Int, config: ImageRecognizerConfig, error: Throwable) {
        if (clientId != this.clientId) {
            return
        }
        if (config.coRecognition == "lang_detect") {
            this.langOnlineDetectAttempt = true
            return
        }
        this.realtimeOcrPolicy.handleError(!config.offline)
        if (!config.offline && config.coRecognition != "speed") {
            needToStartFindingAnchor = true
        }
        updateSessionState(1)
        handleEmptyResult()
        sendOriginalImageToOcrCollectIfNeeded(config)
    }

    /**
     * The base start runs first, then both listeners are registered, so callbacks for this client
     * reach the session until finish removes them. The result timer starts, and online permission
     * is applied now and again on each policy update, which requestUpdate asks for.
     */
    override fun start() {
        super.start()
        this.textTranslator.addListener(this)
        this.imageRecognizer.addListener(this)
        this.resultInfoHolder.start(this.resultInfoHolder.resultTimer)
        this.langOnlineDetectAttempt = false
        setAllowOnline(this.realtimeOcrPolicy.isOnlineAllowedForAll)
        this.realtimeOcrPolicy.setUpdateListener {
            setAllowOnline(realtimeOcrPolicy.isOnlineAllowedForAll)
        }
        this.realtimeOcrPolicy.requestUpdate()
    }

    /**
     * trackerImage.use() runs first. Every stage of the previous frame is then cancelled and the
     * state set to 2 before the new conversion begins.
     */
    final override fun startImageProcessing(trackerImage: TrackerImage) {
        trackerImage.use()
        val convertWorker = this.convertImageWorker
        if (convertWorker != null) {
            convertWorker.abort()
            this.convertImageWorker = null
        }
        this.imageRecognizer.stopRecognition()
        val patchWorker = this.patchResultWorker
        if (patchWorker != null) {
            patchWorker.abort()
            this.patchResultWorker = null
        }
        val processWorker = this.processResultWorker
        if (processWorker != null) {
            processWorker.abort()
            this.processResultWorker = null
        }
        this.textTranslator.abortTranslation(this.clientId)
        updateSessionState(2)
        this.resultInfoHolder.start(this.resultInfoHolder.conversionTimer)
        trackerImage.checkCorrectness()
        this.resultInfoHolder.anchorFrameMeta = trackerImage.frameMeta
        // An auto angle of 90 gives (360 - 90) % 360 = 270, and 0 gives 360 % 360 = 0, so angles 0
        // to 360 map into 0 to 359. isPortrait is the negation of isLandscapeAngle for that
        // rotation.
        val rotation = (360 - autoLandscapeImageAngle) % 360
        this.resultInfoHolder.isPortrait = !rotation.isLandscapeAngle()
        if (this.convertImageWorker == null) {
            // The frame is converted on a worker using the I420 and NV21 factories and that
            // rotation. A failure sets state 1 with an empty result, and the release step receives
            // the tracker image and this session.
            val worker = TinyWorker.async(`FontRequestWorker$1`(this.i420ImageFactory, this.nv21ImageFactory, trackerImage, rotation, 3))
            worker.accept(`CameraUseCaseAdapter$$ExternalSyntheticLambda1`(28, this, trackerImage))
            worker.capture {
                this@TranslateTrackerSessionAbs.updateSessionState(1)
                this@TranslateTrackerSessionAbs.handleEmptyResult()
            }
            worker.release(`TextProvider$$ExternalSyntheticLambda1`(26, trackerImage, this))
            worker.apply()
            this.convertImageWorker = worker
            return
        }
        throw IllegalStateException("Check failed.")
    }

    /**
     * Runs the same cancellation sequence as startImageProcessing, but ends in state 1 instead of
     * launching a conversion.
     */
    final override fun stopImageProcessing() {
        val convertWorker = this.convertImageWorker
        if (convertWorker != null) {
            convertWorker.abort()
            this.convertImageWorker = null
        }
        this.imageRecognizer.stopRecognition()
        val patchWorker = this.patchResultWorker
        if (patchWorker != null) {
            patchWorker.abort()
            this.patchResultWorker = null
        }
        val processWorker = this.processResultWorker
        if (processWorker != null) {
            processWorker.abort()
            this.processResultWorker = null
        }
        this.textTranslator.abortTranslation(this.clientId)
        updateSessionState(1)
    }

    /**
     * Tracker state 4 starts the anchor timer, which onAnchorUpdated stops.
     */
    final override fun onStateUpdated() {
        if (tracker.state.get() == 4) {
            this.resultInfoHolder.start(this.resultInfoHolder.anchorTimer)
        }
    }

    /**
     * A failed online request is retried offline with the same texts. It gives up when the failed
     * request was already offline or the offline component is unavailable. Giving up sets state 1,
     * sends onConnectionError to each listener and calls clearResultData, which also fires
     * onProcessingEmptyResult.
     */
    final override fun onTranslateError(clientId: Int, data: TextTranslatorData, throwable: Throwable) {
        if (clientId != this.clientId) {
            return
        }
        if (data.offline || !requestTranslation(ArrayList(data.texts), true)) {
            updateSessionState(1)
            for (listener in getListeners()) {
                (listener as TranslateTrackerListener).onConnectionError()
            }
            clearResultData()
        }
    }

    /**
     * Results for other clients are dropped; if the all-text view is not active, the session just
     * goes to state 1 without using the translation.
     */
    final override fun onTranslateResult(clientId: Int, inputData: TextTranslatorData, data: TextTranslatorResult) {
        if (clientId == this.clientId) {
            this.resultInfoHolder.stop(this.resultInfoHolder.translateTimer)
            if (activeResultView !== this.allTextView) {
                updateSessionState(1)
                return
            }
            // A null or empty first text, or a missing recognition result, ends in state 1 with an
            // empty result.
            val firstText = data.firstText
            if (firstText != null && firstText.length != 0) {
                val result = this.currentRecognitionResult
                if (result == null) {
                    updateSessionState(1)
                    handleEmptyResult()
                    return
                }
                this.resultInfoHolder.start(this.resultInfoHolder.renderTimer)
                val recipients = ArrayList(data.recipients)
                // Translations are matched to nodes by index, so both lists must be the same
                // length: 3 nodes with 2 translations, or no nodes at all, count as an empty
                // result.
                val nodes = extractTranslatableNodesByDelimiterAndSetTexts(result.blocks)
                if (nodes.isEmpty() || nodes.size != recipients.size) {
                    updateSessionState(1)
                    handleEmptyResult()
                    return
                }
                for (i in nodes.indices) {
                    (nodes.get(i) as ImageRecognizerResult.NodeExt).tr = recipients.get(i) as String?
                }
                val code = (this.langController as OcrLangControllerImpl).currentLangPair.getTargetCode()
                val translatedBlocks = extractTranslatedBlocksAndSetTranslate(nodes)
                // The processor scale is the inverse of the recognizer scale factor, e.g. 2.0
                // gives 0.5.
                this.ocrResultProcessor.scale = 1.0f / result.scaleFactor.toFloat()
                if (this.processResultWorker == null) {
                    // Prepares the translated blocks for the target language on a worker; a
                    // failure sets state 1 with an empty result, and release frees the slot.
                    val worker = TinyWorker.async { this.ocrResultProcessor.prepareBlocks(code, translatedBlocks as List<ImageRecognizerResult.Block>) }
                    worker.accept(IotWebInterfaceCallback(code, result, this, 7))
                    worker.capture {
                        this@TranslateTrackerSessionAbs.updateSessionState(1)
                        this@TranslateTrackerSessionAbs.handleEmptyResult()
                    }
                    worker.release {
                        this@TranslateTrackerSessionAbs.processResultWorker = null
                    }
                    worker.apply()
                    this.processResultWorker = worker
                    return
                }
                throw IllegalStateException("Check failed.")
            }
            updateSessionState(1)
            handleEmptyResult()
        }
    }
}
