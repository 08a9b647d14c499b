/*
 * Holds the parameters of a request to preload a flex slide panel: the target URI, its content
 * context, an optional cache lifetime and an optional body, with value equality over all four
 * fields.
 */
package com.yandex.browser.lib.slidepanel.div.actions

import android.net.Uri
import com.yandex.browser.lib.slidepanel.state.ContentContext

internal class PreloadFlexSlidePanelAction(
    val url: Uri,
    val context: ContentContext,
    val cacheTtl: Long?,
    val body: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreloadFlexSlidePanelAction) return false
        return url == other.url &&
                body == other.body &&
                context == other.context &&
                cacheTtl == other.cacheTtl
    }

    /**
     * Folds the field hashes with factor 31 in the order url, body, context, cacheTtl; a null body
     * or cacheTtl adds 0, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + context.hashCode()
        result = 31 * result + (cacheTtl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PreloadFlexSlidePanelAction(url=$url, body=$body, context=$context, cacheTtl=$cacheTtl)"
    }

}
