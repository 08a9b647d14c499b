/*
 * Sends camera frames to an online detector endpoint and image or cbir-id searches to an upload
 * endpoint, and turns the JSON answers into detection results and search responses. detect wraps
 * detectInternal, which scales the frame, posts it through postImageToDetector and keeps the
 * response's "data" object in previousDetections. postImageToDetector sends that kept object back
 * as the "detections" part of the next detector call, and searchInternal falls back to it when an
 * image request carries no detections of its own. Any detector failure and every reset clear the
 * kept object. searchInternal builds query parameters, headers and multipart parts from the
 * request, then parses the answer into a SearchApiResponse, picking the bubble through the parsers
 * listed in searchApiResponseParser; both paths log start or finish events and record network
 * timings.
 */
package com.yandex.smartcamera.search.detection.online

import android.net.Uri
import android.os.SystemClock
import androidx.core.os.isNetworkError
import com.yandex.smartcam.util.addCommonParams
import androidx.pdf.utils.recordTimeFromStartMillis
import androidx.room.util.DBUtilApp
import com.google.zxing.WriterException
import com.yandex.smartcam.util.appendSmartcamQueryParams
import com.yandex.browser.books.data.db.SearchStartEventParams
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div2.DivBlurJsonParser
import com.yandex.divpro.FailReason
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.analytics.LogsProviderImplLambda52
import com.yandex.smartcam.analytics.CountViewLambda
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.analytics.SearchFinishEventParams
import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcam.detection.ObjectDetector
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask
import com.yandex.smartcam.detection.online.BadResponseCodeException
import com.yandex.smartcam.div.DivParsingException
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.network.MultipartData
import com.yandex.smartcam.network.NetworkClient
import com.yandex.smartcam.network.OkHttpNetworkClient
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcamera.search.MultimodalType
import com.yandex.smartcamera.search.ObjectSearchApi
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.detection.bubbleparser.DivBubbleParser
import com.yandex.smartcamera.search.info.Currency
import com.yandex.smartcamera.search.info.DivObjectInfo
import com.yandex.smartcamera.search.info.EntityObjectInfo
import com.yandex.smartcamera.search.info.ObjectInfo
import com.yandex.smartcamera.search.info.ProductObjectInfo
import com.yandex.smartcamera.search.info.TagObjectInfo
import com.yandex.smartcamera.stories.DetectionsNodesUpdater
import flex.engine.event.tracker.Event
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlin.math.roundToInt
import org.chromium.base.CallbackController
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

/**
 * Holds one piece of mutable state, previousDetections, shared by detection and search calls.
 * mainPointHandleStrategy must be 1, 2 or 3, because both request builders throw
 * NoWhenBranchMatchedException for any other value on every call.
 */
