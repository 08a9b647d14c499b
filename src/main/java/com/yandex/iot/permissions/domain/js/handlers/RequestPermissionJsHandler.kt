/*
 * Handles a JavaScript permission request: the parsed PermissionType goes to
 * PermissionRequestManager.requestPermission, and the Boolean it reports back completes the
 * Promise with a PermissionStatus wrapped in `Either$Left`.
 */
package com.yandex.iot.permissions.domain.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.permissions.domain.PermissionRequestManager
import com.yandex.iot.permissions.domain.dto.PermissionType
import com.yandex.iot.permissions.domain.js.dto.PermissionStatus
import com.yandex.iot.permissions.domain.js.dto.PermissionStatusValue
import com.yandex.iot.permissions.domain.js.dto.RejectError

class RequestPermissionJsHandler(
    val permissionManager: PermissionRequestManager
) : AbstractPromiseJsHandler(
    PermissionTypeParser,
    PermissionStatusSerializer,
    RejectErrorSerializer
) {

    override fun handle(parsed: Any?, resolverCallback: Promise) {
        // The cast holds because PermissionTypeParser, which the class passes to its superclass,
        // produces this value.
        val request = parsed as PermissionType
        // A granted result of true becomes AUTHORIZED, and false becomes DENIED.
        permissionManager.requestPermission(request) { granted ->
            resolverCallback.complete(`Either$Left`<Any?, Any?>(PermissionStatus(if (granted) PermissionStatusValue.AUTHORIZED else PermissionStatusValue.DENIED)))
        }
    }

    /**
     * Every parse failure yields the same empty RejectError, so the cause is dropped.
     */
    override fun mapParseError(e: Throwable): RejectError = RejectError()

}
