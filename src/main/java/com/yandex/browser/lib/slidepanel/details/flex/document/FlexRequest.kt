/*
 * Carries a content request's URI and context, with an optional cache TTL and body; equality and
 * hashing use only URI and context.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document

import android.net.Uri
import com.yandex.browser.lib.slidepanel.state.ContentContext

class FlexRequest(
    val uri: Uri,
    val context: ContentContext,
    val cacheTtl: Long?,
    val body: String?,
) {

    /**
     * Requests differing only in cacheTtl or body compare equal, so they act as the same map or
     * set key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FlexRequest) {
            return false
        }
        if (context != other.context) {
            return false
        }
        if (uri != other.uri) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares: context scaled by 31, plus uri.
        var result = 31 * context.hashCode()
        result += uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "FlexRequest(" +
            "context=$context" +
            ", uri=$uri" +
            ", body=$body" +
            ", cacheTtl=$cacheTtl" +
            ")"
    }
}
