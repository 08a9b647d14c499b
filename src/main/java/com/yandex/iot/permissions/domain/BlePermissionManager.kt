/*
 * Requests the permissions needed for Bluetooth work one at a time, suspending until each
 * request's callback fires. Location is requested first if not granted. BLUETOOTH_CONNECT follows
 * on Android 12 and later if not granted. PermissionStatusManager checks status and
 * PermissionRequestManager asks. The callback's outcome is never inspected, so returning does not
 * mean anything was granted.
 */
package com.yandex.iot.permissions.domain

import android.os.Build

import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.yandex.iot.permissions.domain.dto.PermissionType

import kotlinx.coroutines.suspendCancellableCoroutine

class BlePermissionManager(
    private val permissionRequestManager: PermissionRequestManager,
    private val permissionStatusManager: PermissionStatusManager,
) {

    /**
     * Start time of the last call that was not skipped; starting at zero lets the first call
     * through.
     */
    private var lastCalled = 0L

    /**
     * Whether the Bluetooth permissions are granted; BLUETOOTH_CONNECT is a runtime permission only
     * from Android 12, as in requestBlePermission.
     */
    val bluetoothPermissionPresent: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            permissionStatusManager.getPermissionStatus(PermissionType.BLUETOOTH_CONNECT)

    suspend fun requestBlePermission(canAskForPermission: Boolean) {
        val startTime = System.currentTimeMillis()
        // Ignore calls repeated within 300 ms
        if (startTime - lastCalled < 300L) {
            return
        }
        lastCalled = startTime

        val locationRequired = !permissionStatusManager.getPermissionStatus(PermissionType.LOCATION)
        val bluetoothConnectRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && !permissionStatusManager.getPermissionStatus(PermissionType.BLUETOOTH_CONNECT)

        if (locationRequired) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val wrapper = SafeCancellableContinuationWrapper(continuation)
                permissionRequestManager.requestPermission(
                    PermissionType.LOCATION,
                    canAskForPermission,
                ) {
                    // Resumes only while the wrapper reports active, so a callback arriving after
                    // cancellation does nothing.
                    if (wrapper.isActive) {
                        wrapper.resumeWith(Result.success(Unit))
                    }
                }
            }
        }

        if (!bluetoothConnectRequired) {
            return
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            val wrapper = SafeCancellableContinuationWrapper(continuation)
            permissionRequestManager.requestPermission(
                PermissionType.BLUETOOTH_CONNECT,
                canAskForPermission,
            ) {
                if (wrapper.isActive) {
                    wrapper.resumeWith(Result.success(Unit))
                }
            }
        }
    }
}
