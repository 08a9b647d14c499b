/*
 * Holds the web screen state, with external and authorization requests wrapped in OneShot
 * alongside the same flags as WebUiState.
 */
package com.yandex.iot.web.state

import org.zaldaren.compound.State
import org.zaldaren.compound.oneshot.OneShot

data class WebState(
    val url: String,
    val externalUrlRequest: OneShot<ExternalUrlRequest>,
    val authorizationRequest: OneShot<Any>,
    val needsRefresh: Boolean,
    val jsLoaded: Boolean,
    val canGoBack: Boolean
) : State
