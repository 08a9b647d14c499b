package com.yandex.quark.contracts.internal.permission

import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger
import com.yandex.quark.permissions.PermissionChecker
import com.yandex.quark.permissions.PermissionGrant

/**
 * Wraps another checker: each check is logged (when a logger is given), and every grant it
 * returns is passed to the listeners in [logger].
 */
class LoggingPermissionChecker(
    private val wrappee: PermissionChecker,
    private val proxyLogger: QuarkProxyLogger?,
) : PermissionChecker {

    constructor(wrappee: PermissionChecker) : this(wrappee, null)

    /** The listeners told of each grant; QuarkInitializerImpl adds them after construction. */
    @JvmField
    val logger = ArrayList<PermissionsListener>()

    override fun checkPermissions(permissionCheckItem: MutableList<Any?>): MutableList<Any?> {
        val grants = wrappee.checkPermissions(permissionCheckItem)
        proxyLogger?.debug("PermissionChecker", "checkPermissions($permissionCheckItem) = $grants")
        for (grant in grants) {
            logger.forEach { it.onPermissionRequestComplete(grant as PermissionGrant) }
        }
        return grants
    }
}
