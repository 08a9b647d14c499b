package ru.yandex.searchplugin.navigation.suggest

/**
 * Counts the hide animation's pending end: the listener of the one animator set that hideImpl starts
 * takes it down on cancel or end, and the controller is hidden when it reaches 0.
 */
class SuggestViewHideCounter(
    @JvmField val controller: SuggestViewControllerBase,
    @JvmField val hideListener: `SuggestViewSuggestSdkController$$ExternalSyntheticLambda0`?,
) {
    @JvmField
    var count: Int = 1
}
