/*
 * Runs text recognition on images in two stages: a conversion worker turns the incoming config
 * into an RGB image, then a recognition worker runs either an offline task or an online network
 * task on it. startRecognition aborts any earlier run before starting, and stopRecognition aborts
 * all three worker slots and drops queued posts on the UI handler. Results and errors go to every
 * registered listener, while lastResultFrame and lastResultOnline decide whether a result for a
 * frame that already had an answer is dropped. Outcomes are timed from startRecognition and
 * reported as an "ocr_recognize" event through the unified logger.
 */
package ru.yandex.mt.image_recognizer

import android.os.Handler

import androidx.collection.ArrayMap
import androidx.core.util.Consumer
import androidx.core.util.Pair

import com.google.mlkit.vision.common.internal.zza

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import kotlinx.serialization.descriptors.ContextAwareAppKt.isInvalidBlocks

import ru.yandex.mt.async.TinyWorker
import ru.yandex.mt.core.BaseListenerHost
import ru.yandex.mt.core.CoreUtils
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.core.Factory
import ru.yandex.mt.file_repository.UnpackComponentsTask
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.network.OkNetworkRequest
import ru.yandex.mt.timer.Timer
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl
import ru.yandex.mt.translate.offline.images.RGBImageImpl
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import ru.yandex.video.offline.ExoDownloaderFactory

import melvirix.parser.exception.ParserState

import yads.ImageRecognizerOnlineParams

