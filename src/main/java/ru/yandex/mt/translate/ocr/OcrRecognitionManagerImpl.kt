/*
 * Runs one OCR pass for client id 4. Recognizer results are patched on a background worker and
 * translations are attached to the blocks, which are then prepared on a second worker. When both
 * outputs sit in the RecognizeSession, an OcrRecognitionResult goes to every listener and its
 * cache. The session is the shared state between callbacks and is cleared when the pass completes
 * or stops. Every error path runs stopRecognition before listeners are told.
 */
package ru.yandex.mt.translate.ocr

import ru.yandex.mt.text_translator.TextTranslatorResult
import java.util.concurrent.TimeUnit
import kotlin.normalizeAngle
import kotlinx.serialization.descriptors.ContextAwareAppKt.isInvalidBlocks
import ru.yandex.mt.async.TinyWorker
import ru.yandex.mt.core.BaseListenerHost
import ru.yandex.mt.image_recognizer.ImageRecognizerConfig
import ru.yandex.mt.image_recognizer.ImageRecognizerListener
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.image_recognizer.YandexImageRecognizer
import ru.yandex.mt.text_translator.TextTranslatorData
import ru.yandex.mt.text_translator.TextTranslatorListener
import ru.yandex.mt.timer.Timer
import ru.yandex.mt.translate.common.models.LangPair

