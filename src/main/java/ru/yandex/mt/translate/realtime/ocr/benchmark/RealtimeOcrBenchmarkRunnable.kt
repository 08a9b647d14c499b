package ru.yandex.mt.translate.realtime.ocr.benchmark

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.JsonReader
import android.util.JsonWriter
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.collection.ArrayMap
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import jason.statham.tools.extractTranslatableNodesByDelimiterAndSetTexts
import java.io.StringReader
import java.io.StringWriter
import kotlin.jvm.internal.Ref
import okhttp3.Handshake
import ru.rustore.sdk.pushclient.i.a
import ru.yandex.mt.file_repository.`FileRepositoryImpl$$ExternalSyntheticLambda0`
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.network.NetworkUtils
import ru.yandex.mt.network.OnlineException
import ru.yandex.mt.translate.offline.TranslateNativeImageRecognizer
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import yads.OcrBenchmarkResult
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`gn1$$ExternalSyntheticLambda5`

/**
 * The OCR policy benchmark run: [f$0] is the benchmark, [f$1] the dictionary version and [f$2] the
 * source language code.
 */
class RealtimeOcrBenchmarkRunnable(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
) : Runnable {
    override fun run() {
        // Decides whether online OCR is allowed, benchmarking offline recognition once per version.
        val realtimeOcrPolicyBenchmark = `f$0` as RealtimeOcrPolicyBenchmark
        val version = `f$1` as String
        val sourceLang = `f$2` as String
        val context = realtimeOcrPolicyBenchmark.context
        val networkRequestFactory = realtimeOcrPolicyBenchmark.networkRequestFactory
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            if (NetworkUtils.isNetworkTypeEquals(context, 2)) {
                val connectivityManager2 = context.getSystemService("connectivity") as ConnectivityManager?
                val networkInfo2 = connectivityManager2?.activeNetworkInfo
                if (networkInfo2 != null && networkInfo2.isRoaming) {
                    realtimeOcrPolicyBenchmark.isOnlineAllowedForAll = false
                    realtimeOcrPolicyBenchmark.coRecognitionLinesCount = Int.MAX_VALUE
                    return
                }
            }
            try {
                val request = networkRequestFactory.create("https://translate.yandex.net/ping")
                // Short timeout keeps this check from stalling the policy decision. An
                // OnlineException from the ping is handled like having no network.
                request.timeoutMillis = 400
                request.sendForSuccess()
            } catch (e: OnlineException) {
                realtimeOcrPolicyBenchmark.isOnlineAllowedForAll = false
                realtimeOcrPolicyBenchmark.coRecognitionLinesCount = Int.MAX_VALUE
                return
            }
            // Cached benchmark JSON is reused only when its version equals the current
            // one. A mismatch or a missing entry reruns the benchmark, so each version is
            // measured once.
            val string = realtimeOcrPolicyBenchmark.storage.preferences.getString("realtime_ocr_benchmark_results_v2", null)
            var results: OcrBenchmarkResult? = null
            if (string != null) {
                results = JsonReader(StringReader(string)).use { Handshake.Companion.parseJson(it) }
                if (results?.version != version) {
                    results = null
                }
            }
            if (results == null) {
                var newResults: OcrBenchmarkResult? = null
                if (sourceLang != "sr") {
                    val recognizerOfflineProvider = realtimeOcrPolicyBenchmark.recognizerOfflineProvider
                    val indent2 = " ".repeat(2)
                    val indent4 = " ".repeat(4)
                    val indent8 = " ".repeat(8)
                    val sampleText = `TLocalIoTSource$$ExternalSyntheticOutline0`.m(
                        `ZoomStateImpl$$ExternalSyntheticOutline0`.m(
                            "The quick brown fox jumps over the lazy dog.\n",
                            indent2, "The quick brown fox jumps over the lazy dog.\n", indent4,
                            "The quick brown fox jumps over the lazy dog.\n"
                        ), indent8,
                        "The quick brown fox jumps over the lazy dog.\n\n\n\nThe quick brown fox jumps over the lazy dog.\nThe quick brown fox jumps over the lazy dog.\n"
                    )
                    // Anti-aliased black text, size 32, on a white 768x1024 bitmap, drawn
                    // 48 px in from the top-left corner, gives a fixed input so timings
                    // can be compared between runs.
                    val textPaint = TextPaint(1)
                    textPaint.color = -16777216
                    textPaint.textSize = 32.0f
                    val staticLayout = StaticLayout(sampleText, textPaint, 768, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
                    val bitmap = Bitmap.createBitmap(768, 1024, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    canvas.save()
                    canvas.drawColor(-1)
                    canvas.translate(48.0f, 48.0f)
                    staticLayout.draw(canvas)
                    canvas.restore()
                    val imageFromBitmap = a.fromBitmap(bitmap)
                    val recognizerFactory = `FileRepositoryImpl$$ExternalSyntheticLambda0`(20)
                    val nativeImage = imageFromBitmap.nativeImage
                    val objectRef = Ref.ObjectRef<Any?>()
                    val recognition = `gn1$$ExternalSyntheticLambda5`(
                        recognizerFactory, nativeImage, sourceLang, recognizerOfflineProvider, objectRef
                    )
                    // Recognition runs while holding the class lock on
                    // TranslateNativeImageRecognizer, so it never overlaps other code that
                    // locks on the same class.
                    synchronized(TranslateNativeImageRecognizer::class.java) {
                        recognition.run()
                    }
                    val data = objectRef.element as ImageRecognizerResult.Data?
                    if (data == null) {
                        `bl0$$ExternalSyntheticLambda0`.`m$4`()
                        return
                    }
                    // Indentation and blank lines are removed before comparing. An
                    // indented sentence counts as correct, and the empty lines from
                    // "\n\n\n\n" are not expected in the output.
                    val expectedText = sampleText.split("\n")
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                        .joinToString("\n")
                    val nodes = extractTranslatableNodesByDelimiterAndSetTexts(data.blocks)
                    // Each node's text is split on "<wbr>" and all pieces are joined with
                    // newlines. correct is true only on an exact match with expectedText,
                    // so one extra or missing piece makes it false.
                    val recognizedParts = nodes.map { node ->
                        val text = (node as ImageRecognizerResult.NodeExt).text
                        text?.split("<wbr>") ?: emptyList()
                    }
                    val correct = expectedText == recognizedParts.flatten().joinToString("\n")
                    val offlineTimings = data.offlineTimings
                    // Any missing timing ends the benchmark here, before anything is
                    // stored or logged.
                    if (offlineTimings == null) {
                        `bl0$$ExternalSyntheticLambda0`.`m$4`()
                        return
                    }
                    val detectionTime = offlineTimings.externalStalledDuration
                    if (detectionTime == null) {
                        `bl0$$ExternalSyntheticLambda0`.`m$4`()
                        return
                    }
                    val offlineTimings2 = data.offlineTimings
                    if (offlineTimings2 == null) {
                        `bl0$$ExternalSyntheticLambda0`.`m$4`()
                        return
                    }
                    val totalTime = offlineTimings2.extraInternalStalledDuration
                    val benchmarkResults = OcrBenchmarkResult(detectionTime, version, sourceLang, correct, totalTime)
                    newResults = benchmarkResults
                    val storage = realtimeOcrPolicyBenchmark.storage
                    val stringWriter = StringWriter()
                    JsonWriter(stringWriter).use { benchmarkResults.toJson(it) }
                    val json = stringWriter.toString()
                    `CachePolicy$EnumUnboxingLocalUtility`.m(storage.preferences, "realtime_ocr_benchmark_results_v2", json)
                    val logger = realtimeOcrPolicyBenchmark.logger.logger
                    val params = ArrayMap<String, Any?>(0)
                    params["sid"] = logger.env.value
                    params["version"] = version
                    params["lang"] = sourceLang
                    params["correct"] = correct
                    params["detection_time"] = detectionTime
                    params["total_time"] = totalTime
                    (logger.transport as UnifiedLoggerTransport).send("ocr_realtime_benchmark", params)
                }
                results = newResults
            }
            // A missing result counts as time 0. Example: totalTime 1200 allows online for
            // all; 800 does not.
            realtimeOcrPolicyBenchmark.isOnlineAllowedForAll =
                sourceLang == "sr" || (results?.totalTime ?: 0L) > 1000L
            // Above 600 on network type 1, recognition is capped at 40 lines. Example:
            // totalTime 800 on that type gives 40; on any other type, or at 600 or below,
            // it gives Int.MAX_VALUE.
            val isSlow = (results?.totalTime ?: 0L) > 600L
            val isNetworkTypeEquals = NetworkUtils.isNetworkTypeEquals(realtimeOcrPolicyBenchmark.context, 1)
            if (isSlow && isNetworkTypeEquals) {
                realtimeOcrPolicyBenchmark.coRecognitionLinesCount = 40
                return
            }
            realtimeOcrPolicyBenchmark.coRecognitionLinesCount = Int.MAX_VALUE
            return
        }
        realtimeOcrPolicyBenchmark.isOnlineAllowedForAll = false
        realtimeOcrPolicyBenchmark.coRecognitionLinesCount = Int.MAX_VALUE
    }
}
