/*
 * Gathers several separate callbacks behind one class: a reducer for permission request state, a
 * serializer that turns Quasar errors into JSON rejections, a parser for one backend response, a
 * backend result transformer whose behaviour is chosen by classId, and a static converter from
 * PaymentMethod to its network DTO. classId is the only state, and only transformResult reads it.
 * transformResponse decodes a raw HTTP body into a BackendResult, while transformResult turns a
 * BackendResult into a value or an exception.
 */
package com.yandex.payment.divkit.di

import androidx.camera.core.LoggerApp
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.RejectException
import com.yandex.iot.permissions.domain.state.PermissionRequestsAction
import com.yandex.iot.permissions.domain.state.PermissionRequestsState
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.BackendResultPolymorphicByErrorSerializer
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.data.exceptions.ChallengeRequiredException
import com.yandex.passport.data.exceptions.CurrentMuidMissingException
import com.yandex.passport.data.exceptions.FailedResponseException
import com.yandex.passport.data.exceptions.TokenResponseException
import com.yandex.passport.data.network.GetClientOrMasterTokenByMasterTokenRequest
import com.yandex.passport.data.network.core.BackendResponseTransformer
import com.yandex.passport.data.network.core.BackendResultTransformer
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.passport.data.network.core.extractResponseBodyString
import com.yandex.passport.data.network.token.GetMasterTokenByCodeRequest
import com.yandex.passport.data.network.token.GetMasterTokenByMailishSocialTaskIdRequest
import com.yandex.pay.base.api.token.PaymentMethod
import com.yandex.pay.core.network.models.api.GatewayDto
import com.yandex.pay.core.network.models.api.GatewayMerchantIdDto
import com.yandex.pay.core.network.models.paytoken.AuthMethodsDto
import com.yandex.pay.core.network.models.paytoken.CardNetworkDto
import com.yandex.pay.core.network.models.paytoken.PaymentMethodDto
import com.yandex.pay.core.network.models.paytoken.PaymentMethodTypeDto
import kotlin.random.`Random$$ExternalSyntheticBUOutline0`
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.Response
import org.zaldaren.compound.Reducer
import ru.yandex.searchplugin.morda.storage.MordaCardsSelector

/**
 * classId is fixed at construction and never changes, so one instance always follows a single
 * transformResult branch; the secondary constructor gives id 8, which falls to the last branch.
 */
