package com.yandex.passport.common.ui.progress

/** How the progress indicator of passport's screens looks, and whether it can be cancelled. */
data class ProgressProperties(
    val animation: ProgressAnimation,
    val size: ProgressSize,
    val background: ProgressBackground,
    val showCancelButton: Boolean,
) {
    companion object {
        @JvmField
        val Default = ProgressProperties(ProgressAnimation.Default(), ProgressSize.Default, ProgressBackground.Default, true)
    }
}
