/*
 * Builds an authorization URL from the method's properties and the current UI language. On
 * failure, it reports the error with the uid and analytics parameters, then replaces it with the
 * exception the error mapper returns. Successful results pass through unchanged.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.methods.Method.GetAuthorizationUrl
import com.yandex.passport.internal.report.reporters.GetAuthorizationUrlReporter
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase

internal class GetAuthorizationUrlPerformer(
    private val getAuthorizationUrl: GetAuthorizationUrlUseCase,
    private val performerErrorMapper: QrJsApiModule,
    private val languageProvider: UiLanguageProvider,
    private val reporter: GetAuthorizationUrlReporter
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method as GetAuthorizationUrl)

    fun performMethod(method: GetAuthorizationUrl): Result<Any?> {
        return BlockingCatching.runBlockingCatchingFlat {
            getAuthorizationUrl(method.properties, languageProvider.uiLanguage)
        }.recoverCatching { error ->
            val uid = method.properties.uid.value.toString()
            val analyticsParams = method.properties.analyticsParams
            // Reporting happens before mapping, so analytics sees the original error; a null
            // message is reported as the text null through toString.
            reporter.reportGetAuthorizationUrlError(error.message.toString(), uid, analyticsParams)
            // Throwing inside recoverCatching makes the returned Result a failure that holds the
            // mapped exception.
            throw performerErrorMapper(error)
        }
    }
}
