package com.yandex.passport.data.network.core

import androidx.camera.core.LoggerApp
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.BackendResultPolymorphicByErrorSerializer
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.data.models.PhoneNumberValidationResult
import com.yandex.passport.data.models.UserInfoData
import com.yandex.passport.data.network.CompleteStatusRequest
import com.yandex.passport.data.network.GetDeviceCodeRequest
import com.yandex.passport.data.network.GetUserInfoRequest
import com.yandex.passport.data.network.ValidatePhoneNumberRequest
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.passport.data.network.token.GetMasterTokenByDeviceCodeRequest
import okhttp3.Response

/**
 * The passport requests' transformers that stood in the merged com.yandex.iot.qr.di.QrJsApiModule
 * (moved here, bodies unchanged): port 8 reads the device code response, 11 the master token by
 * device code response, 9 builds the user info result, 10 the phone number validation result.
 */
// [port] selects which request this instance transforms responses and results for.
class PassportRequestTransformer(@JvmField val port: Int) :
    BackendResponseTransformer<Any, ResponseError>,
    BackendResultTransformer<Any, Any, ResponseError.DefaultErrorResponse, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun transformResponse(response: Response): BackendResult<Any, ResponseError> {
        // Port 8 decodes a device-code response. Every other port decodes a master-token response
        // whose error side is a single error.
        when (port) {
            8 -> {
                val body = extractResponseBodyString(response)
                // The serializer decides between the result and error types. The cast is
                // unchecked. Malformed JSON throws SerializationException, which invoke maps to
                // PassportIOException.
                return jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(GetDeviceCodeRequest.Result.serializer(), GetDeviceCodeRequest.ErrorResult.serializer()),
                    body
                ) as BackendResult<Any, ResponseError>
            }
            else -> {
                val body = extractResponseBodyString(response)
                return jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(GetMasterTokenByDeviceCodeRequest.Result.serializer(), ResponseError.SingleErrorResponse.serializer()),
                    body
                ) as BackendResult<Any, ResponseError>
            }
        }
    }

     override fun transformResult(
        params: Any,
        result: BackendResult<Any, ResponseError.DefaultErrorResponse>,
         ): Any {
         // Port 9 builds the user-info result. Every other port builds the phone-validation
         // result.
         return when (port) {
             9 -> when (result) {
                 is BackendResult.Ok -> {
                     val wrapper = result.response as GetUserInfoRequest.ResponseWrapper
                     val data = UserInfoData.from(wrapper.retrievalTime, wrapper.body, wrapper.eTag)
                     val response = wrapper.response
                     val status = response.status
                     // The completion details are attached only when the backend sent a status.
                     // Otherwise the result carries null for them.
                     val completeStatus = if (status != null) {
                         CompleteStatusRequest.Result(
                             status,
                             response.isComplete,
                             response.isCompletionAvailable,
                             response.isCompletionRecommended,
                             response.isCompletionRequired,
                             response.completionUrl
                         )
                     } else {
                         null
                     }
                     GetUserInfoRequest.Result(
                         data,
                         completeStatus,
                         response.members,
                         response.xTokenClientId,
                         response.xTokenNeedReset
                     )
                 }
                 is BackendResult.Error -> {
                     val errors = result.errorResponse.errors
                     val iterator = errors.iterator()
                     // The first backend error is rethrown as its matching exception.
                     if (iterator.hasNext()) {
                         LoggerApp.throwAsException(iterator.next())
                     }
                     // With an empty error list nothing is thrown above, so this throws
                     // IllegalStateException listing the errors.
                     error("Internal error: Can't throw exception for error list $errors")
                 }
             }
             else -> when (result) {
                 is BackendResult.Ok -> {
                     val response = result.response as ValidatePhoneNumberRequest.Result
                     // The number is kept only in its international form.
                     PhoneNumberValidationResult(
                         response.phoneNumber.international,
                         response.validForCall,
                         response.validForFlashCall
                     )
                 }
                 is BackendResult.Error -> {
                     val errors = result.errorResponse.errors
                     val iterator = errors.iterator()
                     // The first backend error is rethrown as its matching exception.
                     if (iterator.hasNext()) {
                         LoggerApp.throwAsException(iterator.next())
                     }
                     error("Internal error: Can't throw exception for error list $errors")
                 }
             }
         }
     }
}
