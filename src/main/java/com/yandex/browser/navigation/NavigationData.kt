/*
 * Immutable value describing one navigation: target and referrer URLs, plus flags and integer
 * codes for how it started.
 */
package com.yandex.browser.navigation

import org.chromium.url.GURL

data class NavigationData(
    val escapedUrl: GURL,
    val refererUrl: GURL,
    val refererPolicy: Int,
    val isPost: Boolean,
    val isPrimaryFrame: Boolean,
    val isExternalProtocol: Boolean,
    val isRedirect: Boolean,
    val hasUserGesture: Boolean,
    val isRendererInitiated: Boolean,
    val pageTransition: Int,
)
