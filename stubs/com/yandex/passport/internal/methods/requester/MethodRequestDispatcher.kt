/*
 * Stand-in for the sign-in service's method channel (session-6 decision: never signed in). The
 * requesters hand it their Method; no service answers, so every request fails with the passport
 * API's not-authorized exception.
 */
package com.yandex.passport.internal.methods.requester

import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.internal.methods.Method

class MethodRequestDispatcher {

    suspend fun requestMethod(method: Method): Result<Any?> =
        Result.failure(PassportAccountNotAuthorizedException())
}
