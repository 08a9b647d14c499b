package com.yandex.iot.permissions.domain

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.yandex.iot.permissions.domain.dto.PermissionType
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The answer to a permission check that may ask the user. */
enum class PermissionResult { Granted, Denied }

/**
 * Granted at once when [permission] is held already; otherwise asks for it through
 * [requestManager] and waits for the user's answer.
 */
suspend fun PermissionStatusManager.checkRequestPermission(
    permission: String,
    requestManager: PermissionRequestManager,
): PermissionResult {
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
        return PermissionResult.Granted
    }
    val type = PermissionType.map[listOf(permission)] as PermissionType? ?: return PermissionResult.Denied
    val granted = suspendCancellableCoroutine { continuation ->
        val safeContinuation = SafeCancellableContinuationWrapper(continuation)
        requestManager.requestPermission(type) { safeContinuation.resume(it) }
    }
    return if (granted) PermissionResult.Granted else PermissionResult.Denied
}
