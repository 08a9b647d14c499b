package com.yandex.browser.lib.slidepanel.reviews.data

import org.chromium.content_public.browser.WebContents

/**
 * Pair of WebContents and Active host
 */
internal data class WebContentsHost(
    val webContents: WebContents?,
    val host: String,
)
