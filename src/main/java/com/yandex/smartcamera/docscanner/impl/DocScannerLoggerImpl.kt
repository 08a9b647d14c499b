/*
 * Turns document scanner events into an event name plus an ordered parameter map and passes both
 * to abstractLogger. Maps are built in layers: first the base fields (appearance and scanner
 * version), then the online or offline mode, then the result fields for enhancement mode,
 * coordinates and orientation. Each log method then adds its own fields, with the page fields
 * last. Dewarp events carry the mode in the event name as well as in the params.
 */
package com.yandex.smartcamera.docscanner.impl

import com.evraro.cookies.getEventCoordinates
import com.yandex.smartcamera.docscanner.DocScannerAbstractLoggerImpl
import com.yandex.smartcamera.docscanner.base.DocScannerLogger
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints

import melvirix.render.Measures

class DocScannerLoggerImpl(
    @JvmField val abstractLogger: DocScannerAbstractLoggerImpl
) : DocScannerLogger {

    /**
     * Writes pageCount only when it is given. The calls in this class pass Measures?, so they
     * resolve to the companion overload instead of this one.
     */
    fun LinkedHashMap<String, Any?>.pageParams(pageCount: Int?) {
        if (pageCount != null) {
            put("pageCount", pageCount)
        }
    }

    /**
     * Each call returns a new map, so every event can add to it freely. linkedMapOf keeps the keys
     * in the order they are put.
     */
    fun createBaseParams(): LinkedHashMap<String, Any?> = linkedMapOf(
        "appearance" to "EXTERNAL",
        "scannerVersion" to SCANNER_VERSION,
    )

    fun createModeParams(offline: Boolean): LinkedHashMap<String, Any?> = createBaseParams().apply {
        put(
            "mode",
            if (offline) {
                "offline"
            } else {
                "online"
            }
        )
    }

    /**
     * orientation holds the rotation as passed in. The map holds appearance, scannerVersion, mode,
     * selectedEnhancementMode, coordinates and orientation, in that order.
     */
    fun createResultBaseParams(
        rotation: Int,
        filter: String,
        qr: ImageDewarperPoints,
        offline: Boolean
    ): LinkedHashMap<String, Any?> = createModeParams(offline).apply {
        put("selectedEnhancementMode", filter)
        put("coordinates", getEventCoordinates(qr))
        put("orientation", rotation)
    }

    /**
     * A plain event named by the caller, with the base params and, when given, the page params.
     */
    override fun logSome(screen: String, measures: Measures?) {
        // With null measures the event carries only the base params.
        abstractLogger(screen, createBaseParams().apply { pageParams(measures) })
    }

    // dewarp
    fun logDewarpStart(
        imageWidth: Int,
        imageHeight: Int,
        rotation: Int,
        filter: String,
        qr: ImageDewarperPoints,
        offline: Boolean,
        pageCount: Measures?
    ) {
        // The offline flag picks the event name here and also sets the mode param inside
        // createResultBaseParams.
        val name = if (offline) "dewarp_start_offline" else "dewarp_start_online"
        val params = createResultBaseParams(
            rotation,
            filter,
            qr,
            offline
        ).apply {
            put("documentWidth", imageWidth)
            put("documentHeight", imageHeight)
            pageParams(pageCount)
        }

        abstractLogger(name, params)
    }

    fun logDewarpError(
        throwable: Throwable,
        imageWidth: Int,
        imageHeight: Int,
        rotation: Int,
        filter: String,
        qr: ImageDewarperPoints,
        offline: Boolean,
        pageCount: Measures?
    ) {
        val name = if (offline) "error_dewarp_offline" else "error_dewarp_online"

        val params = createResultBaseParams(
            rotation,
            filter,
            qr,
            offline
        ).apply {
            put("documentWidth", imageWidth)
            put("documentHeight", imageHeight)
            // The full stack trace is sent as text, not just the message.
            put("error", throwable.stackTraceToString())
            pageParams(pageCount)
        }
        abstractLogger(name, params)
    }


    fun logDewarpResult(
        imageWidth: Int,
        imageHeight: Int,
        rotation: Int,
        filter: String,
        result: String,
        qr: ImageDewarperPoints,
        offline: Boolean,
        pageCount: Measures?
    ) {
        val name = if (offline) "dewarp_complete_offline" else "dewarp_complete_online"

        val params = createResultBaseParams(
            rotation,
            filter,
            qr,
            offline
        ).apply {
            put("documentWidth", imageWidth)
            put("documentHeight", imageHeight)
            // An empty result string is left out of the params instead of being sent.
            if (result.isNotEmpty()) {
                put("result", result)
            }

            pageParams(pageCount)
        }

        abstractLogger(name, params)
    }

    fun logResultSave(imageWidth: Int,
                               imageHeight: Int,
                               rotation: Int,
                               filter: String,
                               qr: ImageDewarperPoints,
                               offline: Boolean,
                               pageCount: Measures?
    ) {
        val params = createResultBaseParams(
            rotation,
            filter,
            qr,
            offline
        ).apply {
            put("documentWidth", imageWidth)
            put("documentHeight", imageHeight)

            pageParams(pageCount)
        }

        // The event name is the same online and offline. Only the mode param tells the two apart.
        abstractLogger("preview_save", params)
    }


    fun logResultSaveError(
        throwable: Throwable,
        format: String,
        offline: Boolean,
        pageCount: Measures?
    ) {
        // No geometry is passed here, so only the mode params, the error, the format and the page
        // fields are sent.
        val params = createModeParams(offline).apply {
            put("error", throwable.stackTraceToString())
            put("format", format)

            pageParams(pageCount)
        }

        abstractLogger("error_save", params)
    }

    companion object {
        @JvmStatic
        fun commaConcat(from: List<Any?>): String = from.joinToString(",")

        @JvmStatic
        fun LinkedHashMap<String, Any?>.pageParams(
            documentForSave: Measures?,
        ) {
            // A null argument adds nothing. Otherwise width goes in as pageIndex and height as
            // pageCount, so width 2 and height 5 give pageIndex 2 and pageCount 5.
            if (documentForSave != null) {
                put(
                    "pageIndex", documentForSave.width
                )

                put(
                    "pageCount", documentForSave.height,
                )
            }
        }

        /**
         * Sent with every event through createBaseParams.
         */
        private const val SCANNER_VERSION = "3.0"
    }
}
