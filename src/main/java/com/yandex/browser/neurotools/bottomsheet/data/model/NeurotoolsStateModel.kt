package com.yandex.browser.neurotools.bottomsheet.data.model

/** State of a neurotools bottom sheet, read and closed by its container controller. */
interface NeurotoolsStateModel {
    val isShown: Boolean

    val isHiding: Boolean

    val isRestrictedHeight: Boolean

    fun hide(closeSource: CloseSource?)

    /** What closed the bottom sheet. */
    enum class CloseSource {
        CLOSE_BUTTON,
        OTHER,
        SWIPE_DOWN,
        TAP_OUTSIDE,
        TAB_SWITCH,
        NAVIGATION,
        BACK_PRESS,
    }
}
