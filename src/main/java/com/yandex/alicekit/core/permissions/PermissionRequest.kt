package com.yandex.alicekit.core.permissions

/**
 * One request for runtime permissions. [requiredPermissions] must all be granted for the request
 * to succeed; [permissions] are asked for alongside them. [rationale] is shown before asking.
 */
class PermissionRequest(
    @JvmField val requestCode: Int,
    @JvmField val rationale: String?,
    @JvmField val permissions: List<Permission>,
    @JvmField val requiredPermissions: List<Permission>,
)
