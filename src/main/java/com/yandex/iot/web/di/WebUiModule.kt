/*
 * Decodes HTTP response bodies into BackendResult values and turns those results into return
 * values or errors; classId picks one fixed branch in each of the two transformer methods.
 * transformResponse reads the body with extractResponseBodyString and the shared jsonFormat.
 * transformResult then casts the decoded success or error to the type its branch expects, so a
 * result from a mismatched decoder fails with ClassCastException. The companion adds stateless
 * helpers: a two-way currency mapping and an auth cookie lookup.
 */
package com.yandex.iot.web.di

import androidx.camera.core.LoggerApp
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.BackendResultPolymorphicByErrorSerializer
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.data.exceptions.TokenResponseException
import com.yandex.passport.data.models.ExperimentsJsonContainer
import com.yandex.passport.data.network.ExperimentsRequest
import com.yandex.passport.data.network.GetDeviceCodeRequest
import com.yandex.passport.data.network.core.BackendResponseTransformer
import com.yandex.passport.data.network.core.BackendResultTransformer
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.passport.data.network.token.GetMasterTokenByDeviceCodeRequest
import com.yandex.passport.internal.database.auth_cookie.AuthCookieEntity
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.passport.data.network.core.extractResponseBodyString
import kotlinx.serialization.builtins.serializer
import okhttp3.Response

/**
 * Transforms backend responses and results; the behaviour is chosen by [classId].
 */
