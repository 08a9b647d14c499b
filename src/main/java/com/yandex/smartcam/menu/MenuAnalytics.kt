package com.yandex.smartcam.menu

import com.yandex.smartcam.screen.SmartCameraScreenLogger

/** The camera screen's logger, through which the menu reports its clicks. */
class MenuAnalytics(@JvmField val logger: SmartCameraScreenLogger)
