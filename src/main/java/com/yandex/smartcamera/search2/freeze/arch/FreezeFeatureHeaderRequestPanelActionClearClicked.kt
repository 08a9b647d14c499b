package com.yandex.smartcamera.search2.freeze.arch

/**
 * No payload: the click carries nothing beyond its type.
 */
data object FreezeFeatureHeaderRequestPanelActionClearClicked : FreezeFeatureHeaderRequestPanelAction {
    override fun toString(): String = "ClearClicked"
}
