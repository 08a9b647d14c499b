/*
 * Builds parameters for search analytics events and sends RTM error reports. Most methods only
 * write values into a ParamsBuilder that the caller passes in; only
 * mmInputDialogVoicePermissionRationaleBtnClick and reportRtmError send anything themselves. The
 * shared json instance turns boxes and detection lists into string parameters. Both reportRtmError
 * and toNetworkErrorParams test for network failures before any other case, so a network failure
 * is never classed as a backend or unknown error in either place.
 */
package com.yandex.smartcamera.search2.analytics

import com.yandex.smartcamera.search2.getAutoselectTab
import android.content.DialogInterface

import androidx.core.os.isNetworkError

import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder
import com.yandex.smartcamera.multiplatform.networking.BadResponseCodeError
import com.yandex.smartcamera.multiplatform.networking.NetworkError
import com.yandex.smartcamera.multiplatform.networking.ParseException
import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.data.Box
import com.yandex.smartcamera.search2.data.MultimodalType
import com.yandex.smartcamera.search2.data.OcrEntity
import com.yandex.smartcamera.textcore.text.ocr.EntityType
import com.yandex.xplat.common.JSONItemKind

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import okhttp3.internal.http.StatusLine

import com.yandex.smartcamera.search2.freeze.arch.TabChangeEvent

/**
 * Holds two sinks. Ordinary events go through logsProvider, while reportRtmError sends through the
 * logsProvider that rtmReporter holds, not through this class's own logsProvider.
 */
