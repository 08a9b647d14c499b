package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.Tab

/**
 * Equality compares the tab, so selecting the same tab twice gives equal actions.
 */
data class FreezeFeatureActionTabSelected(val tab: Tab) : FreezeFeatureAction {
    override fun toString(): String = "TabSelected(tab=$tab)"
}
