/*
 * Runs text recognition on a server: the image is scaled down, sent through a request function,
 * and the JSON reply is turned into an OcrDetectionResult. doRequest holds the whole path. detect
 * calls it with the full-OCR request function and an error handler that does nothing, so a failure
 * just yields null. The reply's ocr.data object supplies a camera-move hint, a list of typed
 * entities and text blocks, and each block carries boxes, a confidence, text, lines and words.
 * Lines and words are only built when the SelectionBoundary read from parser reports isRtl, and
 * reset clears the shared OCR JSON storage under its lock.
 */
package com.yandex.smartcamera.textcore.text.ocr

import ru.yandex.mt.translate.dialog.mode.`DialogItem$Builder`
import android.graphics.PointF
import android.graphics.RectF

import androidx.pdf.content.SelectionBoundary

import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.detection.Box
import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcam.detection.ObjectDetector
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.network.NetworkClient
import com.yandex.smartcam.network.OkHttpNetworkClient
import com.yandex.smartcam.util.asIterable
import com.yandex.smartcamera.textcore.text.Reporter

import flex.network.cache.impl.inmemory.InMemoryTypedStorage

import java.util.Locale

import okhttp3.ConnectionPoolApp as ConnectionPool

import org.json.JSONException
import org.json.JSONObject

import ru.yandex.mt.translate.dialog.mode.DialogItem
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

import yads.PopupLocation

