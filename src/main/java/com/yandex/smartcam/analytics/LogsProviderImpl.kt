/*
 * Wraps an Analytics instance so that each event sent through reportEvent first gets the
 * appearance, session id and mode fixed at construction, then the event's own parameters. The
 * three log methods each choose an event name and fill their parameters in a builder lambda passed
 * to reportEvent. The two error methods go straight to the base reporter and carry none of the
 * session parameters. bboxString turns a Box's four corners into a JSON string that can serve as a
 * parameter value.
 */
package com.yandex.smartcam.analytics

import com.yandex.smartcam.detection.Box
import com.yandex.smartcamera.multiplatform.analytics.Analytics

import org.json.JSONException
import org.json.JSONObject

class LogsProviderImpl(val appearance: String, val analytics: Analytics, val mode: String, val sessionId: String) {
    fun logBottomSheetShown(objectName: String, value: String, extras: Map<String, Any> = mapOf()) {
        // bottom_sheet_mode is always the literal main; extras defaults to an empty map, which is
        // still sent as the data parameter.
        reportEvent("IMAGE_SEARCH_SMART_BLIND_SHOW", {param(objectName, "object_name"); param("main", "bottom_sheet_mode"); param(value, "source"); param(extras, "data")})
    }

    fun logBottomSheetButtonClicked(objectName: String, gesture: String, action: String, value: CharSequence? = null, extras: Map<String, Any> = mapOf()) {
        reportEvent("IMAGE_SEARCH_SMART_BLIND_BUTTON_CLICK", {
            param(objectName, "object_name")
            param(gesture, "button_type")
            param(action, "source")
            // Null when no value is given; otherwise any CharSequence is turned into a plain
            // String before being added.
            param(value?.toString(), "open_app_name")
            param(extras, "data")
        })
    }

    fun logSearchAutoModeChangeError(objectName: String, error: String, cameraAction: String, originSource: String) {
        // Here originSource fills source and cameraAction goes under connection_type, unlike the
        // bottom sheet events.
        reportEvent("SMARTCAMERA_SEARCH_AUTOCHANGE_MODE_ERROR", {
            param(cameraAction, "connection_type")
            param(originSource, "source")
            param(objectName, "object_name")
            param(error, "error")
        })
    }

    // Every event carries the session-wide parameters before its own ones.
    fun reportEvent(name: String, paramsBuilder: Analytics.ParamsBuilder.() -> Unit = {}) {
        // The caller's paramsBuilder runs inside the same builder lambda, so it gets the same
        // ParamsBuilder receiver after the three common parameters are added.
        analytics.reportEvent(name, { param(appearance, "search_appearance"); param(sessionId, "search_session_id"); param(mode, "mode"); paramsBuilder() })
    }

    /**
     * Both error methods bypass reportEvent, so no appearance, session id or mode is attached.
     */
    fun reportRtmError(message: String, throwable: Throwable) {
        analytics.baseReporter.reportRtmError(message, throwable)
    }

    fun logError(message: String, throwable: Throwable) {
        analytics.baseReporter.reportError(message, throwable)
    }

    companion object {
        /**
         * Builds one object keyed leftTop, rightTop, rightBottom and leftBottom, each holding x
         * from index 0 and y from index 1 of that corner; for example a leftTop of [10, 20] gives
         * "leftTop":{"x":10,"y":20}.
         */
        @JvmStatic
        fun bboxString(bbox: Box): String {
            try {
                val result=JSONObject()
                val leftTop=JSONObject()
                val leftBottom=JSONObject()
                val rightBottom=JSONObject()
                val rightTop=JSONObject()
                leftTop.put("x", bbox.leftTop[0])
                leftTop.put("y", bbox.leftTop[1])
                result.put("leftTop",leftTop)

                rightTop.put("x", bbox.rightTop[0])
                rightTop.put("y", bbox.rightTop[1])
                result.put("rightTop",rightTop)

                rightBottom.put("x", bbox.rightBottom[0])
                rightBottom.put("y", bbox.rightBottom[1])
                result.put("rightBottom",rightBottom)

                leftBottom.put("x", bbox.leftBottom[0])
                leftBottom.put("y", bbox.leftBottom[1])
                result.put("leftBottom",leftBottom)
                return result.toString()
            } catch (e:JSONException) {
                // Callers get this literal instead of an exception when JSONObject.put throws
                // JSONException, so error in a log means serialization failed.
                return "error"
            }
        }
    }
}
