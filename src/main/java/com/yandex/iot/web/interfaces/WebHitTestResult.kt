/*
 * Immutable pair of a numeric hit-test type and an optional value, equal when both fields match,
 * with a hash consistent with equals and a readable type name in text form.
 */
package com.yandex.iot.web.interfaces

class WebHitTestResult(
    val type: Int,
    val value: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is WebHitTestResult)
            return false

        return type == other.type && value == other.value
    }

    // type is 1-based, the hash uses its 0-based ordinal
    override fun hashCode(): Int = (type - 1) * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String {
        // Types 1 to 8 map to names and any other number prints as null, so type 9 gives
        // "type=null".
        val typeName = when (type) {
            1 -> "UNKNOWN"
            2 -> "PHONE"
            3 -> "GEO"
            4 -> "EMAIL"
            5 -> "IMAGE"
            6 -> "SRC_ANCHOR"
            7 -> "SRC_IMAGE_ANCHOR"
            8 -> "EDIT_TEXT"
            else -> null
        }
        return "WebHitTestResult(type=$typeName, value=$value)"
    }
}
