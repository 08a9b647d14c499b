/*
 * Lists the request kinds the authorization layer handles: singletons for plain commands, and data
 * classes for requests that carry a uid, phone details or encrypted values.
 */
package com.yandex.iot.authorization.domain

import com.yandex.iot.interfaces.auth.AuthorizationUid

sealed interface AuthorizationRequest {

    @ConsistentCopyVisibility
    data class GetAuthToken private constructor(
        val forceUpdate: Boolean,
        val dropCurrent: Boolean
    ) : AuthorizationRequest {
        /**
         * This is the only public constructor, so callers always get forceUpdate true and
         * dropCurrent false, and the annotation keeps copy() as private as the primary
         * constructor.
         */
        constructor() : this(true, false)
    }

    object GetAccount : AuthorizationRequest

    object Startup : AuthorizationRequest

    object Login : AuthorizationRequest

    object Relogin : AuthorizationRequest

    object Logout : AuthorizationRequest

    object ExternalLogout : AuthorizationRequest

    data class ExternalLogin(val uid: AuthorizationUid) : AuthorizationRequest

    data class BindPhone(val phoneNumber: String?, val disablePhoneEditing: Boolean?) : AuthorizationRequest

    data class GetChildTokenCode(val childUid: AuthorizationUid) : AuthorizationRequest

    sealed class WebSync : AuthorizationRequest

    data class GetCode(val encryptedId: String?, val encryptedSecret: String?) : AuthorizationRequest
}
