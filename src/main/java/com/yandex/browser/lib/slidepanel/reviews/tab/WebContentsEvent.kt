/*
 * Defines three event kinds for a tab's web contents, each pairing an optional WebContents with an
 * optional URL.
 */
package com.yandex.browser.lib.slidepanel.reviews.tab

import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL

sealed interface WebContentsEvent {

    /**
     * May be null; LastValidUrlProvider ignores null and invalid URLs.
     */
    val url: GURL?

    data class DidStartNavigation(
        val webContents: WebContents?,
        override val url: GURL?,
    ) : WebContentsEvent

    data class DidFinishNavigation(
        val webContents: WebContents?,
        override val url: GURL?,
    ) : WebContentsEvent

    data class DidSwitchedWebContents(
        val webContents: WebContents?,
        override val url: GURL?,
    ) : WebContentsEvent
}
