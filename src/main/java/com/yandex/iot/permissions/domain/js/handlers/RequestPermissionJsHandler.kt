package com.yandex.iot.permissions.domain.js.handlers

import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Resolver
import com.yandex.iot.js.ResolverCallback
import com.yandex.iot.permissions.domain.PermissionRequestManager
import com.yandex.iot.permissions.domain.dto.PermissionType
import com.yandex.iot.permissions.domain.js.dto.PermissionStatus
import com.yandex.iot.permissions.domain.js.dto.RejectError

class RequestPermissionJsHandler(
    val permissionManager: PermissionRequestManager
) : AbstractPromiseJsHandler<PermissionType, PermissionStatus, RejectError>(
    PermissionTypeParser,
    PermissionStatusSerializer,
    RejectErrorSerializer
) {

    /**
     * A denied permission still resolves the promise, with granted false; this handler never
     * rejects after a successful parse.
     */
    override fun handle(request: PermissionType, resolverCallback: ResolverCallback) {
        permissionManager.requestPermission(request) { granted ->
            resolverCallback(Resolver.Value(PermissionStatus(granted)))
        }
    }

    /**
     * Every parse failure maps to the same empty RejectError, so the exception's details never
     * reach the script.
     */
    override fun mapParseError(e: Throwable): RejectError = RejectError()

}
