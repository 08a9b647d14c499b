package ru.yandex.searchplugin.smartcamera.screen

/**
 * Pairs an optional start mode id with the modes in their given order. A null start mode id
 * leaves the choice of start mode to whoever consumes this.
 */
class SmartCameraScreenModesProviderImpl(
    val startModeId: String?,
    val modes: ArrayList<ModeControllerProvider>
)