class WebUiModule(@JvmField val classId: Int) :
    BackendResponseTransformer<Any?, ResponseError>,
    BackendResultTransformer<Any?, Any?, ResponseError, Any?> {

    /**
     * Branch 7 decodes an experiments payload with the default error shape. Every other classId
     * decodes a body whose success part is Unit, with the error type chosen by the polymorphic
     * serializer using the single-error shape.
     */
    override fun transformResponse(response: Response): BackendResult<Any?, ResponseError> =
        when (classId) {
            7 -> response.use {
                // getDate yields null when the header is missing or unparseable; otherwise
                // milliseconds are divided by 1000 with truncation, so 5999 ms becomes "5".
                val serverDate = response.headers.getDate("Date")
                // Server time in seconds
                val serverTime = serverDate?.let { (it.time / 1000).toString() }
                val body = extractResponseBodyString(response)
                val result = jsonFormat.decodeFromString(
                    BackendResult.serializer(
                        ExperimentsRequest.Result.serializer(),
                        ResponseError.DefaultErrorResponse.serializer(),
                    ),
                    body,
                )
                // The success payload is rewrapped with serverTime, which stays null if no Date
                // header was read; an error is rebuilt around the same errorResponse so it fits
                // the Any? result type.
                when (result) {
                    is BackendResult.Ok -> BackendResult.Ok<Any?>(ExperimentsJsonContainer(result.response, serverTime))
                    is BackendResult.Error -> BackendResult.Error(result.errorResponse) as BackendResult<Any?, ResponseError>
                }
            }

            else -> {
                // The decoded Ok carries only Unit, so this branch tells callers just success or
                // the single backend error.
                val body = extractResponseBodyString(response)
                jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(
                        Unit.serializer(),
                        ResponseError.SingleErrorResponse.serializer(),
                    ),
                    body,
                ) as BackendResult<Any?, ResponseError>
            }
        }

    override fun transformResult(params: Any?, result: BackendResult<Any?, ResponseError>): Any? =
        when (classId) {
            // Branch 8 returns the device code result as is; on error, the error inside
            // GetDeviceCodeRequest.ErrorResult is handed to LoggerApp.throwAsException, whose
            // outcome becomes the return value.
            8 -> when (result) {
                is BackendResult.Ok -> result.response as GetDeviceCodeRequest.Result
                is BackendResult.Error ->
                    LoggerApp.throwAsException((result.errorResponse as GetDeviceCodeRequest.ErrorResult).error)
            }

            10 -> when (result) {
                is BackendResult.Ok -> result.response
                is BackendResult.Error -> {
                    val errors = (result.errorResponse as ResponseError.DefaultErrorResponse).errors
                    // Errors go to throwAsException one by one in list order, so the first one
                    // that throws decides the exception.
                    for (backendError in errors) {
                        LoggerApp.throwAsException(backendError)
                    }
                    // Reached only when the loop ends without a throw, for example with an empty
                    // errors list; error() then throws IllegalStateException naming the list.
                    error("Internal error: Can't throw exception for error list $errors")
                }
            }

            else -> when (result) {
                is BackendResult.Ok -> {
                    // A token of null, "" or "-" becomes MasterToken(null); for instance "abc" is
                    // kept while "-" is dropped.
                    val accessToken = (result.response as GetMasterTokenByDeviceCodeRequest.Result).accessToken
                    MasterToken(
                        if (accessToken != null && accessToken.isNotEmpty() && accessToken != "-") accessToken else null,
                    )
                }

                is BackendResult.Error -> {
                    val errorResponse = result.errorResponse as ResponseError.SingleErrorResponse
                    val backendError = errorResponse.error
                    // Only INVALID_GRANT becomes TokenResponseException, built from the error's
                    // name and the description, or "" when there is none; every other error goes
                    // to throwAsException.
                    if (backendError == BackendError.INVALID_GRANT) {
                        throw TokenResponseException(
                            errorResponse.error.toString(),
                            errorResponse.description ?: "",
                        )
                    }
                    LoggerApp.throwAsException(backendError)
                }
            }
        }

    companion object {

        /**
         * Maps each of the 19 constants to its same-named DTO constant; because the when is an
         * exhaustive expression, adding a CurrencyCode constant stops compilation until a branch
         * is added here.
         */
        @JvmStatic
        fun convert(code: CurrencyCode): CurrencyCodeDto = when (code) {
            CurrencyCode.RUB -> CurrencyCodeDto.RUB
            CurrencyCode.BYN -> CurrencyCodeDto.BYN
            CurrencyCode.USD -> CurrencyCodeDto.USD
            CurrencyCode.EUR -> CurrencyCodeDto.EUR
            CurrencyCode.KZT -> CurrencyCodeDto.KZT
            CurrencyCode.UAH -> CurrencyCodeDto.UAH
            CurrencyCode.AMD -> CurrencyCodeDto.AMD
            CurrencyCode.GEL -> CurrencyCodeDto.GEL
            CurrencyCode.AZN -> CurrencyCodeDto.AZN
            CurrencyCode.KGS -> CurrencyCodeDto.KGS
            CurrencyCode.GBP -> CurrencyCodeDto.GBP
            CurrencyCode.SEK -> CurrencyCodeDto.SEK
            CurrencyCode.PLN -> CurrencyCodeDto.PLN
            CurrencyCode.INR -> CurrencyCodeDto.INR
            CurrencyCode.CZK -> CurrencyCodeDto.CZK
            CurrencyCode.CAD -> CurrencyCodeDto.CAD
            CurrencyCode.BRL -> CurrencyCodeDto.BRL
            CurrencyCode.AUD -> CurrencyCodeDto.AUD
            CurrencyCode.UZS -> CurrencyCodeDto.UZS
        }

        /**
         * Returns the cookie for [domain], or else the first cookie with a blank domain.
         */
        @JvmStatic
        fun getAuthCookieByDomain(domain: String, cookies: List<AuthCookieEntity>): AuthCookieEntity? =
            cookies.firstOrNull { it.domain == domain }
                ?: cookies.firstOrNull { it.domain.isBlank() }

        /**
         * Exact inverse of convert, so reverse(convert(c)) == c for every listed constant; the
         * same exhaustiveness rule applies to CurrencyCodeDto.
         */
        @JvmStatic
        fun reverse(dto: CurrencyCodeDto): CurrencyCode = when (dto) {
            CurrencyCodeDto.RUB -> CurrencyCode.RUB
            CurrencyCodeDto.BYN -> CurrencyCode.BYN
            CurrencyCodeDto.USD -> CurrencyCode.USD
            CurrencyCodeDto.EUR -> CurrencyCode.EUR
            CurrencyCodeDto.KZT -> CurrencyCode.KZT
            CurrencyCodeDto.UAH -> CurrencyCode.UAH
            CurrencyCodeDto.AMD -> CurrencyCode.AMD
            CurrencyCodeDto.GEL -> CurrencyCode.GEL
            CurrencyCodeDto.AZN -> CurrencyCode.AZN
            CurrencyCodeDto.KGS -> CurrencyCode.KGS
            CurrencyCodeDto.GBP -> CurrencyCode.GBP
            CurrencyCodeDto.SEK -> CurrencyCode.SEK
            CurrencyCodeDto.PLN -> CurrencyCode.PLN
            CurrencyCodeDto.INR -> CurrencyCode.INR
            CurrencyCodeDto.CZK -> CurrencyCode.CZK
            CurrencyCodeDto.CAD -> CurrencyCode.CAD
            CurrencyCodeDto.BRL -> CurrencyCode.BRL
            CurrencyCodeDto.AUD -> CurrencyCode.AUD
            CurrencyCodeDto.UZS -> CurrencyCode.UZS
        }
    }
}
