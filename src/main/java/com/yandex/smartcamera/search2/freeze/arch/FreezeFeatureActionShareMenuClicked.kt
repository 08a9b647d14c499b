package com.yandex.smartcamera.search2.freeze.arch

/**
 * The override shortens the generated data object name to match the other actions' log format.
 */
data object FreezeFeatureActionShareMenuClicked : FreezeFeatureAction {
    override fun toString(): String = "ShareMenuClicked"
}