class OnlineTextDetector(
    val netClient: OkHttpNetworkClient,
    val scaleImageTask: ScaleImageByLargestSideTask,
    val ocrJsonStorage: InMemoryTypedStorage,
    val onlineConfig: `DialogItem$Builder`,
    val userInfoProvider: UserInfoProviderImpl,
    val appInfoProvider: ApplicationInfoProviderImpl,
    val reporter: Reporter,
    val histogramRecorder: HistogramRecorder,
    val networkCallHistogramName: String,
    boundary: SelectionBoundary
) : ObjectDetector {

    /**
     * doRequest casts parser.delegate to SelectionBoundary to read its isRtl flag, which decides
     * whether lines and words get built for each block.
     */
    val parser = ConnectionPool(boundary, 24)

    @Throws(JSONException::class)
    override fun detect(image: WrappedImage): DetectionResult? {
        // Request function id 2 falls to the full OCR branch. With no onResponse and a no-op error
        // handler, a failed scale step and a failed request both come back as null.
        return doRequest(
            image = image,
            onDetectorError = this::onDetectorError,
            onResponse = null,
            requestBuilder = OnlineTextDetectorFunction(this, 2)
        )
    }

    override fun reset() {
        // Locks on the storage instance itself, so this clear does not interleave with other code
        // that synchronizes on the same object. doRequest never reads or writes this storage.
        synchronized(ocrJsonStorage) {
            ocrJsonStorage.data = null
        }
    }

    /**
     * Discards the error, so detect reports a failed request only as a null result.
     */
    private fun onDetectorError(error: NetworkClient.Result.Error?) = Unit

    /**
     * Returns null when scaling yields nothing or the request does not succeed, while malformed
     * reply JSON throws JSONException. requestBuilder must return a NetworkClient.Result or null,
     * since its value is cast to that type. onResponse receives the raw reply only after the
     * result object is built.
     */
    @Throws(JSONException::class)
    fun doRequest(
        image: WrappedImage,
        onDetectorError: (NetworkClient.Result.Error?) -> Unit,
        onResponse: ((String) -> Unit)?,
        requestBuilder: (inputImage: WrappedImage) -> Any?,
    ): OcrDetectionResult? {
        val originalWidth = image.width
        val originalHeight = image.height
        // A null from the scaling task aborts before any request is made.
        val compressed = scaleImageTask.call(image) ?: return null
        // The scaled size is read now because compressed may be recycled right after the request,
        // and both values are still needed for the scale factors and scaleInfo.
        val scaledWidth = compressed.width
        val scaledHeight = compressed.height
        val networkResult = requestBuilder(compressed) as NetworkClient.Result?
        if (compressed != image) {
            compressed.recycle()
        }
        val ocrJson = when (networkResult) {
            is NetworkClient.Result.Success -> networkResult.response

            else -> {
                // Error results are forwarded as they are, and any other non-success value reaches
                // the handler as null. Either way doRequest then returns null.
                onDetectorError(networkResult as? NetworkClient.Result.Error)
                null
            }
        } ?: return null

        // Gives the factor from scaled to original coordinates per axis. A 4000x3000 image scaled
        // to 2000x1500 gives (2, 2), and an unscaled image gives (1, 1).
        val inputSize: PointF = if (scaledHeight == originalHeight && scaledWidth == originalWidth) {
            PointF(1f, 1f)
        } else {
            PointF(
                originalWidth / scaledWidth.toFloat(),
                originalHeight / scaledHeight.toFloat()
            )
        }
        val parsedJson = JSONObject(ocrJson)
        // A missing ocr or data object leaves ocrData null, which yields no entities, no blocks
        // and camera move 0.
        val ocrData = parsedJson
            .optJSONObject("ocr")
            ?.optJSONObject("data")
        val cameraMoveJson = ocrData?.optString("camera_move")
        // Maps the hint to a code. A missing key, for which optString gives an empty string, or
        // any unknown value becomes 0.
        val cameraMove = when (cameraMoveJson) {
            "good" -> 1
            "distance" -> 2
            "no_text" -> 3
            "left" -> 4
            "right" -> 5
            "up" -> 6
            "down" -> 7
            else -> 0
        }

        val firstEntityJson = ocrData?.optJSONArray("entities")
        val parsedEntities = if (ocrData == null || firstEntityJson == null) {
            emptyList<Entity>()
        } else {
            buildList {
                // Entity types match an EntityType name lowercased with the root locale, and
                // unknown types are skipped. A missing text_clean on a known type throws
                // JSONException.
                for (index in 0 until firstEntityJson.length()) {
                    val entityJson = firstEntityJson.getJSONObject(index)
                    val type = EntityType.entries
                        .find { it.name.lowercase(Locale.ROOT) == entityJson.getString("type") }
                    type?.let {
                        val text = entityJson.getString("text_clean")
                        add(Entity(text, it))
                    }
                }
            }
        }

        val boundary = parser.delegate as SelectionBoundary
        val ocrDataJson = ocrData
        val detectedObjects = if (ocrDataJson == null) {
            emptyList<OcrDetectedObject>()
        } else {
            // Built once per reply from the scaled and original sizes, then reused by every
            // extract call below for blocks, lines and words.
            val scaleInfo = PopupLocation(
                scaledWidth,
                scaledHeight,
                originalWidth,
                originalHeight
            )
            val objects = mutableListOf<OcrDetectedObject>()
            val blocksJson = ocrDataJson.optJSONArray("blocks")
            if (blocksJson != null) {
                blocksJson
                    .asIterable<JSONObject>()
                    .forEach { blockJson ->
                        // Walks the block dump line by line in chunks of at most 3500 characters
                        val blockText = "Block: $blockJson"
                        var start = 0
                        val length = blockText.length
                        while (start < length) {
                            var end = blockText.indexOf('\n', start)
                            if (end == -1) end = length
                            do {
                                start = Math.min(end, start + 3500)
                            } while (start < end)
                            start++
                        }

                        val type = blockJson.optString("type") ?: "text"
                        // A block without an angle throws JSONException and aborts the whole
                        // parse.
                        val blockAngle = blockJson.getDouble("angle")
                        val blockAngleNormalized = blockAngle.toFloat() % 360f
                        // Buckets the angle into quarters centred on 0, 90, 180 and 270 degrees:
                        // 100 gives 2, 200 gives 3, and 400 wraps to 40 and gives 1. Kotlin's %
                        // keeps the sign, so -90 stays negative and lands in 1.
                        val orientation = when {
                            45f <= blockAngleNormalized && blockAngleNormalized < 135f -> 2
                            135f <= blockAngleNormalized && blockAngleNormalized < 225f -> 3
                            225f <= blockAngleNormalized && blockAngleNormalized < 315f -> 4
                            else -> 1
                        }
                        val blockBoxes = scaleInfo.extract(blockJson, blockAngle, orientation)
                        val placement = blockBoxes.printer as Box
                        val popup = blockBoxes.debugger as Box
                        // When false, the block keeps its text, but its lines and words lists stay
                        // empty.
                        val flipped = boundary.isRtl
                        val blockTextBuilder = StringBuilder()
                        val words = mutableListOf<OcrDetectedObject.Word>()
                        val lines = mutableListOf<OcrDetectedObject.Line>()
                        blockJson.optString("lang")
                        val boxesJson = blockJson.optJSONArray("boxes")
                        // -1 means no confidence has been seen yet. The first box that carries one
                        // fixes the value for the whole block.
                        var confidence = -1f
                        var formulaType: String? = null
                        if (boxesJson != null) {
                            for (k in 0 until boxesJson.length()) {
                                val box = boxesJson.getJSONObject(k)
                                val boxAngle = box.getDouble("orientation")
                                val boxAngleNormalized = boxAngle.toFloat() % 360f
                                val orientation2 =
                                    when {
                                        45f <= boxAngleNormalized && boxAngleNormalized < 135f -> 2
                                        135f <= boxAngleNormalized && boxAngleNormalized < 225f -> 3
                                        225f <= boxAngleNormalized && boxAngleNormalized < 315f -> 4
                                        else -> 1
                                    }
                                if (confidence < 0f) {
                                    confidence = box.optDouble("confidence", -1.0).toFloat()
                                }
                                // optString returns an empty string for a missing key, so the
                                // first box always sets this. UNKNOWN is therefore used only for a
                                // block with no boxes.
                                if (formulaType == null) {
                                    formulaType = box.optString("mathExpressionType")
                                }
                                // A box's own type overrides the block type. Formula boxes use a
                                // poly coefficient scale of 1, and all others use 2.
                                val dynamicType = box.optString("type", type)
                                // readText is true when the box has no text field. In that case
                                // the block text is rebuilt from the per-language texts, joined
                                // with single spaces.
                                val readText = !box.has("text")
                                if (!readText) {
                                    blockTextBuilder.append(box.optString("text"))
                                }

                                val polyCoefsScale =
                                    if (dynamicType == "formula") 1f else 2f
                                if (readText || flipped) {
                                    // This continue moves on to the next box. The inner continues
                                    // skip a language that has no texts, or a text that has no
                                    // words.
                                    val polyCoefs = box.optJSONArray("languages") ?: continue
                                    for (l in 0 until polyCoefs.length()) {
                                        val langs = polyCoefs.getJSONObject(l)
                                        val texts = langs.optJSONArray("texts") ?: continue
                                        for (m in 0 until texts.length()) {
                                            val text = texts.getJSONObject(m)
                                            val textStr = text.optString("text")
                                            if (readText) {
                                                if (textStr.isNotEmpty() && blockTextBuilder.isNotEmpty()) {
                                                    blockTextBuilder.append(' ')
                                                }
                                                blockTextBuilder.append(textStr)
                                            }
                                            if (flipped) {
                                                // One Line is added for each text entry, using the
                                                // box's rectangle and polyCoefs in the box's
                                                // orientation bucket. Every word built below points
                                                // back to that line.
                                                val popupForBox = scaleInfo.extract(
                                                    box,
                                                    blockAngle,
                                                    orientation2
                                                ).context as RectF
                                                val line = OcrDetectedObject.Line(
                                                    popupForBox,
                                                    ConnectionPool.parseResultPolyCoefs(box.getJSONObject("polyCoefs")),
                                                    orientation2,
                                                    inputSize,
                                                    polyCoefsScale
                                                )
                                                lines.add(line)
                                                val wordsJson = text.optJSONArray("words")
                                                    ?: continue
                                                for (n in 0 until wordsJson.length()) {
                                                    val wordJson =
                                                        wordsJson.getJSONObject(n)
                                                    val rectFW = scaleInfo.extract(
                                                        wordJson,
                                                        blockAngle,
                                                        orientation2
                                                    )
                                                    // hyp defaults to false when absent. A missing word
                                                    // or polyCoefs throws JSONException.
                                                    val markType = wordJson.optBoolean("hyp")
                                                    val wordLine = wordJson.getString("word")

                                                    words.add(
                                                        OcrDetectedObject.Word(
                                                            wordLine,
                                                            rectFW.context as RectF,
                                                            markType,
                                                            ConnectionPool.parseResultPolyCoefs(
                                                                wordJson.getJSONObject("polyCoefs")
                                                            ),
                                                            orientation2,
                                                            inputSize,
                                                            line,
                                                            polyCoefsScale
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        val text = blockTextBuilder.toString()
                        // These are the centre points of the popup and placement boxes, passed to
                        // the result alongside the boxes themselves.
                        val xYtext = floatArrayOf(
                            popup.toRectF().centerX(),
                            popup.toRectF().centerY()
                        )
                        val xYtext1 = floatArrayOf(
                            placement.toRectF().centerX(),
                            placement.toRectF().centerY()
                        )

                        objects.add(
                            OcrDetectedObject(
                                popup,
                                placement,
                                confidence,
                                1,
                                "text",
                                "offline_text",
                                xYtext,
                                xYtext1,
                                originalWidth,
                                originalHeight,
                                type,
                                formulaType ?: "UNKNOWN",
                                text,
                                words,
                                lines,
                                inputSize,
                                blockAngle.toFloat()
                            )
                        )
                    }
            }

            objects
        }

        // onResponse sees the raw JSON only on success, after parsing has completed without
        // throwing.
        return OcrDetectionResult(
            parsedEntities,
            detectedObjects,
            originalWidth,
            originalHeight,
            cameraMove
        ).also { onResponse?.invoke(ocrJson) }
    }
}
