package com.yandex.smartcamera.search2.freeze.arch

/**
 * Carries a header panel action; equality and hash come solely from that action.
 */
internal class HeaderRequestPanel(val action: FreezeFeature.HeaderRequestPanelAction) : FreezeFeature.Action {
    override fun hashCode(): Int =
        action.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || (other is HeaderRequestPanel && action == other.action)
    }

    override fun toString(): String {
        return "HeaderRequestPanel(action=$action)"
    }
}
