package com.yandex.iot.auth.js.domain.handlers

import com.galraro.cookies.concept.Either
import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.auth.js.domain.ConvertersKt
import com.yandex.iot.auth.js.dto.YandexBindPhoneOptions
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationUid

// The requests the auth JavaScript handlers send through the facade. Each waits for the facade's
// result and gives the page an account as portal user info; an error (Right) passes unchanged.

/** Logout: the facade's result goes to the page as it is. */
suspend fun AuthorizationFacade.revokeYandexAccountToken(): Either<*, *> =
    processAuthorizationRequest(AuthorizationRequest.Logout) as Either<*, *>

/** The current account; without one the page gets Left(null). */
suspend fun AuthorizationFacade.getPortalUserInfo(): Either<*, *> =
    when (val either = processAuthorizationRequest(AuthorizationRequest.GetAccount)) {
        is `Either$Left`<*, *> ->
            `Either$Left`<Any?, Any?>((either.left as AuthorizationAccount?)?.let { ConvertersKt.toYandexPortalUserInfo(it) })
        is `Either$Right`<*, *> -> `Either$Right`<Any?, Any?>(either.right)
        else -> throw NoWhenBranchMatchedException()
    }

/** Relogin, then the account it gives. */
suspend fun AuthorizationFacade.refreshPortalUserInfo(): Either<*, *> =
    toPortalUserInfo(processAuthorizationRequest(AuthorizationRequest.Relogin))

/** Binds a phone to the current account; null options leave both fields unset. */
suspend fun AuthorizationFacade.bindPhone(options: YandexBindPhoneOptions?): Either<*, *> =
    processAuthorizationRequest(AuthorizationRequest.BindPhone(options?.phoneNumber, options?.disablePhoneEditing)) as Either<*, *>

/** getChildTokenCode: the code for the child uid the page gives, read as a production uid. */
suspend fun AuthorizationFacade.getAuthToken(childUid: Long): Either<*, *> =
    processAuthorizationRequest(AuthorizationRequest.GetChildTokenCode(AuthorizationUid(1, childUid))) as Either<*, *>

/** Login, then the account it gives. */
suspend fun AuthorizationFacade.askYandexAccountToken(): Either<*, *> =
    toPortalUserInfo(processAuthorizationRequest(AuthorizationRequest.Login))

private fun toPortalUserInfo(either: Either<*, *>?): Either<*, *> = when (either) {
    is `Either$Left`<*, *> -> `Either$Left`<Any?, Any?>(ConvertersKt.toYandexPortalUserInfo(either.left as AuthorizationAccount))
    is `Either$Right`<*, *> -> `Either$Right`<Any?, Any?>(either.right)
    else -> throw NoWhenBranchMatchedException()
}
