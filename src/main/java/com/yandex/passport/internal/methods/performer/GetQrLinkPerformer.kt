/*
 * Fetches a QR link URL on the blocking path. The method's environment is converted by
 * environmentDataMapper and passed to getQrLinkRequest, and the response's url becomes the Result
 * value. Any failure is first reported through the LinkAuthReporter and then replaced by the
 * exception that performerErrorMapper builds from it.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.data.network.GetQrLinkRequest
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.Events.LinkAuth.GetQrLinkError
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.LinkAuthReporter

class GetQrLinkPerformer(
    private val getQrLinkRequest: GetQrLinkRequest,
    private val performerErrorMapper: QrJsApiModule,
    private val reporter: LinkAuthReporter,
    private val environmentDataMapper: EnvironmentDataMapper
) : MethodPerformer {

    /**
     * Casts the generic Method to Method.GetQrLink, so any other subtype fails here with a
     * ClassCastException before any request runs.
     */
    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method as Method.GetQrLink)

    fun performMethod(method: Method.GetQrLink): Result<String> {
        return BlockingCatching.runBlockingCatching {
            val environment = environmentDataMapper.convert(method.environment)
            getQrLinkRequest(environment).getOrThrow().url
        }.recoverCatching {
            reporter.reportWithParams(GetQrLinkError, UidParam(it))
            // Throwing inside recoverCatching turns the result back into a failure, now carrying
            // the mapped exception.
            throw performerErrorMapper(it)
        }
    }
}
