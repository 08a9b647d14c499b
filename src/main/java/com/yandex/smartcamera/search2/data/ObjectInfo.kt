/*
 * Identifies an object either by a crop session id or by a detected-object id.
 */
package com.yandex.smartcamera.search2.data

sealed interface ObjectInfo {
    data class CropInfo(
        val cropSessionId: String,
    ) : ObjectInfo

    data class DetectedObject(
        val selectedObjId: String,
    ) : ObjectInfo
}