class SearchV2Analytics(
    val logsProvider: LogsProviderImpl,
    val rtmReporter: SearchV2Rtm,
) {

    /** How a failure is classified when it is mapped to an RTM error key. */
    private enum class ErrorCode { NETWORK, PARSE, BACKEND, UNKNOWN }

    /**
     * Shared by toBboxJson and toCameraDetectionsJson. With explicitNulls = false, null properties
     * are left out of the output instead of being written as null. ignoreUnknownKeys matters only
     * when decoding, and no method here decodes.
     */
    val json: Json = Json {
        explicitNulls = false
        ignoreUnknownKeys = true
    }

    /**
     * Only DialogInterface.BUTTON_POSITIVE gives "yes". BUTTON_NEGATIVE, BUTTON_NEUTRAL or any
     * other int gives "no".
     */
    fun mmInputDialogVoicePermissionRationaleBtnClick(positive: Int) {
        logsProvider.reportEvent(
            "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_VOICE_PERMISSION_RATIONALE_BTN_CLICK"
        ) {
            // ParamsBuilder.param takes the value first and the key second, as in every call in
            // this file.
            param(
                if (positive == DialogInterface.BUTTON_POSITIVE) "yes" else "no",
                "answer"
            )
        }
    }

    /**
     * These are member extensions, so they can only be called with this class in scope, and they
     * always use the shared json settings.
     */
    fun Box.toBboxJson(): String =
        json.encodeToString(Box.Companion.serializer(), this)

    /**
     * Serializes the whole list as one JSON array string, so an empty list gives "[]".
     */
    fun List<AnalyticsCameraDetection>.toCameraDetectionsJson(): String =
        json.encodeToString(ListSerializer(AnalyticsCameraDetection.Companion.serializer()), this)

    /**
     * Writes a fixed set of five keys. All detections go into one JSON string, so the number of
     * keys does not grow with the detection count.
     */
    fun detectorFinishParams(event: DetectorFinishEvent, builder: ParamsBuilder) {
        builder.param(event.reqId, "reqId")
        builder.param(event.ocrBlocksCount, "ocrBlocksCount")
        // Same key as the legacy detector's finish event gives its duration.
        builder.param(event.durationMs, "requestTime")
        builder.param(event.detections.toCameraDetectionsJson(), "detections")
        builder.param(event.cbirId, "cbirId")
    }

    /**
     * Both tabs pass through getAutoselectTab before tabId is read. The reported ids are therefore
     * those of the returned tabs, which are not necessarily from and to themselves.
     */
    fun toEventParams(component: TabChangeEvent, builder: ParamsBuilder) {
        builder.param(component.image.toBackendParam(), "imageSource")
        val fromTab = component.from
        // A null from tab passes null as the value instead of calling getAutoselectTab.
        builder.param(if (fromTab != null) fromTab.getAutoselectTab().tabId else null, "fromTab")
        // Unlike fromTab, toTab is required.
        builder.param(component.to.getAutoselectTab().tabId, "toTab")
        builder.param(component.cbirId, "markerId")
        builder.param(component.isCropEnabled, "isCrop")
        val bbox = component.currentBbox
        // With no current bbox, the safe call passes null and nothing is serialized.
        builder.param(bbox?.toBboxJson(), "bbox")
        builder.param(component.region, "regionId")
        builder.param(component.query, "text")
        // searchId is reported under the "cbirId" key.
        builder.param(component.searchId, "cbirId")
    }

    /**
     * First classifies the error, then picks a key from the screen and that class. The order of
     * the checks matters: an error that passes a network test counts as NETWORK even if it is also
     * a BadResponseCodeError. Example: a ParseException on FREEZE_TEXT_OCR gives
     * SMARTCAMERA_SEARCH_FREEZE_TEXT_OCR_PARSE_ERROR.
     */
    fun reportRtmError(sourceScreen: RtmSourceScreen, error: Throwable) {
        val rtmReporter = this.rtmReporter
        val errorCode = when {
            // Either test is enough to class the error as NETWORK; any other throwable falls
            // through to the checks below.
            error is NetworkError || error.isNetworkError() -> ErrorCode.NETWORK
            error is ParseException -> ErrorCode.PARSE
            // A throwable that matches none of the three checks becomes UNKNOWN.
            error is BadResponseCodeError -> ErrorCode.BACKEND
            else -> ErrorCode.UNKNOWN
        }
        // Network failures are not reported as RTM errors.
        if (errorCode == ErrorCode.NETWORK) return
        // Both nested when blocks are used as values and have no else branch. Adding a screen or
        // an ErrorCode therefore stops compilation until a key is given for it here.
        val key = when (sourceScreen) {
            RtmSourceScreen.REALTIME_DETECT -> {
                when (errorCode) {
                    ErrorCode.PARSE -> "SMARTCAMERA_SEARCH_REALTIME_DETECTION_PARSE_ERROR"
                    ErrorCode.BACKEND -> "SMARTCAMERA_SEARCH_REALTIME_DETECTION_BACKEND_ERROR"
                    ErrorCode.NETWORK -> "SMARTCAMERA_SEARCH_REALTIME_DETECTION_NETWORK_ERROR"
                    ErrorCode.UNKNOWN -> "SMARTCAMERA_SEARCH_REALTIME_DETECTION_UNKNOWN_ERROR"
                }
            }
            RtmSourceScreen.REALTIME_CAMERA_SEARCH -> {
                when (errorCode) {
                    ErrorCode.PARSE -> "SMARTCAMERA_SEARCH_REALTIME_CAMERA_SEARCH_PARSE_ERROR"
                    ErrorCode.BACKEND -> "SMARTCAMERA_SEARCH_REALTIME_CAMERA_SEARCH_BACKEND_ERROR"
                    ErrorCode.NETWORK -> "SMARTCAMERA_SEARCH_REALTIME_CAMERA_SEARCH_NETWORK_ERROR"
                    ErrorCode.UNKNOWN -> "SMARTCAMERA_SEARCH_REALTIME_CAMERA_SEARCH_UNKNOWN_ERROR"
                }
            }
            RtmSourceScreen.FREEZE_SEARCH_CAMERA_SEARCH -> {
                when (errorCode) {
                    ErrorCode.PARSE -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_CAMERA_SEARCH_PARSE_ERROR"
                    ErrorCode.BACKEND -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_CAMERA_SEARCH_BACKEND_ERROR"
                    ErrorCode.NETWORK -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_CAMERA_SEARCH_NETWORK_ERROR"
                    ErrorCode.UNKNOWN -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_CAMERA_SEARCH_UNKNOWN_ERROR"
                }
            }
            RtmSourceScreen.FREEZE_SEARCH_WEB_LOAD -> {
                when (errorCode) {
                    ErrorCode.PARSE -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_WEB_LOAD_PARSE_ERROR"
                    ErrorCode.BACKEND -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_WEB_LOAD_BACKEND_ERROR"
                    ErrorCode.NETWORK -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_WEB_LOAD_NETWORK_ERROR"
                    ErrorCode.UNKNOWN -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_WEB_LOAD_UNKNOWN_ERROR"
                }
            }
            // This screen's keys contain FREEZE_SEARCH_BARCODE_INFO, not FREEZE_BARCODE_INFO as
            // the enum name does.
            RtmSourceScreen.FREEZE_BARCODE_INFO -> {
                when (errorCode) {
                    ErrorCode.PARSE -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_BARCODE_INFO_PARSE_ERROR"
                    ErrorCode.BACKEND -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_BARCODE_INFO_BACKEND_ERROR"
                    ErrorCode.NETWORK -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_BARCODE_INFO_NETWORK_ERROR"
                    ErrorCode.UNKNOWN -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_BARCODE_INFO_UNKNOWN_ERROR"
                }
            }
            RtmSourceScreen.FREEZE_TEXT_OCR -> {
                when (errorCode) {
                    ErrorCode.PARSE -> "SMARTCAMERA_SEARCH_FREEZE_TEXT_OCR_PARSE_ERROR"
                    ErrorCode.BACKEND -> "SMARTCAMERA_SEARCH_FREEZE_TEXT_OCR_BACKEND_ERROR"
                    ErrorCode.NETWORK -> "SMARTCAMERA_SEARCH_FREEZE_TEXT_OCR_NETWORK_ERROR"
                    ErrorCode.UNKNOWN -> "SMARTCAMERA_SEARCH_FREEZE_TEXT_OCR_UNKNOWN_ERROR"
                }
            }
            RtmSourceScreen.FREEZE_HOMEWORK_OCR -> {
                when (errorCode) {
                    ErrorCode.PARSE -> "SMARTCAMERA_SEARCH_FREEZE_HOMEWORK_OCR_PARSE_ERROR"
                    ErrorCode.BACKEND -> "SMARTCAMERA_SEARCH_FREEZE_HOMEWORK_OCR_BACKEND_ERROR"
                    ErrorCode.NETWORK -> "SMARTCAMERA_SEARCH_FREEZE_HOMEWORK_OCR_NETWORK_ERROR"
                    ErrorCode.UNKNOWN -> "SMARTCAMERA_SEARCH_FREEZE_HOMEWORK_OCR_UNKNOWN_ERROR"
                }
            }
            RtmSourceScreen.FREEZE_HOMEWORK_WEB_LOAD -> {
                when (errorCode) {
                    ErrorCode.PARSE -> "SMARTCAMERA_SEARCH_FREEZE_HOMEWORK_WEB_LOAD_PARSE_ERROR"
                    ErrorCode.BACKEND -> "SMARTCAMERA_SEARCH_FREEZE_HOMEWORK_WEB_LOAD_BACKEND_ERROR"
                    ErrorCode.NETWORK -> "SMARTCAMERA_SEARCH_FREEZE_HOMEWORK_WEB_LOAD_NETWORK_ERROR"
                    ErrorCode.UNKNOWN -> "SMARTCAMERA_SEARCH_FREEZE_HOMEWORK_WEB_LOAD_UNKNOWN_ERROR"
                }
            }
            RtmSourceScreen.FREEZE_SEARCH_ALICE_UPLOAD -> {
                when (errorCode) {
                    ErrorCode.PARSE -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_ALICE_UPLOAD_PARSE_ERROR"
                    ErrorCode.BACKEND -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_ALICE_UPLOAD_BACKEND_ERROR"
                    ErrorCode.NETWORK -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_ALICE_UPLOAD_NETWORK_ERROR"
                    ErrorCode.UNKNOWN -> "SMARTCAMERA_SEARCH_FREEZE_SEARCH_ALICE_UPLOAD_UNKNOWN_ERROR"
                }
            }
        }
        // The throwable itself goes along with the chosen key.
        rtmReporter.logsProvider.reportRtmError(key, error)
    }

    companion object {
        @JvmStatic
        fun toEventParams(line: StatusLine, builder: ParamsBuilder) {
            // When the value read from line.protocol is null, selectedTab is null. Otherwise it is
            // the tabId of that tab's autoselect tab.
            val selectedTab = line.protocol as Tab?
            builder.param(if (selectedTab != null) selectedTab.getAutoselectTab().tabId else null, "selectedTab")
            builder.param(line.message as String?, "markerId")
            // 0 stands for a missing blind type
            val code = line.code
            // Checking for 0 first keeps that value away from getAnalyticsStringMain. Only nonzero
            // codes are looked up.
            builder.param(
                if (code != 0) JSONItemKind.getAnalyticsStringMain(code) else null,
                "blindType"
            )
        }

        /**
         * Copies the marker fields under keys of the same names. The one exception is imageSource,
         * which goes through toBackendParam.
         */
        @JvmStatic
        fun toEventParams(view: MarkerEventParams, builder: ParamsBuilder) {
            builder.param(view.imageSource.toBackendParam(), "imageSource")
            builder.param(view.markerId, "markerId")
            builder.param(view.detectorType, "detectorType")
            builder.param(view.detectorClass, "detectorClass")
            builder.param(view.type, "type")
            builder.param(view.subtype, "subtype")
            builder.param(view.cbirId, "cbirId")
            builder.param(view.logInfo, "logInfo")
            builder.param(view.title, "title")
            // controlId always gets a null value here, whatever the view holds.
            builder.param(null, "controlId")
        }

        @JvmStatic
        fun toEventParams(type: MultimodalType, builder: ParamsBuilder) {
            // Generative and Instruct are matched as objects. Navigation is matched by type check
            // because it carries data. The when has no else branch.
            val multimodalType = when (type) {
                MultimodalType.Generative -> "generative"
                MultimodalType.Instruct -> "instruct"
                is MultimodalType.Navigation -> "navigation"
            }
            builder.param(multimodalType, "multimodalType")
            // Only Navigation adds a second parameter. A Mode gives its modeId, a Promo always
            // gives the fixed string "compliments", and a null navigation type adds nothing.
            // Example: a Navigation whose Mode has modeId m writes multimodalType=navigation and
            // multimodalNavigationMode=m.
            if (type is MultimodalType.Navigation) {
                when (val navigationType = type.type) {
                    is MultimodalType.Navigation.NavigationType.Mode -> {
                        builder.param(navigationType.modeId, "multimodalNavigationMode")
                    }
                    is MultimodalType.Navigation.NavigationType.Promo -> {
                        builder.param("compliments", "multimodalNavigationPromo")
                    }
                    null -> Unit
                }
            }
        }

        @JvmStatic
        fun toEventParams(entity: OcrEntity, builder: ParamsBuilder, type: EntityType) {
            // The reported type comes from the separate type argument, not from entity, and
            // nothing here checks that the two agree.
            val analyticsType = when (type) {
                EntityType.PHONE -> "phone"
                EntityType.EMAIL -> "email"
                EntityType.URL -> "url"
                EntityType.ADDRESS -> "address"
            }
            builder.param(analyticsType, "type")
            builder.param(entity.text, "text")
        }

        @JvmStatic
        fun toNetworkErrorParams(e: Throwable, builder: ParamsBuilder) {
            if (e is NetworkError || e.isNetworkError()) {
                builder.param("networkfail", "error")
                return
            }
            if (e is BadResponseCodeError) {
                builder.param("badresponse", "error")
                builder.param(e.statusCode, "statusCode")
                return
            }
            // canonicalName is null for anonymous and local classes, and message may be null. The
            // string template then writes "null" in their place.
            builder.param("${e.javaClass.canonicalName}: ${e.message}", "error")
        }
    }
}
