/*
 * Describes the four kinds of authorization request the UI can send. Each request gets its
 * requestId from numberGenerator.nextInt() unless one is passed. Because requestId is a data-class
 * property, two requests that are otherwise identical are equal only if their ids match.
 */
package com.yandex.iot.authorization.services.ui

import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.iot.utils.RequestIdGeneratorKt.numberGenerator

sealed interface AuthorizationUiRequest {

    data class Authorization(val requestId: Int = numberGenerator.nextInt()) : AuthorizationUiRequest

    data class Relogin(
        val requestId: Int = numberGenerator.nextInt(),
        val uid: AuthorizationUid
    ) : AuthorizationUiRequest

    data class Logout(
        val requestId: Int = numberGenerator.nextInt(),
        val uid: AuthorizationUid
    ) : AuthorizationUiRequest

    /**
     * phoneNumber may be null. A null disablePhoneEditing is turned into false when the launcher
     * properties are built.
     */
    data class BindPhone(
        val requestId: Int = numberGenerator.nextInt(),
        val uid: AuthorizationUid,
        val phoneNumber: String?,
        val disablePhoneEditing: Boolean?
    ) : AuthorizationUiRequest
}
