/*
 * Reads a CameraCharacteristics once in the constructor and keeps derived flags, stream
 * configuration, sensor orientation and active array size as read-only fields, so callers never
 * query the characteristics again.
 */
package com.yandex.camera.util

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap

/**
 * Keeps some properties of camera.
 */
class CameraInfo(characteristics: CameraCharacteristics, @JvmField val cameraId: String) {
    val cameraType: Int
    @JvmField val isFlashAvailable: Boolean
    val isMeteringSupported: Boolean
    val isAutoFocusSupported: Boolean
    @JvmField val streamConfigurationMap: StreamConfigurationMap?

    val sensorArraySize: Rect?
    @JvmField val sensorOrientation: Int

    init {
        // Camera type: 2 for a front-facing lens, 1 otherwise
        val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
        cameraType = if (facing == null || facing != CameraCharacteristics.LENS_FACING_FRONT) {
            1
        } else {
            2
        }

        // Camera flash
        val flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
        // A device model on the workaround blacklist forces false whatever the camera reports;
        // otherwise a null or non-Boolean value also gives false.
        isFlashAvailable = if (DeviceWorkaroundManager.flashBlackList.contains(DeviceWorkaroundManager.model)) {
            false
        } else {
            flashAvailable is Boolean && flashAvailable
        }

        // Camera metering
        val maxAfRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF)
        // A null key or zero autofocus regions gives false.
        isMeteringSupported = maxAfRegions != null && maxAfRegions >= 1

        // Camera autofocus
        val afs = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
        // False for a null or empty mode list or one holding only CONTROL_AF_MODE_OFF; any other
        // list, such as [OFF, AUTO], gives true.
        isAutoFocusSupported = afs != null && afs.isNotEmpty() && !(afs.size == 1 && afs[0] == CameraCharacteristics.CONTROL_AF_MODE_OFF)

        // Camera configuration
        streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)

        characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)
        // A missing orientation falls back to 0 degrees.
        this.sensorOrientation = sensorOrientation ?: 0

        // Stays null when the key is absent, so callers must check it.
        sensorArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
    }
}
