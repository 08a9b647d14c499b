/*
 * Immutable snapshot of the web screen that the view model exposes to the UI.
 */
package com.yandex.iot.web.presentation

data class WebUiState(
    val url: String,
    val needsRefresh: Boolean,
    val jsLoaded: Boolean,
    val canGoBack: Boolean
)