internal class OcrRecognitionManagerImpl(
    val imagePatcher: OcrImagePatcher,
    private val resultPatcher: OcrResultPatcherImpl,
    private val textExtractor: OcrTextExtractor,
    private val textTranslator: OcrTextTranslatorImpl,
    @JvmField val imageRecognizer: YandexImageRecognizer,
    private val resultProcessor: OcrResultProcessorNewTextImpl
) : BaseListenerHost<OcrRecognitionModelImpl>(),
    TextTranslatorListener, ImageRecognizerListener {

    /**
     * Recognizer and translator callbacks carrying any other client id are ignored, and this id is
     * also what abortTranslation cancels.
     */
    @JvmField val clientId: Int = 4

    private val processingTimer: Timer = Timer(0)
    @JvmField val recognitionTimer: Timer = Timer(0)
    private val translationTimer: Timer = Timer(0)
    /**
     * Null when no pass is running; handlers that call checkNotNull on it throw if a callback
     * arrives after the session was cleared.
     */
    @JvmField var recognizeSession: RecognizeSession? = null
    private var imagePatcherTask: TinyWorker? = null
    /**
     * Each task field holds at most one live worker: the starting code checks the field is null,
     * and the worker's release callback resets it.
     */
    private var resultPatcherTask: TinyWorker? = null
    private var resultProcessorTask: TinyWorker? = null

    private fun handleImagePatch(patch: OcrImagePatch?) {

        val session = checkNotNull(recognizeSession)

        // Wrapping the patch lets a null patch still count as arrived, unlike a null
        // imagePatcherValue, which means not ready yet.
        session.imagePatcherValue = ImagePatcherValue(patch)
        handleRecognizeSessionEnd()
    }

    fun handleRecognizeError(error: Int, reason: Throwable?) {

        // Stopping comes before notifying, so timers, workers and listeners are shut down before
        // listeners see the error code.
        stopRecognition()

        for (l in listeners) {
            l.handleRecognizeError(error, reason)
        }
    }

    private fun handleRecognizeSessionEnd() {

        val session = checkNotNull(recognizeSession)

        // The session ends only once both the image patch and the processed blocks are ready
        val value = session.imagePatcherValue ?: return
        val patch = value.value

        val list = session.resultProcessorValue ?: return

        // Clearing the session means this completion runs once; a later handler on the same pass
        // would fail its checkNotNull.
        recognizeSession = null

        // For example, angle 90 with rotateAngle 90 gives 0 before normalizing.
        val resultAngle = (session.angle - session.rotateAngle).normalizeAngle()

        // resultLangPair must have been set on the session by now, or this throws.
        val langPair = checkNotNull(session.resultLangPair)

        val result = OcrRecognitionResult(
            resultAngle,
            langPair,
            patch,
            session.scaleFactor,
            list,
            session.selectableNodes.orEmpty(),
            processingTimer.getElapsed(TimeUnit.MILLISECONDS),
            recognitionTimer.getElapsed(TimeUnit.MILLISECONDS),
            translationTimer.getElapsed(TimeUnit.MILLISECONDS)
        )

        for (l in listeners) {
            // Results are keyed by angle and language pair, so a later pass with the same pair
            // replaces the cached entry.
            l.resultCache.put(OcrCacheKey(result.angle, result.langPair), result)
            l.showResult(result, false)
        }
    }

    private fun handleTranslateResult(lang: String, scale: Float) {

        val session = checkNotNull(recognizeSession)

        val blocks = checkNotNull(session.resultBlocks)

        // A failed copy of translations onto boxes is reported as error 5 and ends the pass.
        if (!textExtractor.setTranslationFromBlocksToBoxes(blocks)) {
            return handleRecognizeError(5, null)
        }

        translationTimer.stop()
        processingTimer.start()

        // The processor gets the inverse of the session scale; a scaleFactor of 2 gives 0.5.
        resultProcessor.scale = 1f / scale

        val prevTask = resultProcessorTask
        check(prevTask == null)

        // Callbacks are attached before apply(); accept stores the prepared blocks, and a failure
        // becomes error 4.
        val task = TinyWorker.async { resultProcessor.prepareBlocks(lang, blocks) }
        task.accept {
            val currentSession = checkNotNull(recognizeSession)

            @Suppress("UNCHECKED_CAST")
            currentSession.resultProcessorValue = it as List<ImageRecognizerResult.Block>?

            processingTimer.stop()
            handleRecognizeSessionEnd()
        }
        task.capture { handleRecognizeError(4, it as Throwable?) }
        task.release { resultProcessorTask = null }
        task.apply()

        resultProcessorTask = task
    }

    override fun onImageDetectionResult(
        clientId: Int,
        config: ImageRecognizerConfig?,
        data: ImageRecognizerResult.Data?
    ) {
    }

    override fun onImageRecognizerError(
        clientId: Int,
        config: ImageRecognizerConfig?,
        error: Throwable?
    ) {
        if (clientId != this.clientId) return

        // Throws if the error arrives with no active session.
        checkNotNull(recognizeSession)

        return handleRecognizeError(3, error)
    }

    override fun onImageRecognizerResult(
        clientId: Int,
        config: ImageRecognizerConfig?,
        data: ImageRecognizerResult.Data?
    ) {
        if (clientId != this.clientId) return

        val blocks = data?.blocks
        // Missing or invalid blocks end the pass with error 4 before any worker starts.
        if (blocks == null || isInvalidBlocks(blocks)) {
            return handleRecognizeError(4, null)
        }

        // Detaching here means later recognizer results are not delivered for this pass.
        imageRecognizer.removeListener(this)

        val prevTask = resultPatcherTask
        check(prevTask == null)

        val task = TinyWorker.async { resultPatcher.patchBlocks(blocks) }
        task.accept { handleImagePatch(it as OcrImagePatch?) }
        task.capture { handleRecognizeError(5, it as Throwable?) }
        task.release { resultPatcherTask = null }
        task.apply()

        resultPatcherTask = task
    }

    override fun onTranslateError(clientId: Int, data: TextTranslatorData?, error: Throwable?) {
        if (clientId != this.clientId) return
        handleRecognizeError(5, error)
    }

    override fun onTranslateResult(
        clientId: Int,
        data: TextTranslatorData,
        result: TextTranslatorResult
    ) {
        if (clientId != this.clientId) return

        val session = checkNotNull(recognizeSession)

        val blocks = checkNotNull(session.resultBlocks)

        // The recipients are copied into a new list before being passed to the extractor.
        val textList = ArrayList(result.recipients)

        if (!textExtractor.setTranslationToBlocks(textList, blocks)) {
            return handleRecognizeError(5, null)
        }

        // The listener is dropped only after translations were attached, so a failure leaves
        // cleanup to stopRecognition.
        textTranslator.removeListener(this)
        handleTranslateResult(data.targetLang, session.scaleFactor)
    }

    fun stopRecognition() {

        processingTimer.stop()
        recognitionTimer.stop()
        translationTimer.stop()

        imagePatcherTask?.abort()
        resultPatcherTask?.abort()
        resultProcessorTask?.abort()

        textTranslator.removeListener(this)
        textTranslator.abortTranslation(clientId)

        imageRecognizer.removeListener(this)
        imageRecognizer.stopRecognition()

        recognizeSession = null
    }

    data class ImagePatcherValue(
        val value: OcrImagePatch?
    )

    /**
     * resultBlocks must be set before a translation result arrives, and resultLangPair before the
     * session ends; rotateAngle defaults to 0 and scaleFactor to 1, so by default the result keeps
     * the original angle and the processor scale is 1.
     */
    class RecognizeSession(
        val angle: Int,
        val langPair: LangPair
    ) {

        var rotateAngle: Int = 0
        var scaleFactor: Float = 1f

        var imagePatcherValue: ImagePatcherValue? = null

        var resultBlocks: List<ImageRecognizerResult.Block>? = null
        var resultLangPair: LangPair? = null

        var resultProcessorValue: List<ImageRecognizerResult.Block>? = null
        var selectableNodes: ArrayList<ImageRecognizerResult.NodeExt>? = null
    }
}
