/*
 * Holds the state of the realtime detections view: detected objects, ocr results and barcodes,
 * plus the current selection, balloon info and a transform array. equals and hashCode are
 * overridden so that only detections, ocr, selection and transform decide equality.
 */
package com.yandex.smartcamera.search2.realtime.arch

import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.info.ObjectInfo

class DetectionsViewFeature {

    data class State(
        val detections: List<@JvmSuppressWildcards DetectedObject> = emptyList(),
        val ocr: List<@JvmSuppressWildcards DetectedObject> = emptyList(),
        val barcodes: List<@JvmSuppressWildcards DetectedObject> = emptyList(),

        val selection: DetectedObject? = null,
        val balloon: ObjectInfo? = null,
        val transform: FloatArray? = null
    ) {
        // barcodes and balloon take no part in equality; transform is compared by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as State

            if (detections != other.detections) return false
            if (ocr != other.ocr) return false
            if (selection != other.selection) return false
            // Two states holding separate arrays with identical contents are unequal, while
            // changing one shared array in place leaves them equal; a new transform must come as a
            // new array to count as a change.
            if (transform != null) {
                if (other.transform == null) return false
                if (transform !== other.transform) return false
            } else if (other.transform != null) return false

            return true
        }

        override fun hashCode(): Int {
            var result = detections.hashCode()
            result = 31 * result + ocr.hashCode()
            result = 31 * result + (selection?.id?.hashCode() ?: 0)
            // FloatArray.hashCode is identity-based, which matches the reference check in equals.
            result = 31 * result + (transform?.hashCode() ?: 0)
            return result
        }
    }
}
