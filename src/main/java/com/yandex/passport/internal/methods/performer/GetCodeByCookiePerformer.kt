/*
 * Exchanges a cookie for a code in three steps: it converts the cookie's environment to network
 * environment data, retrieves the master credentials, and sends the request with the cookie
 * string, client id and device id. The response is reshaped into a Code, and any failure along the
 * way goes through the error mapper.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.data.network.GetCodeByCookieRequest
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.entities.Code
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.methods.Method.GetCodeByCookie
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper

internal class GetCodeByCookiePerformer(
    private val getCodeByCookieRequest: GetCodeByCookieRequest,
    private val performerErrorMapper: QrJsApiModule,
    private val masterCredentialsProvider: MasterCredentialsProvider,
    private val environmentDataMapper: EnvironmentDataMapper
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method as GetCodeByCookie)

    fun performMethod(method: GetCodeByCookie): Result<Any?> {
        return BlockingCatching.runBlockingCatchingFlat {
            val ed = method.cookieArgument.value.environment.convertToEnvironmentData(environmentDataMapper)
            val mcs = masterCredentialsProvider.retrieveCredentials()
            getCodeByCookieRequest.get(ed, mcs, method.cookieArgument.value.cookieString, method.clientId, method.deviceId)
        }.mapCatching {
            val environment = method.cookieArgument.value.environment
            // The environment comes from the method's cookie argument, not from the response; only
            // the expiry and the code value are read from the response.
            Code(it.expiresIn, environment, it.codeValue)
        }.recoverCatching { error -> throw performerErrorMapper(error) }
    }
}
