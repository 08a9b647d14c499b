package com.yandex.smartcamera.search2.freeze.arch

/**
 * The override keeps log output to the bare event name.
 */
data object FreezeFeatureHeaderRequestPanelActionTextClicked : FreezeFeatureHeaderRequestPanelAction {
    override fun toString(): String = "TextClicked"
}
