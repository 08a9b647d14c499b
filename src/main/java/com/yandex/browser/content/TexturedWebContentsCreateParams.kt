/*
 * Holds the options for creating textured web contents as an immutable value. startUrlLoading
 * defaults to true exactly when loadUrlParams is given, so passing only the first three flags
 * means no load starts. The private enableZoom still appears in toString.
 */
package com.yandex.browser.content

import org.chromium.content_public.browser.LoadUrlParams

data class TexturedWebContentsCreateParams constructor(
    val isInitiallyHidden: Boolean,
    val isIncognito: Boolean,
    val preinitRenderer: Boolean,
    val loadUrlParams: LoadUrlParams? = null,
    val startUrlLoading: Boolean = loadUrlParams != null,
    private val enableZoom: Boolean = false,
) {
    override fun toString(): String {
        return "TexturedWebContentsCreateParams(isInitiallyHidden=$isInitiallyHidden, isIncognito=$isIncognito, preinitRenderer=$preinitRenderer, loadUrlParams=$loadUrlParams, startUrlLoading=$startUrlLoading, enableZoom=$enableZoom)"
    }
}
