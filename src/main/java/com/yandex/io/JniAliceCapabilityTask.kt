/*
 * Runs one of several jobs chosen by methodIndex, reading the untyped fields target, argument and
 * index and casting them to the types that branch expects. Branch 0 formats a request-error
 * message. Branch 1 runs an online OCR request and records its duration. Branches 2 to 5 fetch
 * suggestions from a suggests source, either directly or through the source held by a wrapper. Any
 * other value downloads an image patch and pairs it with index. Each constructor fixes which field
 * holds what, so call() works only when the stored types match the branch.
 */
package com.yandex.io

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.pdf.compose.PdfViewerLambda1
import androidx.pdf.utils.recordTimeFromStartMillis
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.network.NetworkClient
import com.yandex.smartcamera.text.CheckSelectionFunctionRef
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectionResult
import com.yandex.smartcamera.textcore.text.ocr.OnlineTextDetector
import com.yandex.suggest.composite.OnlineSuggestsSource
import com.yandex.suggest.composite.SuggestsSource
import com.yandex.suggest.composite.async.AsyncSuggestSourceWrapper
import com.yandex.suggest.composite.async.RequeryOnlineSource
import org.json.JSONException
import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.yandex.mt.translate.ocr.OcrImagePatch
import ru.yandex.mt.translate.ocr.OcrRecognitionManagerImpl
import ru.yandex.searchplugin.translate.imageloader.DownloadImageTask
import java.util.concurrent.Callable

/**
 * Deferred task shared by several callers; [methodIndex] selects the work done in [call].
 */
class JniAliceCapabilityTask : Callable<Any?> {

    /**
     * Values outside 0 to 5 all fall through to the image-patch branch.
     */
    private val methodIndex: Int
    /**
     * Typed as Any? because the meaning changes per branch; a stored value of the wrong type fails
     * with ClassCastException only when call() runs.
     */
    private val argument: Any?
    private val index: Int
    private val target: Any?

    constructor(index: Int, methodIndex: Int, target: Any?, argument: String?) {
        this.methodIndex = methodIndex
        this.target = target
        this.argument = argument
        // For branches 2 to 5, index is the first argument to getSuggests; in the last branch it
        // becomes the patch index.
        this.index = index
    }

    /**
     * Sets branch 1: argument carries the shared state whose first field is the OnlineTextDetector,
     * and target is the image.
     */
    constructor(sharedStateHolder: SharedStateHolder, wrappedImage: WrappedImage, index: Int) {
        this.methodIndex = 1
        this.argument = sharedStateHolder
        this.target = wrappedImage
        this.index = index
    }

    /**
     * Category is stored in index and message in target; for example, id r1, category 3 and
     * message timeout give "onAliceRequestError: r1, 3, timeout".
     */
    constructor(id: String, category: Int, message: String) {
        this.methodIndex = 0
        this.argument = id
        this.index = category
        this.target = message
    }

    @Throws(JSONException::class)
    override fun call(): Any? {
        return when (this.methodIndex) {
            0 -> "onAliceRequestError: ${this.argument as String?}, ${this.index}, ${this.target as String?}"
            1 -> {
                val sharedStateHolder = this.argument as SharedStateHolder
                val wrappedImage = this.target as WrappedImage
                val onlineTextDetector = sharedStateHolder.first as OnlineTextDetector
                // Taken before the request so that the recorded duration covers the whole request.
                val uptimeNano = SystemClock.elapsedRealtimeNanos()
                // The error and answer callbacks are function references bound to this detector's
                // onFullOcrError and onFullOcrAnswer; the third callback is built from the
                // detector and index.
                val execOcrRequest: OcrDetectionResult? = onlineTextDetector.doRequest(wrappedImage,
                        CheckSelectionFunctionRef(
                                1,
                                onlineTextDetector,
                                OnlineTextDetector::class.java,
                                "onFullOcrError",
                                "onFullOcrError(Lcom/yandex/smartcam/network/NetworkClient\$Result\$Error;)V",
                                0,
                                16) as (NetworkClient.Result.Error?) -> Unit,
                        CheckSelectionFunctionRef(
                                1,
                                onlineTextDetector,
                                OnlineTextDetector::class.java,
                                "onFullOcrAnswer",
                                "onFullOcrAnswer(Ljava/lang/String;)V",
                                0,
                                17) as (String) -> Unit,
                        PdfViewerLambda1(onlineTextDetector,
                                this.index,
                                20))
                // The duration is recorded only for a non-null result; a null result is returned
                // as it is.
                if (execOcrRequest != null) {
                    recordTimeFromStartMillis(onlineTextDetector.histogramRecorder,
                            "SmartCamera.Homework.OnlineRecognition.TotalDuration",
                            uptimeNano)
                }
                execOcrRequest
            }
            2 -> (this.target as OnlineSuggestsSource).getSuggests(this.index, this.argument as String?)
            3 -> (this.target as SuggestsSource).getSuggests(this.index, this.argument as String?)
            // Branches 4 and 5 call the source held inside the wrapper, not the wrapper itself.
            4 -> (this.target as AsyncSuggestSourceWrapper).mSuggestSource.getSuggests(this.index, this.argument as String?)
            5 -> (this.target as RequeryOnlineSource).onlineSuggestsSource.getSuggests(this.index, this.argument as String?)
            else -> {
                val recognitionManager = this.target as OcrRecognitionManagerImpl
                // This cast is to a non-null String, so a null argument throws here.
                val patchName = this.argument as String
                val imagePatcher = recognitionManager.imagePatcher
                // The download runs synchronously on the calling thread through call(); a null
                // bitmap makes this branch return null instead of a patch.
                val bitmap = DownloadImageTask("https://ocr-images.example/" + patchName,
                        2000,
                        imagePatcher.networkRequestFactory,
                        1).call() as Bitmap?
                if (bitmap != null) OcrImagePatch(this.index, bitmap) else null
            }
        }
    }
}
