/*
 * Fetches auth cookies for an account and stores them locally. performMethod runs updateCookie in
 * a blocking call. updateCookie asks GetCookieByTokenUseCase for cookies for the uid and a host
 * taken from the url, then inserts an AuthCookieEntity through the DAO on the database dispatcher.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportActionForbiddenException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDaoWrapper
import com.yandex.passport.internal.database.auth_cookie.AuthCookieEntity
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.usecase.GetCookieByTokenUseCase
import kotlinx.coroutines.withContext

internal class UpdateAuthCookiePerformer(
    private val authCookieDaoWrapper: AuthCookieDaoWrapper,
    private val performerErrorMapper: QrJsApiModule,
    private val getCookieByTokenUseCase: GetCookieByTokenUseCase
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method)

    fun performMethod(method: Method): Result<Unit> = with(method as Method.UpdateAuthCookie) {
        BlockingCatching.runBlockingCatching {
            updateCookie(arguments.uid, arguments.url)
        }
    }.recoverCatching {
        // A forbidden action is reported to callers as an unauthorized account; every other
        // failure goes through performerErrorMapper.
        throw if (it is PassportActionForbiddenException) {
            PassportAccountNotAuthorizedException()
        } else {
            performerErrorMapper.invoke(it)
        }
    }

    private suspend fun updateCookie(uid: Uid, url: String) {
        val authCookie = getCookieByTokenUseCase.execute(uid, host = url.substringAfter("://", url))
            .getOrThrow()
        val cookie = AuthCookieEntity(uid, authCookie.cookies, url)
        // Stored on the database dispatcher
        withContext((authCookieDaoWrapper.dispatchers as CoroutineDispatchersImpl).database) {
            authCookieDaoWrapper.authCookieDao.insert(cookie)
        }
    }
}
