package com.yandex.smartcamera.docscanner.base

/**
 * The document camera's controls state: whether the flash is on, kept across preview restarts.
 */
interface DocScannerCameraControlsController {
    var isFlashEnabled: Boolean
}
