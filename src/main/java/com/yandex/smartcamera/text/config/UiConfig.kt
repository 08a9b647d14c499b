package com.yandex.smartcamera.text.config

import com.galraro.slab.SlabHooks

/** The homework mode's UI settings, built with no arguments (SmartCameraScreenModeController); no file reads a member yet. */
class UiConfig : SlabHooks()
