/*
 * Sends one untyped use-case call to one of three authorization API requests, picked once by the
 * constructor's classId. run casts its Any params to the type the picked branch expects, so a
 * params object of another type makes the cast throw. Each branch passes the account's uid to the
 * API and returns its Result as is.
 */
package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl

class GetCodeUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val authorizationApi: AuthorizationApiJavaImpl,
    // 0 runs getCode, 1 runs getAccountByUid, anything else runs getChildTokenCode
    private val classId: Int,
) : ResultAwareUseCase<Any, Any>(dispatchers.getDefault()) {

    /**
     * Example: classId 1 with an AuthorizationUid yields a Result<AuthorizationAccount>, while
     * classId 5 treats params as GetChildTokenCodeUseCase.Params.
     */
    override suspend fun run(params: Any): Result<Any> =
        when (classId) {
            0 -> getCode(params as Params)
            1 -> getAccountByUid(params as AuthorizationUid)
            else -> getChildTokenCode(params as GetChildTokenCodeUseCase.Params)
        }

    suspend fun getAccountByUid(uid: AuthorizationUid): Result<AuthorizationAccount> =
        authorizationApi.getAccountByUid(uid)

    suspend fun getChildTokenCode(params: GetChildTokenCodeUseCase.Params): Result<String> =
        authorizationApi.getChildTokenCode(params.account.uid, params.childUid)

    suspend fun getCode(params: Params): Result<String> =
        authorizationApi.getCode(params.account.uid, params.encryptedId, params.encryptedSecret)


    /**
     * Both encrypted fields may be null and go to getCode as given.
     */
    data class Params(
        val account: AuthorizationAccount,
        val encryptedId: String?,
        val encryptedSecret: String?,
    )
}
