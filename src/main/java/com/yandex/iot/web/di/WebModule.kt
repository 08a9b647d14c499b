/*
 * Gathers several unrelated adapters in one open class: a contact-error mapper, a cursor offset
 * mapping for grouped digits, a push-state reducer, a JSON serializer for payment card errors, a
 * config response decoder and a backend result transformer. The companion object adds static
 * helpers that build a web view intent and convert country codes and merchant data. The only
 * instance state is classId, and only transformResult reads it, to choose which request's result
 * to unwrap. originalToTransformed and transformedToOriginal are a pair and must change together,
 * so that cursor positions survive the trip into the grouped text and back.
 */
package com.yandex.iot.web.di

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.core.LoggerApp
import androidx.compose.ui.text.input.OffsetMapping

import com.yandex.iot.interfaces.payment.AddPaymentCardError
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.push.state.PushAction
import com.yandex.iot.push.state.PushState
import com.yandex.iot.storage.dto.Config
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.data.models.TokenResult
import com.yandex.passport.data.exceptions.TokenResponseException
import com.yandex.passport.data.network.GetConfigRequest
import com.yandex.passport.data.network.GetTrackPayloadRequest
import com.yandex.passport.data.network.TryAddPlusDeviceRequest
import com.yandex.passport.data.network.core.BackendResponseTransformer
import com.yandex.passport.data.network.core.BackendResultTransformer
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.passport.data.network.token.GetMasterTokenByCookieRequest
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.core.mvi.usecases.converter.UseCaseErrorMapper
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.api.CountryCodeDto
import com.yandex.pay.core.network.response.error.ContactValidationError

import com.yandex.passport.data.network.core.extractResponseBodyString

import com.yandex.iot.js.escape

import kotlin.random.`Random$$ExternalSyntheticBUOutline0`

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

import okhttp3.Response

import org.zaldaren.compound.Reducer