class SelectModule(
    // Selects which implementation transformResult runs.
    @JvmField val classId: Int
) : Reducer<PermissionRequestsState, PermissionRequestsAction>,
    JsSerializer,
    MordaCardsSelector,
    BackendResponseTransformer<GetClientOrMasterTokenByMasterTokenRequest.Result, ResponseError.SingleErrorResponse>,
    BackendResultTransformer<Any, Any, ResponseError, Any?> {

    // The arguments are not used; this constructor only fixes the id. The logger is typed by the
    // interface its one creator's TimberPlayerLogger implements.
    constructor(logger: MordaCardsSelector, list: ArrayList<*>) : this(8)

    /**
     * Each branch builds a new map with plus or a filter and wraps it in a new state, so the state
     * passed in is never changed. Entries are replaced by key, and requests the action does not
     * touch stay as they were.
     */
    override fun reduce(state: PermissionRequestsState, action: PermissionRequestsAction): PermissionRequestsState {
        val states = state.states
        return when (action) {
            is PermissionRequestsAction.Handle -> {
                val request = PermissionRequestsState.Request(
                    action.type,
                    action.callback,
                    PermissionRequestsState.Request.Status.Busy
                )
                // A repeated id overwrites the earlier request, even one already Done, and sets it
                // back to Busy.
                PermissionRequestsState(states + (action.id to request))
            }
            is PermissionRequestsAction.Complete -> {
                // Marks every busy request of the completed permission type as done.
                val completed = states
                    .filter { (_, value) ->
                        value.status is PermissionRequestsState.Request.Status.Busy && value.type == action.type
                    }
                    .mapValues { (_, value) ->
                        PermissionRequestsState.Request(
                            value.type,
                            value.callback,
                            PermissionRequestsState.Request.Status.Done(action.success)
                        )
                    }
                // Adding the filtered map back overwrites only the matched keys. For example, with
                // two busy requests of type A and one done request of type A, only the two busy
                // ones become Done(action.success).
                PermissionRequestsState(states + completed)
            }
            is PermissionRequestsAction.Remove -> {
                // Keys are compared through toInt(). An id that is not present leaves the map
                // unchanged and does not fail.
                PermissionRequestsState(states.filterKeys { it.toInt() != action.id })
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The message is chosen by QuasarError's declaration order, so reordering or inserting a
     * constant changes which message is sent, and an ordinal above 9 throws. A result that is not
     * a QuasarError fails the cast with ClassCastException.
     */
    override fun serialize(result: Any?): JsonElement = when ((result as QuasarError).ordinal) {
        0 -> RejectException("PARSE_ERROR").encodeToJsonElement()
        1 -> RejectException("NO_LOCATION_ENABLED").encodeToJsonElement()
        2 -> RejectException("NOT_CONNECTED_TO_WIFI").encodeToJsonElement()
        3 -> RejectException("WIFI_ENABLING_ERROR").encodeToJsonElement()
        4 -> RejectException("previous_not_finished").encodeToJsonElement()
        5 -> RejectException("canceled").encodeToJsonElement()
        6 -> RejectException("something_went_wrong").encodeToJsonElement()
        7 -> RejectException("request_failed").encodeToJsonElement()
        8 -> RejectException("parsing_result_failed").encodeToJsonElement()
        // Ordinal 9 is the only case that gives no rejection, just an empty JSON object.
        9 -> JsonObject(LinkedHashMap<String, JsonElement>())
        else -> throw NoWhenBranchMatchedException()
    }

    override fun transformResponse(
        response: Response
    ): BackendResult<GetClientOrMasterTokenByMasterTokenRequest.Result, ResponseError.SingleErrorResponse> {
        // The whole body is read as a string before parsing. The serializer gets both the success
        // and the single-error serializers, so either form of body decodes into one BackendResult.
        val body = extractResponseBodyString(response)
        return jsonFormat.decodeFromString(
            string = body,
            deserializer = BackendResultPolymorphicByErrorSerializer(
                GetClientOrMasterTokenByMasterTokenRequest.Result.serializer(),
                ResponseError.SingleErrorResponse.serializer()
            )
        ) as BackendResult<GetClientOrMasterTokenByMasterTokenRequest.Result, ResponseError.SingleErrorResponse>
    }

    /**
     * Each id expects its own response and error types and casts to them, so a result of the wrong
     * type fails with ClassCastException. Ids other than 10, 11 and 12, such as the 8 set by the
     * secondary constructor, use the last branch.
     */
    override fun transformResult(params: Any, result: BackendResult<Any, ResponseError>): Any? = when (classId) {
        10 -> when (result) {
            is BackendResult.Ok -> result.response
            is BackendResult.Error -> {
                val errorResponse = result.errorResponse as ResponseError.SingleErrorResponse
                val error = errorResponse.error
                // This description is checked before the error code, so it wins even when the code
                // is INVALID_GRANT.
                if (errorResponse.description == "forbidden account type") {
                    throw FailedResponseException("forbidden account type")
                }
                // Only INVALID_GRANT with one of these two exact descriptions gets its own
                // exception; any other combination goes on to LoggerApp.throwAsException.
                if (error == BackendError.INVALID_GRANT) {
                    val description = errorResponse.description
                    if (description == "Current_muid missing") {
                        throw CurrentMuidMissingException()
                    }
                    if (description == "SMS not secure enough") {
                        throw ChallengeRequiredException()
                    }
                }
                // Every error code and description not caught above is passed on here.
                LoggerApp.throwAsException(error)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // An Ok result gives Unit and drops its response.
        11 -> when (result) {
            is BackendResult.Ok -> Unit
            is BackendResult.Error -> {
                // When errors is empty the loop does nothing, so the call below throws
                // IllegalStateException.
                val errors = (result.errorResponse as ResponseError.DefaultErrorResponse).errors
                // Only the first error is thrown.
                for (error in errors) {
                    LoggerApp.throwAsException(error)
                }
                `Random$$ExternalSyntheticBUOutline0`.`m$2`(
                    errors,
                    "Internal error: Can't throw exception for error list "
                )
                // Never reached: the loop or the call above always throws.
                null
            }
            else -> throw NoWhenBranchMatchedException()
        }
        12 -> when (result) {
            is BackendResult.Ok -> {
                val accessToken = (result.response as GetMasterTokenByCodeRequest.Result).accessToken
                // An empty token or "-" means no token.
                val token = if (accessToken != null && accessToken.length > 0 && accessToken != "-") accessToken else null
                MasterToken(token)
            }
            is BackendResult.Error -> {
                val errorResponse = result.errorResponse as ResponseError.SingleErrorResponse
                val error = errorResponse.error
                if (error == BackendError.BAD_VERIFICATION_CODE) {
                    // Only BAD_VERIFICATION_CODE gets its own exception. The full response text is
                    // the first argument, and a missing description becomes an empty string.
                    throw TokenResponseException(errorResponse.toString(), errorResponse.description ?: "")
                }
                LoggerApp.throwAsException(error)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        else -> when (result) {
            is BackendResult.Ok -> {
                val accessToken = (result.response as GetMasterTokenByMailishSocialTaskIdRequest.Result).accessToken
                // An empty token or "-" means no token.
                val token = if (accessToken != null && accessToken.length > 0 && accessToken != "-") accessToken else null
                MasterToken(token)
            }
            is BackendResult.Error -> {
                // This branch expects the phrase-and-trace error form and reports both values
                // joined by a space. Unlike the other ids, it never looks at an error code.
                val errorResponse = result.errorResponse as ResponseError.PhraseTraceErrorResponse
                throw FailedResponseException("${errorResponse.phrase} ${errorResponse.trace}")
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        @JvmStatic
        fun convert(method: PaymentMethod): PaymentMethodDto {
            val type = method.type
            // Only the card type (1, the one type PaymentMethod reads) is converted; every other
            // type throws.
            when (type) {
                1 -> {
                    val authMethods = method.allowedAuthMethods.map {
                        when (it.ordinal) {
                            0 -> AuthMethodsDto.PAN_ONLY
                            1 -> AuthMethodsDto.CLOUD_TOKEN
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    val cardNetworks = method.allowedCardNetworks.map {
                        when (it.ordinal) {
                            0 -> CardNetworkDto.AMEX
                            1 -> CardNetworkDto.DISCOVER
                            2 -> CardNetworkDto.HUMOCARD
                            3 -> CardNetworkDto.JCB
                            4 -> CardNetworkDto.MAESTRO
                            5 -> CardNetworkDto.MASTERCARD
                            6 -> CardNetworkDto.MIR
                            7 -> CardNetworkDto.UNIONPAY
                            8 -> CardNetworkDto.UNKNOWN
                            9 -> CardNetworkDto.UZCARD
                            10 -> CardNetworkDto.VISA
                            11 -> CardNetworkDto.VISAELECTRON
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // The merchant id and gateway are wrapped as they are, and map keeps the order
                    // of both lists.
                    return PaymentMethodDto(PaymentMethodTypeDto.CARD, GatewayMerchantIdDto(method.gatewayMerchantId), GatewayDto(method.gateway), authMethods, cardNetworks)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