class OnlineObjectDetector(
    val scaleImageTask: ScaleImageByLargestSideTask,
    val netClient: OkHttpNetworkClient,
    val nodesHolder: TrackingNodesHolder,
    val sessionIdProvider: Provider<String>,
    val userInfoProvider: UserInfoProviderImpl,
    val appInfoProvider: ApplicationInfoProviderImpl,
    val logsProvider: LogsProviderImpl,
    val params: OnlineDetectorParams,
    val mode: String,
    val histogramRecorder: HistogramRecorder,
    val viewTypeProvider: Provider<String>,
    answerAdapter: OnlineDetectorAnswerAdapter,
    val searchApiResponseParser: CallbackController,
    val searchContentFiltration: Int,
    val oauthTokenProvider: () -> String?,
    val mainPointHandleStrategy: Int,
    val detectorUrl: String,
    val uploadImageUrl: String,
) : ObjectDetector {

    /**
     * The last successful detector "data" object, or null when there is none yet or after any
     * failure or reset. The AtomicReference makes each get or set atomic, but postImageToDetector
     * reads it several times, so a concurrent reset can change it between reads.
     */
    val previousDetections = AtomicReference<JSONObject?>(null)

    /**
     * Every handler except the one for InterruptedException clears previousDetections and reports
     * IMAGE_SEARCH_ERROR_DETECTOR before rethrowing. A later frame therefore starts without stale
     * detections after a JSON, response-code or other failure.
     */
    override fun detect(image: WrappedImage): DetectionResult? {
        try {
            return detectInternal(image)
        } catch (e: InterruptedException) {
            // Listed first so an interruption skips the generic Exception handler below: nothing
            // is logged and previousDetections is kept.
            throw e
        } catch (e: JSONException) {
            resetPreviousDetections()
            logsProvider.reportEvent(
                "IMAGE_SEARCH_ERROR_DETECTOR",
                { CountViewLambda(e.message, 200, 4)(this) }
            )
            logsProvider.reportRtmError(FailReason.toEventName(1, 1), e)
            // Callers receive parse failures wrapped in WriterException, not as the original
            // JSONException.
            throw WriterException(e)
        } catch (e: BadResponseCodeException) {
            resetPreviousDetections()
            logsProvider.reportEvent(
                "IMAGE_SEARCH_ERROR_DETECTOR",
                { CountViewLambda(e.message, e.code, 4)(this) }
            )
            // Only JSON and bad-code failures also go to the RTM error report; the generic handler
            // below reports the event alone.
            logsProvider.reportRtmError(FailReason.toEventName(1, 3), e)
            throw e
        } catch (e: Exception) {
            resetPreviousDetections()
            // For network errors the logged message is replaced by "networkfail", so these
            // failures share one value in the event.
            logsProvider.reportEvent(
                "IMAGE_SEARCH_ERROR_DETECTOR",
                { CountViewLambda(if (e.isNetworkError()) "networkfail" else e.message, 200, 4)(this) }
            )
            throw e
        }
    }

    /**
     * Returns null when scaling yields no image. The original width and height are read before
     * scaling so that parseData maps the answer onto the caller's frame size, not onto the scaled
     * copy.
     */
    fun detectInternal(image: WrappedImage): DetectionResult? {
        val origWidth = image.width
        val origHeight = image.height
        val imageToSend = scaleImageTask.call(image) ?: return null
        val result: NetworkClient.Result
        val detectionDurationMs: Long
        try {
            // The timed span covers the whole of postImageToDetector, including URL building, node
            // updates and JPEG compression, not just the network call. Integer division truncates,
            // so 1,999,999 ns counts as 1 ms and 250,000,000 ns as 250 ms.
            val detectionStartNano = SystemClock.elapsedRealtimeNanos()
            result = postImageToDetector(imageToSend, null)
            val detectionFinishNano = SystemClock.elapsedRealtimeNanos()
            detectionDurationMs = (detectionFinishNano - detectionStartNano) / 1_000_000
        } catch (e: IOException) {
            // An IOException clears the kept detections here. detect would clear them anyway
            // through its generic handler.
            resetPreviousDetections()
            throw e
        } finally {
            // The finally block runs on success and on failure. It recycles only a scaled copy,
            // never the caller's own image, when scaling returned the same instance.
            if (imageToSend != image) {
                imageToSend.recycle()
            }
        }
        // Clears state before the Error branch throws, so a bad response code never leaves old
        // detections for the next frame.
        if (!result.isSuccess) {
            resetPreviousDetections()
        }
        return when (result) {
            is NetworkClient.Result.Error -> {
                throw BadResponseCodeException(result.status, result.error)
            }
            is NetworkClient.Result.Success -> {
                val jsonResponse = JSONObject(result.response)
                // Stored before parseData runs. If parsing then throws JSONException, detect's
                // handler clears it again.
                previousDetections.set(jsonResponse.getJSONObject("data"))
                val imgParams = jsonResponse.optJSONObject("img_params")
                // Null when "img_params" is absent; if the object exists but lacks "quality",
                // org.json's optDouble yields NaN, which becomes Float.NaN.
                val imageQuality = imgParams
                    ?.optDouble("quality")
                    ?.toFloat()
                val reqId = Event.getStringOrNull("ReqId", jsonResponse)
                val data = jsonResponse.getJSONObject("data")
                val detectionResults = OnlineDetectorAnswerAdapter.parseData(
                    data, origWidth, origHeight, imageQuality, reqId
                )
                // The finish event carries the parsed reqId, the measured duration and the
                // suggested mode from the parsed result.
                logsProvider.reportEvent(
                    "IMAGE_SEARCH_SMART_DETECTOR_FINISH"
                ) {
                    LogsProviderImplLambda52(
                        detectionResults.reqId,
                        detectionDurationMs,
                        detectionResults.suggestedMode,
                    )(this)
                }
                detectionResults
            }
        }
    }

    /**
     * Builds the detector URL from detectorUrl plus the common query parameters, session_id and
     * camera_mode, pushes the kept detections into the tracking nodes, then posts the image
     * together with detections and, when needed, focus parts.
     */
    fun postImageToDetector(
        imageToSend: WrappedImage,
        metrics: DBUtilApp?
    ): NetworkClient.Result {
        val uriBuilder = Uri.parse(detectorUrl).buildUpon()
        appendSmartcamQueryParams(uriBuilder) {
            appInfo(appInfoProvider)
            userInfo(userInfoProvider)
        }
        uriBuilder.appendQueryParameter("session_id", sessionIdProvider.get())
        uriBuilder.appendQueryParameter("camera_mode", mode)

        // Strategy values: 1 - no selection method, 2 - skip, 3 - select
        when (mainPointHandleStrategy) {
            // Strategy 1 adds no parameter; any value outside 1 to 3 throws before any request is
            // sent.
            1 -> {}
            2 -> {
                uriBuilder.appendQueryParameter("main_crop_selection_method", "skip")
            }
            3 -> {
                uriBuilder.appendQueryParameter("main_crop_selection_method", "select")
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val resultUri = uriBuilder.build()

        // Only when earlier detections exist: the storage lock keeps revertRotation and the node
        // update together against other code that locks the same storage. The casts throw
        // ClassCastException if cause or message is not a DetectionsStorage.
        previousDetections.get()?.also { json ->
            val storage = nodesHolder.cause as `TrackingNodesHolder$DetectionsStorage`
            synchronized(storage) {
                storage.revertRotation()
                DetectionsNodesUpdater(json, 12).invoke(
                    storage::findNodeById,
                    (nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).focus
                )
            }
        }

        val requestBodyParts = arrayListOf<MultipartData>()

        // The image is compressed at the detector-specific JPEG quality, which is separate from
        // the quality used for search uploads.
        val imageData = imageToSend.toMultipartCompressedData(
            params.detectorJpegQualityPercent,
            null
        )
        requestBodyParts.add(imageData)
        // The detections part is always added; its data is null when no previous detections are
        // kept, for example on the first frame or after a failure.
        requestBodyParts.add(
            MultipartData(
                data = previousDetections.get()?.toString()?.toByteArray(),
                name = "detections"
            )
        )

        // A focus part is added only when the kept detections lack a "focus" key, which includes
        // the case of none at all. For a point [0.5, 0.25] the part holds {"x":0.5,"y":0.25};
        // without a focus point its data is null.
        if (previousDetections.get()?.has("focus") != true) {
            val focusString = (nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).focus
                ?.normalizedPoint
                ?.let { point ->
                    JSONObject()
                        .put("x", point[0])
                        .put("y", point[1])
                        .toString()
                        .toByteArray()
                }
            requestBodyParts.add(
                MultipartData(
                    data = focusString,
                    name = "focus"
                )
            )
        }

        // A Cookie header is sent only for a non-null, non-blank cookie string; otherwise the map
        // is empty.
        val headers = buildMap {
            userInfoProvider.cookies?.takeIf { it.isNotBlank() }?.let { Cookie ->
                put("Cookie", Cookie)
            }
        }

        // The timer starts after the body is built, so this histogram measures only postMultipart.
        // Interrupts are not checked during detector calls.
        val networkCallStartTime = SystemClock.elapsedRealtimeNanos()
        val result = netClient.postMultipart(
            resultUri.toString(),
            requestBodyParts.toTypedArray(),
            headers,
            checkInterrupt = false
        )
        histogramRecorder.recordTimeFromStartMillis(
            "SmartCamera.OnlineDetect.NetworkCall",
            networkCallStartTime
        )
        return result
    }


    /**
     * Clearing the kept detections makes the next detector call send null detections and a focus
     * part built from the tracked focus.
     */
    override fun reset() {
        resetPreviousDetections()
    }

    fun resetPreviousDetections() {
        previousDetections.set(null)
    }

    /**
     * Runs one search and returns its parsed response. A network Error, or a missing "CbirId" or
     * "ImageUrl" in a successful answer, throws to the caller. Unlike detection failures, these
     * leave previousDetections untouched.
     */
    @Suppress("NestedBlockDepth", "ComplexMethod")
    fun searchInternal(request: ObjectSearchApi.Request): SearchApiResponse? {
        val isForeground = request.isForeground
        val image = request.image
        val srcWidth = request.srcWidth
        val srcHeight = request.srcHeight
        val obj = request.obj
        val text = request.text

        val detections = (request as? ObjectSearchApi.Request.ImageRequest)
            ?.detections

        // An image request with its own detections serializes them: corner points, centers,
        // scores, class data and flags for each object, plus focus and recommended mode when
        // present. Every other request falls back to the detector's kept object, which may be
        // null.
        val detectionsJson = if (request is ObjectSearchApi.Request.ImageRequest && detections != null) {
            // Serialize the request's detections
            JSONObject().apply {
                put("detections", JSONArray(detections.objects.map { obj ->
                    JSONObject().apply {
                        put("id", obj.id)
                        put("box", JSONObject().apply {
                            // Corners map as p1 to leftTop, p2 to rightTop, p3 to leftBottom and
                            // p4 to rightBottom.
                            put("p1", OnlineDetectorAnswerAdapter.`serializeDetectionResults$toJsonPoint`(obj.normalizedBox.leftTop))
                            put("p2", OnlineDetectorAnswerAdapter.`serializeDetectionResults$toJsonPoint`(obj.normalizedBox.rightTop))
                            put("p3", OnlineDetectorAnswerAdapter.`serializeDetectionResults$toJsonPoint`(obj.normalizedBox.leftBottom))
                            put("p4", OnlineDetectorAnswerAdapter.`serializeDetectionResults$toJsonPoint`(obj.normalizedBox.rightBottom))
                        })
                        put("center", OnlineDetectorAnswerAdapter.`serializeDetectionResults$toJsonPoint`(obj.center))
                        put("real_center", OnlineDetectorAnswerAdapter.`serializeDetectionResults$toJsonPoint`(obj.realCenter))
                        put("detector_score", obj.classProb)
                        put("class_id", obj.classId)
                        put("class", obj.className)
                        put("detector", obj.detectorType)
                        put("main", obj.isMain)
                        put("visible", obj.isVisible)
                        put("try_search", obj.trySearch)
                        put("bubble", obj.balloonAlignment)
                        put("cbir_id", obj.cbirId)
                        put("ghost", obj.isGhost)
                    }
                }))
                detections.focus?.normalizedPoint?.also { point ->
                    put("focus", OnlineDetectorAnswerAdapter.`serializeDetectionResults$toJsonPoint`(point))
                }
                detections.suggestedMode?.also { suggestedMode ->
                    put("recommended_smartcam_mode", suggestedMode)
                }
            }
        } else {
            previousDetections.get()
        }

        // Obj params
        val objId = obj.id
        val isCrop = obj.isCrop

        // buildMap keeps insertion order, and a later put with the same key replaces the earlier
        // value. Entries from obj.params therefore override common parameters such as session_id
        // or camera_mode, while text, detections, crop_session_id, cbir_id, selected_crop and
        // main_crop_selection_method override obj.params.
        val uriParams = buildMap {
            // Append common params
            addCommonParams {
                appInfo(appInfoProvider)
                userInfo(userInfoProvider)
                param("uil", appInfoProvider.lang)
                contentFiltrationParam = searchContentFiltration
            }
            // Params version
            val paramsVersion = 2
            // paramsVersion is fixed at 2 here, so "version" is always sent as "2".
            when (paramsVersion) {
                1 -> {
                    put("version", "1")
                }
                2 -> {
                    put("version", "2")
                }
                else -> throw NoWhenBranchMatchedException()
            }

            put("session_id", sessionIdProvider.get())
            put("fg", isForeground.toString())
            put("reqsource", image.source.toBackendParam())
            put("camera_mode", mode)

            // Request-specific params
            for ((k, v) in obj.params.orEmpty()) {
                put(k, v)
            }

            // Text params
            if (!text.isNullOrBlank()) {
                put("text", text)
            }

            // Crop searches send detections=0 as a query parameter and, further down, skip the
            // detections multipart part.
            if (isCrop) {
                put("detections", "0")
                obj.cropSessionId?.let { cropSessionId ->
                    put("crop_session_id", cropSessionId)
                }
            }

            when (request) {
                is ObjectSearchApi.Request.CbirIdRequest -> {
                    put("cbir_id", request.cbirId)
                }
                is ObjectSearchApi.Request.ImageRequest -> {
                    // selected_crop is sent only when the object has a non-blank id, some
                    // detections JSON exists (own or kept), and the object is not fullscreen.
                    if (objId.isNotBlank() && detectionsJson != null && !obj.isFullscreen) {
                        put("selected_crop", objId)
                    }
                }
            }

            // Strategy values: 1 - no selection method, 2 - skip, 3 - select
            when (mainPointHandleStrategy) {
                1 -> {}
                2 -> {
                    put("main_crop_selection_method", "skip")
                }
                3 -> {
                    put("main_crop_selection_method", "select")
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Append params to Url
        val uriBuilder = Uri.parse(uploadImageUrl).buildUpon()
        for ((k, v) in uriParams) {
            // Every value is sent through toString, so non-string entries from obj.params are
            // stringified.
            uriBuilder.appendQueryParameter(k, v.toString())
        }

        // Make params with multi parts data
        val compressQuality = if (params.useDetectorCompressQuality) obj.compressQuality else null
        val jpegQuality = if (compressQuality != null) {
            (compressQuality * 100).roundToInt()
        } else {
            params.searchJpegQualityPercent
        }

        val multipartData = arrayListOf<MultipartData>()
        // A cbir-id request adds no parts, which sends it down the GET path below; image requests
        // always send the image and, unless cropped, a detections part whose data may be null.
        when (request) {
            is ObjectSearchApi.Request.CbirIdRequest -> {
                // No data
            }
            is ObjectSearchApi.Request.ImageRequest -> {
                multipartData += image.toMultipartCompressedData(jpegQuality, null)
                if (!isCrop) {
                    multipartData += MultipartData(
                        data = detectionsJson?.toString()?.toByteArray(),
                        name = "detections"
                    )
                }
            }
        }

        // Cookie and "OAuth <token>" Authorization headers are each added only when their value is
        // non-blank.
        val headers = buildMap {
            userInfoProvider.cookies?.takeIf { it.isNotBlank() }?.let { Cookie ->
                put("Cookie", Cookie)
            }
            oauthTokenProvider()?.takeIf { it.isNotBlank() }?.let { token ->
                put("Authorization", "OAuth $token")
            }
        }

        val viewType = viewTypeProvider.get()
        // The start event is logged before any network call, so it is reported even when the
        // request later fails.
        logsProvider.reportEvent(
            "IMAGE_SEARCH_SMART_SEARCH_START",
            SearchStartEventParams(obj.logId, viewType, 14)
        )

        val searchStart = SystemClock.elapsedRealtimeNanos()

        // Multipart POSTs honor thread interruption only for foreground searches, and only that
        // path records the NetworkCall histogram. The GET path sends no extra parameters and
        // passes no cache time.
        val response = if (multipartData.isNotEmpty()) {
            netClient.postMultipart(
                url = uriBuilder.toString(),
                params = multipartData.toTypedArray(),
                headers = headers,
                checkInterrupt = isForeground
            ).also {
                histogramRecorder.recordTimeFromStartMillis(
                    "SmartCamera.OnlineSearch.NetworkCall",
                    searchStart
                )
            }
        } else {
            val searchRequest = netClient.makeRequest(
                url = uriBuilder.toString(),
                params = emptyMap(),
                headers = headers,
                cacheTime = null
            )
            netClient.doRequest(
                request = searchRequest,
                checkInterrupt = false
            )
        }
        val info = obj.logId
        return when (response) {
            is NetworkClient.Result.Success -> {
                val jsonResponse = JSONObject(response.response)
                // getString throws JSONException for a missing key, so an answer without CbirId or
                // ImageUrl fails the whole search.
                val cbirId = jsonResponse.getString("CbirId")
                val reqId = Event.getStringOrNull("ReqId", jsonResponse)
                val googleImageUrl: String? = jsonResponse.getString("ImageUrl")
                val region = Event.getStringOrNull("Region", jsonResponse)

                // With these fixed flags the second branch always runs; its navigation value is
                // parsed from the nested "navigation" object.
                val isY1 = false
                val isY5 = true

                // Any JSONException while reading the answer type, such as a missing "type" or
                // "navigation", gives a null type instead of failing the search. An unknown type
                // string also gives null.
                val multimodalType: MultimodalType? = try {
                    when {
                        isY1 -> {
                            jsonResponse
                                .optJSONObject("MultimodalAnswerType")
                                ?.let { multimodalTypeObj ->
                                    when (multimodalTypeObj.getString("type")) {
                                        "generative" -> MultimodalType.Generative
                                        "instruct" -> MultimodalType.Instruct
                                        "navigation" -> MultimodalType.Navigation(
                                            type = MultimodalType.Navigation.NavigationType.Mode(
                                                modeId = multimodalTypeObj.getString("mode")
                                            )
                                        )
                                        else -> null
                                    }
                                }
                        }

                        isY5 -> {
                            jsonResponse
                                .optJSONObject("MultimodalAnswerType")
                                ?.let { multimodalTypeObj ->
                                    when (multimodalTypeObj.getString("type")) {
                                        "generative" -> MultimodalType.Generative
                                        "instruct" -> MultimodalType.Instruct
                                        "navigation" -> CallbackController.`parseMultimodalTypeV2$parseNavigation`(
                                            multimodalTypeObj.getJSONObject("navigation")
                                        )
                                        else -> null
                                    }
                                }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (e: JSONException) {
                    null
                }

                // Three states: null when "IsHomework" is absent, otherwise the boolean value it
                // holds.
                val isHomework =
                    if (jsonResponse.has("IsHomework")) jsonResponse.getBoolean("IsHomework") else null
                // True only when PromoType, lowercased, equals "compliments"; for example
                // "Compliments" counts, while a missing key gives false.
                val isSharitby = Event.getStringOrNull("PromoType", jsonResponse)?.lowercase() == "compliments"
                // No bubble when the key is missing or holds JSON null.
                val bubble: ObjectInfo? =
                    if (jsonResponse.has("Bubble") && jsonResponse.get("Bubble") != JSONObject.NULL) {
                        val json = jsonResponse.getJSONObject("Bubble")
                        val type = json.getString("type")

                        val subType = Event.getStringOrNull("subtype", json)
                        val logInfo = Event.getStringOrNull("log_info", json)

                        // Bubble parsers share one class and are told apart by their kind
                        searchApiResponseParser.mCancelables.asSequence()
                            .map { parser ->
                                when ((parser as DivBubbleParser).kind) {
                                    // The sequence is lazy, so parsers are tried in list order and
                                    // first stops at the first non-null result. If no parser
                                    // matches the type, first throws NoSuchElementException, and a
                                    // list entry that is not a DivBubbleParser throws
                                    // ClassCastException.
                                    0 -> if (type == "div") {
                                        json.optJSONObject("meta")?.let { meta ->
                                            val metaMap = LinkedHashMap<String, Any?>()
                                            for (key in meta.keys()) {
                                                metaMap[key] = meta.opt(key)
                                            }
                                        }
                                        val data = json.getJSONObject("data")
                                        val logger = ParsingErrorLogger.LOG
                                        // With "templates" present, the templates are registered
                                        // in the environment before "card" is parsed against them;
                                        // otherwise the whole data object is parsed as the card.
                                        // Either way, any failure is rethrown as
                                        // DivParsingException.
                                        val divData = if (data.optJSONObject("templates") != null) {
                                            try {
                                                val templatesJson = data.getJSONObject("templates")
                                                val cardJson = data.getJSONObject("card")
                                                val environment = DivParsingEnvironment(logger)
                                                environment.parseTemplates(templatesJson)
                                                DivBlurJsonParser.fromJson_2(environment, cardJson)
                                            } catch (e: Exception) {
                                                throw DivParsingException(e)
                                            }
                                        } else {
                                            try {
                                                val environment = DivParsingEnvironment(logger)
                                                DivBlurJsonParser.fromJson_2(environment, data)
                                            } catch (e: Exception) {
                                                throw DivParsingException(e)
                                            }
                                        }
                                        DivObjectInfo(divData, cbirId, "", subType, logInfo)
                                    } else {
                                        null
                                    }

                                    // Kind 1 handles "entity" bubbles, where a title is required
                                    // and image and description are optional.
                                    1 -> if (type == "entity") {
                                        EntityObjectInfo(
                                            cbirId,
                                            json.getString("title"),
                                            Event.getStringOrNull("image", json),
                                            Event.getStringOrNull("description", json),
                                            subType,
                                            logInfo
                                        )
                                    } else {
                                        null
                                    }

                                    // Kind 2 handles both "market" and "clothes" and passes the
                                    // type on, so the product info records which one it was. Price
                                    // fields may be null, and a currency name that is not an enum
                                    // constant becomes null instead of failing.
                                    2 -> if (type == "market" || type == "clothes") {
                                        val title = json.getString("title")
                                        val productImage = Event.getStringOrNull("image", json)
                                        val price = Event.getDoubleOrNull("price", json)
                                        val currency = Event.getStringOrNull("currency", json)?.let { currencyName ->
                                            try {
                                                Currency.valueOf(currencyName)
                                            } catch (e: Exception) {
                                                null
                                            }
                                        }
                                        val avgPrice = Event.getDoubleOrNull("avg_price", json)
                                        val minPrice = Event.getDoubleOrNull("min_price", json)
                                        val maxPrice = Event.getDoubleOrNull("max_price", json)
                                        val shopDomain = Event.getStringOrNull("shop_domain", json)
                                        ProductObjectInfo(
                                            cbirId, title, productImage, price, currency,
                                            avgPrice, minPrice, maxPrice, shopDomain, type,
                                            subType, logInfo
                                        )
                                    } else {
                                        null
                                    }

                                    else -> if (type == "tag") {
                                        // Every kind other than 0, 1 or 2 handles "tag" bubbles
                                        // and needs a title.
                                        TagObjectInfo(cbirId, json.getString("title"), subType, logInfo)
                                    } else {
                                        null
                                    }
                                }
                            }
                            .first { it != null }
                    } else {
                        null
                    }
                // An empty map when "CropsId" is absent; otherwise each key keeps its string
                // value.
                val cropsId = if (!jsonResponse.has("CropsId")) {
                    emptyMap()
                } else {
                    val json = jsonResponse.getJSONObject("CropsId")
                    buildMap {
                        val keys = json.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = json.getString(key)
                            put(key, value)
                        }
                    }
                }
                // Crops are parsed against the request's source size with no image quality; the
                // crops' suggested mode is logged below.
                val crops = jsonResponse.optJSONObject("Crops")?.let { json ->
                    OnlineDetectorAnswerAdapter.parseData(json, srcWidth, srcHeight, null, reqId)
                }

                val viewParams =
                    jsonResponse.optJSONObject("ViewParameters")
                        ?.let { vp ->
                            try {
                                // Collects every ViewParameters key with its raw value; a
                                // JSONException drops the whole map to null.
                                vp.keys().asSequence().associateWith(vp::opt)
                            } catch (e: JSONException) {
                                DBUtilApp.assertsAreIgnored()
                                null
                            }
                        }
                // also logs the finish event after the response is built and still returns that
                // response.
                SearchApiResponse(
                    cbirId = cbirId,
                    detectorReqId = reqId,
                    legacyImageUrl = googleImageUrl,
                    bubble = bubble,
                    cropsId = cropsId,
                    crops = crops,
                    filterJson = viewParams,
                    region = region,
                    multimodalType = multimodalType,
                    isHomework = isHomework,
                    isSharitby = isSharitby,
                ).also {
                    // For navigation answers, a Mode supplies its mode id and a Promo supplies
                    // "compliments"; for any other answer type both values are null.
                    val navigation = multimodalType as? MultimodalType.Navigation
                    val multimodalModeId = navigation?.let {
                        when (val type = it.type) {
                            is MultimodalType.Navigation.NavigationType.Mode -> type.modeId
                            is MultimodalType.Navigation.NavigationType.Promo -> null
                        }
                    }
                    val multimodalPromoType = navigation?.let {
                        when (it.type) {
                            is MultimodalType.Navigation.NavigationType.Mode -> null
                            is MultimodalType.Navigation.NavigationType.Promo -> "compliments"
                        }
                    }
                    logsProvider.reportEvent(
                        "IMAGE_SEARCH_SMART_SEARCH_FINISH",
                        SearchFinishEventParams(
                            cbirId,
                            info,
                            reqId,
                            viewType,
                            crops?.suggestedMode,
                            multimodalType?.raw,
                            multimodalModeId,
                            multimodalPromoType,
                            request.text,
                            isHomework,
                            if (isSharitby) "compliments" else null,
                            request.image.source.toBackendParam(),
                        )
                    )
                }
            }
            is NetworkClient.Result.Error -> {
                // A non-success search response is turned into BadResponseCodeException carrying
                // the status and error.
                throw BadResponseCodeException(response.status, response.error)
            }
        }

    }
}
