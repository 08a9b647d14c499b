/*
 * Bundles a tab id, its WebContents and the tooltip ids to show.
 */
package com.yandex.browser.lib.slidepanel.tab.elements

import org.chromium.content_public.browser.WebContents

data class TooltipShowRequest(
    val tabId: String,
    val wc: WebContents,
    val tooltipIds: Set<String>
)
