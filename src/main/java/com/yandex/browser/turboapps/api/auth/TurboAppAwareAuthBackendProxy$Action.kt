package com.yandex.browser.turboapps.api.auth

import com.yandex.browser.turboapps.api.mojom.`AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder` as IdentifyResponder

/**
 * The proxy's forwarded identify (kind 24), current-user-id (25) and user-info update (26)
 * requests, moved out of ComposerImpl$$ExternalSyntheticLambda0, bodies unchanged.
 */
class `TurboAppAwareAuthBackendProxy$Action`(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            24 -> {
                val proxy = first as TurboAppAwareAuthBackendProxy
                val appId = second as String
                val responder = third as IdentifyResponder
                // Forwards to the target with the same responder. The proxy adds nothing to the
                // call.
                proxy.target.identify(appId, responder)
                Unit
            }

            25 -> {
                val proxy = first as TurboAppAwareAuthBackendProxy
                val appId = second as String
                val responder = third as IdentifyResponder
                proxy.target.getCurrentUserId(appId, responder)
                Unit
            }

            26 -> {
                val proxy = first as TurboAppAwareAuthBackendProxy
                val appId = second as String
                val responder = third as IdentifyResponder
                proxy.target.updateUserInfo(appId, responder)
                Unit
            }

            else -> throw IllegalStateException("Unknown classId $classId")
        }
    }
}