import yads.`bl0$$ExternalSyntheticLambda0`
import yads.yf1
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error`
import com.yandex.iot.interfaces.payment.`AddPaymentCardError$PaymentSdkError`

/**
 * Holds several small mappers and transformers; [classId] selects which backend
 * result transformation [transformResult] performs.
 */
open class WebModule(@JvmField val classId: Int) :
    JsSerializer,
    Reducer<PushState, PushAction.NewToken>,
    OffsetMapping,
    BackendResponseTransformer<GetConfigRequest.Result, ResponseError>,
    BackendResultTransformer<Any, Any, ResponseError, Any?>,
    UseCaseErrorMapper {

    /**
     * Insets the area by a third of the width on each side and a quarter of the height. For
     * example, with width 900 and height 1600 it passes 300, 600, 200 (900 / 4.5) and 400.
     */
    fun getSwipeBounds(width: Int, height: Int): yf1 {
        val horizontalInset = width / 3
        val verticalInset = height / 4
        return yf1(horizontalInset, width - horizontalInset, (width / 4.5f).toInt(), verticalInset)
    }

    // 1 marks an invalid e-mail, 2 an invalid phone, 3 any other failure.
    override fun map(e: Throwable): `ContactSubmitChangesState$Error` {
        // Only a YPayApiException whose details are a ContactValidationError can produce kind 1 or
        // 2. An unrecognised responseStatus, other details, or any other throwable all give 3.
        if (e is NetworkException.YPayApiException) {
            var errorKind = 3
            val details = e.details
            if (details is ContactValidationError) {
                when (details.params.responseStatus) {
                    "mail_validation_error" -> errorKind = 1
                    "phone_validation_error" -> errorKind = 2
                }
            }
            return `ContactSubmitChangesState$Error`(errorKind)
        }
        return `ContactSubmitChangesState$Error`(3)
    }

    // Each group boundary in the transformed text carries one extra separator character.
    override fun originalToTransformed(offset: Int): Int =
        when {
            // Separators fall after original positions 5, 8, 12, 16, 19 and 21, so the groups hold
            // 5, 3, 4, 4, 3 and 2 characters. For example, original offset 10 lies past two
            // boundaries and maps to 12; every offset from 21 upward is shifted by 6.
            offset >= 0 && offset < 5 -> offset
            offset in 5 until 8 -> offset + 1
            offset in 8 until 12 -> offset + 2
            offset in 12 until 16 -> offset + 3
            offset in 16 until 19 -> offset + 4
            offset in 19 until 21 -> offset + 5
            else -> offset + 6
        }

    /**
     * Any NewToken action discards the incoming state and returns a fresh default PushState.
     */
    override fun reduce(state: PushState, action: PushAction.NewToken): PushState = PushState()

    /**
     * The cast fails with a ClassCastException for anything that is not an AddPaymentCardError.
     * errorCode is always written; errorMessage and paySdkErrorKind are added only for the
     * PaymentSdkError subtype.
     */
    override fun serialize(result: Any?): JsonElement {
        val value = result as AddPaymentCardError
        val map = HashMap<String, String>()
        map["errorCode"] = value.errorCode
        if (value is `AddPaymentCardError$PaymentSdkError`) {
            map["errorMessage"] = value.errorMessage
            map["paySdkErrorKind"] = value.paySdkErrorKind
        }
        // The map is encoded to text, passed through escape, and then parsed back, so the returned
        // element reflects the escaped form of the JSON.
        val encoded = jsonCoder.encodeToJsonElement(map).toString()
        return Json.parseToJsonElement(escape(encoded))
    }

    /**
     * use closes the response even if decoding throws. A malformed body surfaces as an exception,
     * so this transformer never builds an Error result.
     */
    override fun transformResponse(response: Response): BackendResult<GetConfigRequest.Result, ResponseError> =
        response.use {
            val body = extractResponseBodyString(response)
            BackendResult.Ok(jsonFormat.decodeFromString(GetConfigRequest.Result.serializer(), body))
        }

    override fun transformResult(params: Any, result: BackendResult<Any, ResponseError>): Any? =
        when (classId) {
            // A success yields the track payload unchanged, and an error hands its single backend
            // error to LoggerApp.throwAsException. Other result kinds return null.
            9 -> when (result) {
                is BackendResult.Ok -> result.response as GetTrackPayloadRequest.Result
                is BackendResult.Error -> LoggerApp.throwAsException(
                    (result.errorResponse as ResponseError.SingleErrorResponse).error
                )
                else -> {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
            10 -> when (result) {
                is BackendResult.Ok -> {
                    // The device counts as available only when result equals the exact string
                    // "available"; any other value gives false.
                    val response = result.response as TryAddPlusDeviceRequest.Response
                    TryAddPlusDeviceRequest.ManagingPlusDevicesResult(
                        response.result == "available",
                        response.requestId.toString()
                    )
                }
                is BackendResult.Error -> {
                    val errorResponse = result.errorResponse as ResponseError.SingleErrorResponse
                    val error = errorResponse.error
                    // Reaching the device limit is reported as "not available", not as a failure.
                    if (error != BackendError.DEVICE_MAX_COUNT) {
                        LoggerApp.throwAsException(error)
                    }
                    TryAddPlusDeviceRequest.ManagingPlusDevicesResult(false, errorResponse.requestId.toString())
                }
                else -> {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
            11 -> when (result) {
                is BackendResult.Ok -> {
                    val accessToken = (result.response as GetMasterTokenByCookieRequest.Result).accessToken
                    // An empty token or the placeholder "-" becomes a null token. For example,
                    // accessToken "-" produces MasterToken(null), not a token with the value "-".
                    MasterToken(accessToken?.takeIf { it.isNotEmpty() && it != "-" })
                }
                is BackendResult.Error -> {
                    val errorResponse = result.errorResponse as ResponseError.MultipleErrorResponse
                    val errors = errorResponse.errors
                    // An invalid grant or invalid session is reported as a TokenResponseException
                    // carrying the error list's text, with an empty description if none was sent.
                    // This check runs before the generic handling below.
                    if (errors.any { it == BackendError.INVALID_GRANT || it == BackendError.SESSIONID_INVALID }) {
                        throw TokenResponseException(errors.toString(), errorResponse.description ?: "")
                    }
                    // The top-level error is tried first and then the first entry of the list, so
                    // a response carrying both is reported by its top-level error.
                    errorResponse.error?.let { LoggerApp.throwAsException(it) }
                    errors.firstOrNull()?.let { LoggerApp.throwAsException(it) }
                    `Random$$ExternalSyntheticBUOutline0`.`m$2`(
                        errors,
                        "Internal error: Can't throw exception for error list "
                    )
                    null
                }
                else -> {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
            else -> (result as BackendResult<TokenResult, ResponseError.DefaultErrorResponse>).transformToMasterTokenDefault()
        }

    override fun transformedToOriginal(offset: Int): Int =
        when {
            offset >= 0 && offset < 5 -> offset
            offset in 5 until 9 -> offset - 1
            offset in 9 until 14 -> offset - 2
            offset in 14 until 19 -> offset - 3
            offset in 19 until 23 -> offset - 4
            offset in 23 until 26 -> offset - 5
            else -> offset - 6
        }

    /**
     * Static helpers that need no classId and can be called without an instance.
     */
    companion object {

        /**
         * Only ordinals 0 and 1 map to a country code (RU and US); every other value goes to the
         * else branch.
         */
        @JvmStatic
        fun convert(countryCode: Int): CountryCodeDto =
            when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(countryCode)) {
                0 -> CountryCodeDto.RU
                1 -> CountryCodeDto.US
                else -> `bl0$$ExternalSyntheticLambda0`.m()
            }

        // Cut: a copy of the passport library's semantic version comparison (compare, compareParts,
        // parseVersion); no file calls them.

        @JvmStatic
        fun convert(data: MerchantData): MerchantDataDto =
            MerchantDataDto(data.id.value, data.name.value, data.url?.value)

        /**
         * Builds an intent that opens WebViewActivity with no transition animation. The
         * environment is stored by its integer, the theme by its ordinal and webCase by its
         * converted ordinal, and the debug overlay is always turned off.
         */
        @JvmStatic
        fun createIntent(
            environment: PassportEnvironment,
            context: Context,
            theme: PassportTheme,
            webCase: Int,
            webCaseData: Bundle?
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("environment", environment.integer)
            intent.putExtra("web-case", `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(webCase))
            // webCaseData may be null, and it is put into the extras as given.
            intent.putExtra("web-case-data", webCaseData)
            intent.putExtra("show-debug-overlay", false)
            intent.putExtra("passport-theme", theme.ordinal)
            return intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }

        // merge (the config merger, kind 5) moved to com.yandex.iot.storage.domain.config.ConfigMerger.
    }
}
