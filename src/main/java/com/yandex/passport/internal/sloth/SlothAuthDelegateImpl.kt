/*
 * Builds a passport Cookie from a sloth cookie and passes it to the cookie authorization use case,
 * which returns the Uid or the failure as a Result.
 */
package com.yandex.passport.internal.sloth

import androidx.compose.material.toPassportEnvironmentImpl

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.sloth.data.SlothCookie

/**
 * Authorizes [SlothCookie]s through [AuthByCookieUseCase].
 */
internal class SlothAuthDelegateImpl(
    private val authByCookieUseCase: AuthByCookieUseCase,
) {
    suspend fun authorizeByCookie(
        cookie: SlothCookie,
        expectedUid: String?,
        currentDeviceId: Long?
    ): Result<Uid> {
        // The cookie's environment is converted to the passport implementation and the analytics
        // source is always SLOTH. A null device id is sent as 0L. The use case's Result is
        // returned as it is, so a failure reaches the caller as a failed Result.
        return authByCookieUseCase.execute(
            AuthByCookieUseCase.Params(
                Cookie(
                    environment = cookie.environment.toPassportEnvironmentImpl(),
                    returnUrl = cookie.returnUrl,
                    cookies = cookie.cookies
                ),
                AnalyticsFromValue.SLOTH,
                expectedUid,
                currentDeviceId ?: 0L
            )
        )
    }
}
