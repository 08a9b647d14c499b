/*
 * Models the two kinds of search request: raw image bytes with optional detections, or a cbirId
 * string. Both carry the selected object, an integer image source code, text, history id and auth
 * token, and both report themselves as foreground.
 */
package com.yandex.smartcamera.search2.data

internal sealed interface SearchApiRequest {
    val selectedObjInfo: ObjectInfo?
    val imageSource: Int
    val text: String?
    val historyId: String?
    val authToken: String?

    val isForeground: Boolean

    /**
     * This is not a data class, so two requests are equal only when they are the same instance.
     * Both imageBytes and detections may be null.
     */
    public class ImageRequest(
        override val selectedObjInfo: ObjectInfo?,
        public val imageBytes: ByteArray?,
        override val imageSource: Int,
        override val text: String?,
        val detections: List<DetectionDto>?,
        override val historyId: String?,
        override val authToken: String?
    ) : SearchApiRequest {
        override val isForeground: Boolean
            get() = true
    }

    data class CbirIdRequest(
        override val selectedObjInfo: ObjectInfo?,
        override val imageSource: Int,
        public val cbirId: String,
        override val text: String?,
        override val historyId: String?,
        override val authToken: String?,
    ) : SearchApiRequest {
        /**
         * Always an empty map here, but it still feeds hashCode and toString.
         */
        val customParams: Map<String, String> = emptyMap()
        override val isForeground = true

        /**
         * Folds each value in with a multiplier of 31, and a null counts as 0. The two
         * true.hashCode() terms stand for isForeground and needDetections. For example, with
         * selectedObjInfo null and imageSource 3: 0 becomes 3, then 31*3+1231 = 1324.
         */
        override fun hashCode(): Int {
            var result = selectedObjInfo?.hashCode() ?: 0
            result = 31 * result + imageSource
            result = 31 * result + true.hashCode()
            result = 31 * result + cbirId.hashCode()
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + true.hashCode()
            result = 31 * result + (historyId?.hashCode() ?: 0)
            result = 31 * result + customParams.hashCode()
            result = 31 * result + (authToken?.hashCode() ?: 0)
            return result
        }

        /**
         * Any imageSource outside 1..11 prints as "null". isForeground and needDetections are
         * printed as fixed true values.
         */
        override fun toString(): String {
            // Image source codes are printed by their names
            val imageSourceName = when (imageSource) {
                1 -> "ANCHOR"
                2 -> "PHOTO"
                3 -> "GALLERY"
                4 -> "CROP"
                5 -> "SHARE"
                6 -> "HISTORY"
                7 -> "SCREENSHOT"
                8 -> "LAST_FRAME"
                9 -> "MULTIMODAL_SUGGEST"
                10 -> "HUAWEI"
                11 -> "SEARCH_FLOW"
                else -> "null"
            }
            return "CbirIdRequest(selectedObjInfo=$selectedObjInfo, imageSource=$imageSourceName, " +
                "isForeground=true, cbirId=$cbirId, text=$text, needDetections=true, historyId=$historyId, " +
                "customParams=$customParams, authToken=$authToken)"
        }
    }
}
