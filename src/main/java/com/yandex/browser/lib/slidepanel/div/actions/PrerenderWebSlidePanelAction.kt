/*
 * Holds the parameters of a request to prerender a web page in the slide panel: an id, a URL,
 * optional request headers and the content context, compared and hashed by all four fields.
 */
package com.yandex.browser.lib.slidepanel.div.actions

import com.yandex.browser.lib.slidepanel.state.ContentContext
import java.util.LinkedHashMap

internal class PrerenderWebSlidePanelAction(
    val id: String,
    val url: String,
    val headers: LinkedHashMap<String, String>?,
    val context: ContentContext
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrerenderWebSlidePanelAction) return false
        return id == other.id &&
                url == other.url &&
                headers == other.headers &&
                context == other.context
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        // Null headers hash as 0; non-null headers hash and compare by their entries, so two maps
        // with the same entries in a different insertion order still count as equal.
        result = 31 * result + (headers?.hashCode() ?: 0)
        result = 31 * result + context.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrerenderWebSlidePanelAction(id=$id, url=$url, headers=$headers, context=$context)"
    }

}
