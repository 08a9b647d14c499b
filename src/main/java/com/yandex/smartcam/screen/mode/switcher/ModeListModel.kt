/*
 * Pairs a screen mode with whether it is the active switcher entry.
 */
package com.yandex.smartcam.screen.mode.switcher

import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode

data class ModeListModel(
    val mode: SmartCameraScreenMode,
    val isActive: Boolean,
)
