/*
 * Extends the base detected object with search and display settings such as main-object and search
 * flags, balloon placement, crop data, barcode-or-object type and ghost state. Identity rests on
 * id alone: equals and hashCode ignore every other field, so a copy made by deepCopy still equals
 * its source. deepCopy builds a new instance that gets fresh boxes, center arrays and params map.
 * logId exposes the id except for fullscreen objects of type 1.
 */
package com.yandex.smartcamera.search.detection

import com.yandex.smartcam.detection.BaseDetectedObject
import com.yandex.smartcam.detection.Box
import com.yandex.smartcamera.search.detection.online.BalloonAlignment
import java.util.UUID

class DetectedObject(
    normalizedBox: Box,
    imageBox: Box,
    classProb: Float,
    classId: Int,
    className: String,
    detectorType: String,
    center: FloatArray,
    imageCenter: FloatArray,
    srcWidth: Int,
    srcHeight: Int,
    val realCenter: FloatArray,
    id: String = UUID.randomUUID().toString(),
    val isMain: Boolean = false,
    isVisible: Boolean = true,
    val trySearch: Boolean = false,
    val  balloonAlignment: BalloonAlignment = BalloonAlignment.BOTTOM,
    var cbirId: String? = null,
    val isFullscreen: Boolean = false,
    val compressQuality: Float? = null,
    val isCrop: Boolean = false,
    val cropSessionId: String? = null,
    val params: Map<*, *>? = null,
    // 1 = object, 2 = barcode
    val type: Int = 1,
    val data: Any? = null,
    val balloonAnchor: Int = 1,
    val isGhost: Boolean = false,
) : BaseDetectedObject(
    normalizedBox,
    imageBox,
    classProb,
    classId,
    className,
    detectorType,
    center,
    imageCenter,
    srcWidth,
    srcHeight,
    id,
    isVisible,
) {
    /**
     * Calls copy() on both boxes and copies center, imageCenter and params into new containers;
     * realCenter, data and the remaining references go to the new instance as they are, so both
     * objects share them.
     */
    override fun deepCopy(): BaseDetectedObject = DetectedObject(
        normalizedBox.copy(),
        imageBox.copy(),
        classProb,
        classId,
        className,
        detectorType,
        center.copyOf(),
        imageCenter.copyOf(),
        srcWidth,
        srcHeight,
        realCenter,
        id,
        isMain,
        isVisible,
        trySearch,
        balloonAlignment,
        cbirId,
        isFullscreen,
        compressQuality,
        isCrop,
        cropSessionId,
        params?.let { LinkedHashMap<Any?, Any?>(it) },
        type,
        data,
        balloonAnchor,
        isGhost,
    )

    /**
     * Compares id only, so two objects with different boxes or flags are equal if their ids match;
     * the javaClass check makes a subclass instance never equal to this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DetectedObject

        if (id != other.id) return false

        return true
    }

    /**
     * Returns null only when both conditions hold: fullscreen with type 2 (barcode) still returns
     * id, as does non-fullscreen type 1.
     */
    val logId: String?
        get() {
        if (isFullscreen && type == 1) return null
        return id
    }

    /**
     * Hashes the same single field that equals compares, which keeps hash-based collections
     * consistent.
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * Prints only the id and search-related flags; boxes, scores and centers are left out.
     */
    override fun toString(): String = buildString {
        append("DetectedObject(")
        append("id=$id, ")
        append("isMain=$isMain, ")
        append("trySearch=$trySearch, ")
        append("balloonAlignment=$balloonAlignment, ")
        append("cbirId=$cbirId, ")
        append("isFullscreen=$isFullscreen, ")
        // Any type other than 1 or 2 prints as the text "null".
        append("type=${
            when (type) {
                1 -> "OBJECT"
                2 -> "BARCODE"
                else -> "null"
            }
        }")
        append(")")
    }
}
