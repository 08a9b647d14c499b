/*
 * Models the two ways a chat can be opened: a prompt with optional text, metadata and file uris,
 * or an existing dialog by id with optional metadata. A companion helper reads the known metadata
 * keys from a uri's query.
 */
package com.yandex.browser.yazeka.chat

import android.net.Uri
import com.yandex.android.utils.UriUtils
import com.yandex.browser.yazeka.YazekaChatMetadataKeys

sealed interface YazekaChatParams {
    class Prompt(
        val text: String?,
        val metadata: Map<String, Any>?,
        val files: List<Uri>?,
    ) : YazekaChatParams {
        /**
         * Equality compares text, files and metadata by content, so two prompts with the same
         * values are equal; hashCode combines the same three fields, counting a null field as 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Prompt) return false
            return text == other.text && files == other.files && metadata == other.metadata
        }

        override fun hashCode(): Int {
            var result = text?.hashCode() ?: 0
            result = 31 * result + (files?.hashCode() ?: 0)
            result = 31 * result + (metadata?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Prompt(text=$text, files=$files, metadata=$metadata)"
    }

    data class History(val dialogId: String, val metadata: Map<String, Any>?) : YazekaChatParams

    companion object {
        val METADATA_PARAMS: List<String> = YazekaChatMetadataKeys.ALL

        // Collects the known metadata query parameters present in the uri; null when none are found.
        fun parseMetadata(uri: Uri): Map<String, String>? {
            // Query keys that are absent are dropped by mapNotNull, so only the keys present in
            // the uri reach the map.
            val metadata = METADATA_PARAMS.mapNotNull { key ->
                UriUtils.getQueryParameterSafe(uri, key)?.let { value -> key to value }
            }.toMap()
            return if (metadata.isEmpty()) null else metadata
        }
    }
}
