package com.yandex.passport.data.network.core

import androidx.camera.core.LoggerApp
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.BackendResultPolymorphicByErrorSerializer
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.data.models.BadgesSpecificationJsonContainer
import com.yandex.passport.data.network.GetBadgesSpecificationRequest
import com.yandex.passport.data.network.GetMasterTokenByMemberTokenRequest
import com.yandex.passport.data.network.RevokeMasterTokenRequest
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.passport.data.network.token.GetMasterTokenByCodeRequest
import com.yandex.passport.data.network.token.GetMasterTokenByMailishSocialTaskIdRequest
import okhttp3.Response

/**
 * The passport requests' transformers that stood as kinds 8 to 12 of the merged
 * com.yandex.iot.qr.domain.QrReducer (moved here, bodies unchanged): kind 8 reads the badges
 * specification response, kind 9 the master token by member token response, kind 10 maps the
 * revoke master token result, kinds 11 and 12 read the master token by code and by mail social
 * task id responses.
 */
class PassportBackendTransformer(val classId: Int) :
    BackendResponseTransformer<Any, ResponseError>,
    BackendResultTransformer<RevokeMasterTokenRequest.Params, Any, ResponseError, Unit> {

    override fun transformResponse(response: Response): BackendResult<Any, ResponseError> {
        return when (classId) {
            // `use` closes the response after the body is read. A body that fails to decode throws
            // out of this call instead of becoming a BackendResult.Error.
            8 -> response.use {
                val body = extractResponseBodyString(response)
                // decoding only validates the payload; the raw body is kept
                jsonFormat.decodeFromString(GetBadgesSpecificationRequest.Result.serializer(), body)
                BackendResult.Ok(BadgesSpecificationJsonContainer(body))
            }
            11 -> {
                val body = extractResponseBodyString(response)
                jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(
                        GetMasterTokenByCodeRequest.Result.serializer(),
                        ResponseError.SingleErrorResponse.serializer()
                    ),
                    body
                )
            }
            12 -> {
                // Unlike cases 9 and 11, this branch expects errors in the
                // PhraseTraceErrorResponse shape.
                val body = extractResponseBodyString(response)
                jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(
                        GetMasterTokenByMailishSocialTaskIdRequest.Result.serializer(),
                        ResponseError.PhraseTraceErrorResponse.serializer()
                    ),
                    body
                )
            }
            // kind 9
            else -> {
                val body = extractResponseBodyString(response)
                // The serializer chooses Ok or Error by the shape of the body, so a backend error
                // comes back as a value and is not thrown.
                jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(
                        GetMasterTokenByMemberTokenRequest.Result.serializer(),
                        ResponseError.SingleErrorResponse.serializer()
                    ),
                    body
                )
            }
        } as BackendResult<Any, ResponseError>
    }

    /**
     * An Error whose payload is not a SingleErrorResponse fails the cast with ClassCastException.
     */
    override fun transformResult(params: RevokeMasterTokenRequest.Params, result: BackendResult<Any, ResponseError>) {
        return when (result) {
            is BackendResult.Ok -> Unit
            is BackendResult.Error -> LoggerApp.throwAsException(
                (result.errorResponse as ResponseError.SingleErrorResponse).error
            )
        }
    }
}
