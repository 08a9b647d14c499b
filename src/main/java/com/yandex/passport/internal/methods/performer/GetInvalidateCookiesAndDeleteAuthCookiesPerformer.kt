/*
 * Deletes the stored auth cookies for a uid, reporting a Started event before the deletion and a
 * Failed event carrying the error if it throws. On success no second event is reported.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDaoWrapper
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.MasterUidParam
import com.yandex.passport.internal.report.UrlParam
import com.yandex.passport.internal.report.reporters.CookieByTokenReporter

internal class GetInvalidateCookiesAndDeleteAuthCookiesPerformer(
    private val authCookieDaoWrapper: AuthCookieDaoWrapper,
    private val performerErrorMapper: QrJsApiModule,
    private val reporter: CookieByTokenReporter
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method)

    fun performMethod(method: Method): Result<Any?> {
        method as Method.GetInvalidateCookiesAndDeleteAuthCookies
        val uid = Uid.from(method.uidArgument.value as PassportUidImpl)
        // This is sent before the delete call, so a Started event exists even when the deletion
        // fails.
        reporter.reportWithParams(
            Events.CookieByToken.Removing.Started,
            UrlParam(uid.value),
        )
        return BlockingCatching.runBlockingCatching {
            authCookieDaoWrapper.deleteAuthCookies(uid)
        }.recoverCatching { error ->
            reporter.reportWithParams(
                Events.CookieByToken.Removing.Failed,
                UrlParam(uid.value),
                MasterUidParam(error)
            )
            // The failure is reported with the original error first. Only then is the error passed
            // through performerErrorMapper and rethrown, and recoverCatching turns it back into a
            // failed Result.
            throw performerErrorMapper(error)
        }
    }
}
