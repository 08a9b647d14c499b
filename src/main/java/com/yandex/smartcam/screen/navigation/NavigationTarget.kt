package com.yandex.smartcam.screen.navigation

/**
 * Where the camera screen's [Navigator] can go: the app store page, the multimodal dialog, the
 * features feed or a mode.
 */
abstract class NavigationTarget {
    object Multimodal : NavigationTarget()
}