class YandexImageRecognizer(
    builder: ImageRecognizerBuilder
) : BaseListenerHost<ImageRecognizerListener>(), Destroyable {

    /**
     * The two casts throw ClassCastException for other types; the online parameters' also throws
     * on null.
     */
    val offlineProvider: ImageRecognitionColorizerNewImpl =
        builder.offlineProvider
    /**
     * Read in createRecognizeTask for the two URLs, the key, reorderResults and highJpegQuality.
     */
    val onlineParams: ImageRecognizerOnlineParams = builder.onlineParams as ImageRecognizerOnlineParams
    /**
     * Used only in logImageRecognize, where its executor and cacheDataSourceFactory are cast to
     * the language controller and the unified logger.
     */
    val logger: ExoDownloaderFactory = builder.logger
    val scalingStrategy: ImageDefaultScalingStrategy = ImageDefaultScalingStrategy.INSTANCE
    val imageRecognitionColorizer: ImageRecognitionColorizerNewImpl? =
        builder.imageRecognitionColorizer
    /**
     * May be null; it is passed to the online task as is.
     */
    val networkRequestFactory: NetworkRequestFactory? = builder.networkRequestFactory
    /**
     * When null, createRecognizeTask falls back to a new ImageRecognizerStreamParserFactory(0) for
     * each online task.
     */
    val parserFactory: Factory<*>? = builder.parserFactory
    /**
     * Passed, with the config, to the conversion step in startRecognition.
     */
    val rgbImageFactory: RGBImageFactory? = builder.rgbImageFactory as RGBImageFactory?
    val sendColorImageToOcr: Boolean = builder.sendColorImageToOcr

    /**
     * One slot per running stage; each is aborted and nulled before it is replaced, and all are
     * cleared by stopRecognition.
     */
    var convertWorker: TinyWorker? = null
    var recognizeWorker: TinyWorker? = null
    var additionalWorker: TinyWorker? = null

    val recognitionTimer: Timer
    val coRecognitionTimer: Timer
    val detectionResultHandler: Handler
    /**
     * Frame counter of the last result handled; together with lastResultOnline it filters
     * duplicate results for the same frame.
     */
    var lastResultFrame: Long = 0
    var lastResultOnline: Boolean = false
    /**
     * Always true; passed to every online task.
     */
    val enableVerticalResults = true

    init {
        this.lastResultFrame = Long.MIN_VALUE

        // Started by startRecognition and stopped by the first logImageRecognize call that finds
        // it started.
        this.recognitionTimer = Timer(0)
        this.coRecognitionTimer = Timer(0)
        // UI-thread handler given to the offline realtime task; stopRecognition removes everything
        // still queued on it.
        this.detectionResultHandler = CoreUtils.newUiHandler()
    }

    override fun destroy() {
        // Workers are aborted before listeners are cleared, so a run that is still in flight has
        // no one left to call back.
        stopRecognition()
        clearListeners()
    }

    /**
     * Both branches dereference rgbImage with !!, so a config without an image throws
     * NullPointerException here.
     */
    fun createRecognizeTask(i: Int, imageRecognizerConfig: ImageRecognizerConfig): Callable<*> {
        return if (imageRecognizerConfig.offline) {
            // For realtime configs the offline task also gets a ParserState holding the UI handler
            // and handleRecognitionResult; otherwise that argument is null.
            UnpackComponentsTask(
                1,
                imageRecognizerConfig.rgbImage!!,
                offlineProvider,
                if (imageRecognizerConfig.realtime)
                    ParserState(i, imageRecognizerConfig, detectionResultHandler, this::handleRecognitionResult)
                else null,
                imageRecognizerConfig.lang
            )
        } else {
            val rgbImageImpl: RGBImageImpl = imageRecognizerConfig.rgbImage!!
            val tag: String
            if (imageRecognizerConfig.realtime) {
                // The realtime and non-realtime modes use separate endpoints from the online
                // parameters.
                tag = onlineParams.realtimeUrl
            } else {
                tag = onlineParams.url
            }
            val namedTags: List<Pair<String, String>> =
                if (onlineParams.reorderResults) listOf(Pair("reorder", "true")) else emptyList()
            // The hook is built only when reorderResults is set; it adds reorder=true as a query
            // parameter on each request's URL builder, and any pair with a null half is skipped.
            val consumer: Consumer<OkNetworkRequest>? = if (namedTags.isEmpty()) {
                null
            } else {
                Consumer { okNetworkRequest ->
                    for (next in namedTags) {
                        val first = next.first
                        val second = next.second
                        if (first != null && second != null) {
                            okNetworkRequest.urlBuilder.setQueryParameter(first, second.toString())
                        }
                    }
                }
            }
            // Scales the image down to a width of 1024 pixels
            val downscaleRatio = 1024f / rgbImageImpl.width
            // With an image 2048 pixels wide the ratio is 0.5, and with one 512 pixels wide it is
            // 2.0. JPEG quality is 90 when highJpegQuality is set and 75 otherwise.
            ImageRecognizerOnlineTask(
                ImageRecognizerOnlineTaskParams(
                    rgbImageImpl,
                    tag,
                    imageRecognizerConfig.lang,
                    onlineParams.key,
                    downscaleRatio,
                    parserFactory ?: ImageRecognizerStreamParserFactory(0),
                    networkRequestFactory,
                    consumer,
                    if (onlineParams.highJpegQuality) 90 else 75,
                    imageRecognizerConfig.eraseText,
                    imageRecognizerConfig.autoRotate,
                    imageRecognizerConfig.detectLang,
                    sendColorImageToOcr, enableVerticalResults,
                    imageRecognitionColorizer
                )
            )
        }
    }

    fun handleRecognitionError(i: Int, imageRecognizerConfig: ImageRecognizerConfig, th: Throwable) {
        // Failures that happen during co-recognition are not logged; the listeners below are
        // notified in both cases.
        if (imageRecognizerConfig.coRecognition == null) {
            // Logged as failed with no request id.
            logImageRecognize(i, true, imageRecognizerConfig, null)
            Exception(
                "lang: " + imageRecognizerConfig.lang +
                        ", angle: " + imageRecognizerConfig.angle +
                        ", offline: " + imageRecognizerConfig.offline +
                        ", realtime: " + imageRecognizerConfig.realtime +
                        ", eraseText: " + imageRecognizerConfig.eraseText +
                        ", autoRotate: " + imageRecognizerConfig.autoRotate +
                        ", detectLang: " + imageRecognizerConfig.detectLang,
                th
            )
        }
        for (next in getListeners()) {
            next.onImageRecognizerError(i, imageRecognizerConfig, th)
        }
    }

    fun handleRecognitionResult(
        i: Int,
        imageRecognizerConfig: ImageRecognizerConfig,
        data: ImageRecognizerResult.Data?
    ) {
        var requestId: String? = null
        // z is true when this frame has already had a result; a new frame restarts
        // coRecognitionTimer.
        val z = lastResultFrame == imageRecognizerConfig.frameCounter
        val z2 = lastResultOnline || imageRecognizerConfig.offline
        if (z) {
            if (imageRecognizerConfig.coRecognition != null) {
                coRecognitionTimer.getElapsed(TimeUnit.MILLISECONDS)
            }
        } else {
            coRecognitionTimer.restart()
        }
        // This reduces to: deliver when the frame is new, or when the frame is the same, the
        // earlier result was offline and this one is online. For example, frame 5 offline is
        // delivered, then frame 5 online is delivered, then a later frame 5 offline is dropped.
        if (lastResultFrame != imageRecognizerConfig.frameCounter || !(z2 || lastResultOnline)) {
            val blocks = data?.blocks
            // The outcome counts as failed when data is null, when it has no blocks, or when
            // isInvalidBlocks rejects them.
            val z3 = blocks == null || isInvalidBlocks(blocks)
            for (next in getListeners()) {
                next.onImageRecognizerResult(i, imageRecognizerConfig, data)
            }
            if (data != null) {
                requestId = data.requestId
            }
            logImageRecognize(i, z3, imageRecognizerConfig, requestId)
        }
        // Updated even when the result was dropped, so the next result for this frame is compared
        // against this one.
        lastResultFrame = imageRecognizerConfig.frameCounter
        lastResultOnline = !imageRecognizerConfig.offline
    }

    fun logImageRecognize(
        i: Int,
        z: Boolean,
        imageRecognizerConfig: ImageRecognizerConfig,
        str: String?
    ) {
        // Logging happens only while the timer reports started, and the timer is stopped here, so
        // time_ms runs from startRecognition to this report.
        if (recognitionTimer.isStarted()) {
            recognitionTimer.stop()
            recognitionTimer.getElapsed(TimeUnit.SECONDS)
            val elapsed = recognitionTimer.getElapsed(TimeUnit.MILLISECONDS)
            val galleryPath = imageRecognizerConfig.galleryPath
            val type: String
            if (imageRecognizerConfig.isScreenTranslate) {
                type = "screen_translate"
            } else {
                // Maps the client id to the reported recognition type
                val clientType = when (i) {
                    // Ids 0, 17 and above 21 throw IllegalArgumentException. For example, id 4
                    // with no gallery path becomes "ocr" and is reported as "camera", and id 15 is
                    // reported as "realtime".
                    1, 2 -> "translation"
                    3 -> "dialog"
                    4, 5 -> "ocr"
                    6, 7 -> "photo"
                    8, 9, 10 -> "realtime"
                    11, 14 -> "realtime_word"
                    12 -> "history"
                    13 -> "collection"
                    15 -> "realtime_lite"
                    16 -> "doc_scanner"
                    18, 19 -> "quick_tr"
                    20, 21 -> "card_learn"
                    else -> throw IllegalArgumentException("Invalid clientId!")
                }
                type = when (clientType) {
                    "realtime", "realtime_word" -> clientType
                    "realtime_lite" -> "realtime"
                    else -> if (galleryPath.isNullOrBlank()) "camera" else "gallery"
                }
            }
            // These casts throw ClassCastException if the logger holds other types.
            val currentLangPair = (logger.executor as OcrLangControllerImpl).currentLangPair
            val unifiedLogger = logger.cacheDataSourceFactory as UnifiedLogger
            val direction = currentLangPair.str
            // Builds the event fields; src_path and request_id are added only when they are
            // non-null.
            val map = ArrayMap<String, Any>(0)
            map["sid"] = unifiedLogger.env.value
            map["type"] = type
            map["time_ms"] = elapsed
            map["direction"] = direction
            // "1" when the caller passed a failure, such as an error or empty or invalid blocks.
            map["failed"] = if (z) "1" else "0"
            map["offline"] = if (imageRecognizerConfig.offline) "1" else "0"
            if (galleryPath != null) {
                map["src_path"] = galleryPath
            }
            if (str != null) {
                map["request_id"] = str
            }
            map["rotation_angle"] = imageRecognizerConfig.angle
            map["rotation"] = if (imageRecognizerConfig.autoRotate) "auto" else "manual"
            (unifiedLogger.transport as UnifiedLoggerTransport).send("ocr_recognize", map)
        }
    }

    fun startRecognition(i: Int, imageRecognizerConfig: ImageRecognizerConfig) {
        // Any earlier run is aborted first, so only one conversion and one recognition are ever
        // active.
        stopRecognition()
        recognitionTimer.start()
        if (convertWorker != null) {
            convertWorker!!.abort()
            convertWorker = null
        }
        // The conversion step gets the original config and rgbImageFactory; its result supplies
        // the image for the recognition step.
        val worker = TinyWorker.async(zza(3, imageRecognizerConfig, rgbImageFactory))
        // The copied config carries the converted image and null in the fourth position; every
        // other field is taken from the original.
        worker.accept(Consumer<ImageConverterResult> { imageConverterResult ->
            val imageRecognizerConfig2 = ImageRecognizerConfig(
                imageRecognizerConfig.angle,
                imageRecognizerConfig.lang,
                imageConverterResult.rgbImage,
                null,
                imageRecognizerConfig.galleryPath,
                imageRecognizerConfig.offline,
                imageRecognizerConfig.realtime,
                imageRecognizerConfig.eraseText,
                imageRecognizerConfig.autoRotate,
                imageRecognizerConfig.detectLang,
                imageRecognizerConfig.frameCounter,
                imageRecognizerConfig.coRecognitionAfterNumLines,
                imageRecognizerConfig.isScreenTranslate,
                imageRecognizerConfig.coRecognition
            )
            // The earlier recognition and additional workers are aborted before the new task
            // starts.
            if (recognizeWorker != null) {
                recognizeWorker!!.abort()
                recognizeWorker = null
            }
            if (additionalWorker != null) {
                additionalWorker!!.abort()
                additionalWorker = null
            }
            val recognize = TinyWorker.async(createRecognizeTask(i, imageRecognizerConfig2))
            // Results and errors from recognition are reported with the copied config, which holds
            // the converted image.
            recognize.accept(Consumer<ImageRecognizerResult.Data?> { data ->
                this.handleRecognitionResult(i, imageRecognizerConfig2, data)
            })
            recognize.capture(Consumer<Throwable> { th ->
                this.handleRecognitionError(i, imageRecognizerConfig2, th)
            })
            recognize.release { this.additionalWorker = null }
            recognize.apply()
            recognizeWorker = recognize
        })
        // Conversion failures are reported with the original config.
        worker.capture(Consumer<Throwable> { th ->
            this.handleRecognitionError(i, imageRecognizerConfig, th)
        })
        worker.apply()
        convertWorker = worker
        // These are reset after both workers are set up, so the first result of this run is
        // compared against frame -1.
        lastResultFrame = -1
        lastResultOnline = false
    }

    fun stopRecognition() {
        if (convertWorker != null) {
            convertWorker!!.abort()
            convertWorker = null
        }
        if (recognizeWorker != null) {
            recognizeWorker!!.abort()
            recognizeWorker = null
        }
        if (additionalWorker != null) {
            additionalWorker!!.abort()
            additionalWorker = null
        }
        // Passing null removes every pending callback and message on the UI handler, which drops
        // queued realtime results as well.
        detectionResultHandler.removeCallbacksAndMessages(null)
    }
}
