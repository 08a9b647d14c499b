package com.yandex.div.core

/** How a div view shows its card: its visibility-tracking margins. */
open class DivViewConfig {
    open val visibilityTrackingTopMargin: Int get() = 0
    open val visibilityTrackingBottomMargin: Int get() = 0

    companion object {
        @JvmField
        val DEFAULT = DivViewConfig()
    }
}
