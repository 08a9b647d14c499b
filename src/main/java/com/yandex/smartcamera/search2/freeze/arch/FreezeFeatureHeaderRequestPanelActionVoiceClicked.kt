package com.yandex.smartcamera.search2.freeze.arch

/**
 * Same shape as the other panel clicks: a payload-free singleton.
 */
data object FreezeFeatureHeaderRequestPanelActionVoiceClicked : FreezeFeatureHeaderRequestPanelAction {
    override fun toString(): String = "VoiceClicked"
}
