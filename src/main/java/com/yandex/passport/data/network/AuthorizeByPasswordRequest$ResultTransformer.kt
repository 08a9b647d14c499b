package com.yandex.passport.data.network

import androidx.camera.core.LoggerApp
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.data.exceptions.CaptchaRequiredException
import com.yandex.passport.data.exceptions.InvalidTotpException
import com.yandex.passport.data.exceptions.OtpRequiredException
import com.yandex.passport.data.models.AuthorizationResultData
import com.yandex.passport.data.models.ClientTokenData
import com.yandex.passport.data.network.core.BackendResultTransformer
import com.yandex.passport.internal.report.CodeParam
import com.yandex.passport.internal.report.Events.Authorization.ByPassword.Error as ByPasswordError
import com.yandex.passport.internal.report.Events.Authorization.ByPassword.Success
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.AuthorizationReporter

/**
 * The password authorization request's result transformer (kind 29 of the merged
 * com.yandex.iot.js.JsParsers, moved here with its body unchanged).
 */
class `AuthorizeByPasswordRequest$ResultTransformer`(
    private val reporter: AuthorizationReporter,
) : BackendResultTransformer<
        AuthorizeByPasswordRequest.Params,
        AuthorizeByPasswordRequest.Response,
        AuthorizeByPasswordRequest.ErrorResponse,
        AuthorizationResultData,
    > {

    /**
     * Error checks run in a fixed order: a captcha error counts only when an image URL came with
     * it, then the "rfc_totp" state, then invalid or empty one-time codes. Those code errors are
     * thrown at once and so are never reported. Any other list goes through
     * LoggerApp.throwAsException on its first entry, and an empty list reaches error(), which throws
     * IllegalStateException.
     */
    override fun transformResult(
        requestData: AuthorizeByPasswordRequest.Params,
        backendResult: BackendResult<AuthorizeByPasswordRequest.Response, AuthorizeByPasswordRequest.ErrorResponse>,
    ): AuthorizationResultData {
        val uid = requestData.trackId
        when (backendResult) {
            is BackendResult.Error -> {
                val error = backendResult.errorResponse
                val errors: List<BackendError> = error.errors
                val hasCaptchaError = BackendError.CAPTCHA_REQUIRED in errors && error.captchaImageUrl != null
                val exception: Throwable = when {
                    hasCaptchaError -> CaptchaRequiredException()
                    error.state == "rfc_totp" -> OtpRequiredException(errors.first().name, null)
                    BackendError.RFC_OTD_INVALID in errors ||
                        BackendError.OTD_EMPTY in errors -> throw InvalidTotpException(errors.first().name, null)
                    else -> {
                        val iterator = errors.iterator()
                        if (iterator.hasNext()) {
                            LoggerApp.throwAsException(iterator.next())
                        }
                        error("Internal error: Can't throw exception for error list $errors")
                    }
                }
                reporter.reportWithParams(
                    ByPasswordError,
                    CodeParam(exception.message.toString(), 21, false),
                    UidParam(uid, 24),
                )
                throw exception
            }

            is BackendResult.Ok -> {
                val response = backendResult.response

                // An empty xToken or a literal "-" is treated as no master token, so MasterToken
                // gets null.
                val masterTokenValue = response.xToken
                    ?.takeIf { it.isNotEmpty() && it != "-" }
                val masterToken = MasterToken(masterTokenValue)

                // The access token is optional; when present it is paired with the client id from
                // the request, not from the response.
                val clientTokenData = response.accessToken
                    ?.let { token -> ClientTokenData(token, requestData.clientId) }

                val success = AuthorizationResultData(
                    masterToken,
                    response.userInfo,
                    clientTokenData
                )
                reporter.reportWithParams(Success, UidParam(uid, 24))
                return success
            }
        }
    }
}
