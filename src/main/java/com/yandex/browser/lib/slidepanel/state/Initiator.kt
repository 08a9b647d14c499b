/*
 * Records who started a slide-panel action: a screen id, an optional tab id and web contents, and
 * a content context.
 */
package com.yandex.browser.lib.slidepanel.state

import org.chromium.content_public.browser.WebContents

public data class Initiator(
    public val screenId: String,
    public val tabId: String?,
    public val webContents: WebContents?,
    public val context: ContentContext,
) {
    public companion object {
        /**
         * Fallback for when no initiator is known: the screen id is the literal "unknown", and
         * both tab id and web contents are null.
         */
        public val EMPTY: Initiator = Initiator(
            screenId = "unknown",
            tabId = null,
            webContents = null,
            context = ContentContext.Empty,
        )
    }
}
