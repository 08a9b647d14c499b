package com.yandex.camera.util

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager

/**
 * Finds a camera of a given type and caches each camera's info (the merged AppLaunchInfo's
 * kind 16, moved here, bodies unchanged).
 */
class CameraInfoManager(@JvmField val cameraManager: CameraManager) {

    // Camera ids are listed only when findCamera first needs them. Returns the camera id array;
    // a CameraAccessException from cameraIdList is not caught here (FlexModuleProviders' kind 7,
    // moved here).
    private val cameraIdList: Lazy<Array<String>> = lazy { cameraManager.cameraIdList }

    private val cameraInfos = LinkedHashMap<String, CameraInfo>()

    @Throws(CameraAccessException::class)
    fun findCamera(type: Int): CameraInfo? {
        val cameraIds = cameraIdList.value
        for (id in cameraIds) {
            val cameraInfo = cameraInfos.getOrPut(id) {
                // Failures from getCameraCharacteristics are rethrown as
                // CameraAccessException(CAMERA_ERROR), so callers deal with one checked exception.
                // Nothing is cached for that id, so the next call tries again.
                val characteristics = try {
                    cameraManager.getCameraCharacteristics(id)
                } catch (e: NullPointerException) {
                    throw CameraAccessException(CameraAccessException.CAMERA_ERROR, e)
                } catch (e: RuntimeException) {
                    throw CameraAccessException(CameraAccessException.CAMERA_ERROR, e)
                }
                CameraInfo(characteristics, id)
            }

            if (cameraInfo.cameraType == type && cameraInfo.streamConfigurationMap != null) {
                return cameraInfo
            }
        }
        return null
    }
}
