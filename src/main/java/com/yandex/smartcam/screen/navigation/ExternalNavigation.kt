/*
 * Closed set of outside navigation requests, each carrying only the id or optional source it
 * needs.
 */
package com.yandex.smartcam.screen.navigation

sealed interface ExternalNavigation {
    class Mode(val modeId: String) : ExternalNavigation
    data object Multimodal : ExternalNavigation
    data class DivProFullscreen(val screenId: String) : ExternalNavigation
    class FeaturesFeed(val from: String?) : ExternalNavigation
}
