/*
 * Bundles several unrelated jobs in one class: it decodes and unwraps backend responses for two
 * request kinds chosen by port, acts as a pass-through text formatting use case, converts contacts
 * to and from their network model, and maps low-level exceptions to Passport exceptions.
 * transformResponse turns the raw HTTP body into a BackendResult, and transformResult then turns
 * that result into a domain object or throws. Each of the two reads port on its own and tests a
 * different value (8 and 9). The companion conversions and invoke keep no state and ignore port.
 */
package com.yandex.iot.qr.di

import androidx.camera.core.LoggerApp
import com.yandex.iot.qr_multiple.ui.usecase.QrDataFormatingUseCase
import com.yandex.iot.qr_multiple.ui.usecase.ValidationResult
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException
import com.yandex.passport.api.exception.PassportEsiaException
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.BackendResultPolymorphicByErrorSerializer
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.data.exceptions.BackendErrorException
import com.yandex.passport.data.exceptions.DeviceValidationException
import com.yandex.passport.data.exceptions.FailedResponseException
import com.yandex.passport.data.exceptions.InvalidTrackException
import com.yandex.passport.data.exceptions.TokenResponseException
import com.yandex.passport.data.models.PhoneNumberValidationResult
import com.yandex.passport.data.models.UserInfoData
import com.yandex.passport.data.network.CompleteStatusRequest
import com.yandex.passport.data.network.GetDeviceCodeRequest
import com.yandex.passport.data.network.GetUserInfoRequest
import com.yandex.passport.data.network.ValidatePhoneNumberRequest
import com.yandex.passport.data.network.core.BackendResponseTransformer
import com.yandex.passport.data.network.core.BackendResultTransformer
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.passport.data.network.token.GetMasterTokenByDeviceCodeRequest
import com.yandex.passport.internal.core.accounts.FailedToAddAccountException
import com.yandex.passport.internal.link_auth.PollingException
import com.yandex.pay.base.core.models.contacts.BaseContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.passport.data.network.core.extractResponseBodyString
import java.io.IOException
import kotlinx.serialization.SerializationException
import okhttp3.Response
import org.json.JSONException
import com.yandex.iot.qr_multiple.ui.usecase.`ValidationResult$Success`

// [port] selects which request this instance transforms responses and results for.
public class QrJsApiModule public constructor(@JvmField val port: Int) : BackendResponseTransformer<Any, ResponseError>, BackendResultTransformer<Any, Any, ResponseError.DefaultErrorResponse, Any>, QrDataFormatingUseCase
{
    // Int.MAX_VALUE means no practical length cap applies.
    final override fun getMaxLength(): Int = Int.MAX_VALUE

    // filter and transform are identities: text, even empty, comes back unchanged.
    final override fun filter(text: String): String = text

    override fun transform(text: String): String = text

    // Every input is reported valid, so this use case never rejects text.
    override fun isCorrect(text: String): ValidationResult = `ValidationResult$Success`.INSTANCE

    @Suppress("UNCHECKED_CAST")
    override fun transformResponse(response: Response): BackendResult<Any, ResponseError> {
        when (port) {
            8 -> {
                val body = extractResponseBodyString(response)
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

     // For port 9 an Ok holding a GetUserInfoRequest.ResponseWrapper becomes a
     // GetUserInfoRequest.Result, and for any other port an Ok holding a
     // ValidatePhoneNumberRequest.Result becomes a PhoneNumberValidationResult. params is unused.
     // If Ok carries another type, the cast throws ClassCastException, and an Error never yields a
     // value.
     override fun transformResult(
        params: Any,
        result: BackendResult<Any, ResponseError.DefaultErrorResponse>,
         ): Any {
         return when (port) {
             9 -> when (result) {
                 is BackendResult.Ok -> {
                     val wrapper = result.response as GetUserInfoRequest.ResponseWrapper
                     // User data is built from the retrieval time, raw body and eTag kept beside
                     // the parsed response.
                     val data = UserInfoData.from(wrapper.retrievalTime, wrapper.body, wrapper.eTag)
                     val response = wrapper.response
                     val status = response.status
                     // A completion status exists only when the backend sent a status; without one
                     // the field is null, even if completion flags are set.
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
                         // Only the first error is passed on; if throwAsException returns instead
                         // of throwing, control falls through to error().
                         LoggerApp.throwAsException(iterator.next())
                     }
                     // Reached for an empty error list; error() throws IllegalStateException
                     // naming the list.
                     error("Internal error: Can't throw exception for error list $errors")
                 }
             }
             else -> when (result) {
                 is BackendResult.Ok -> {
                     val response = result.response as ValidatePhoneNumberRequest.Result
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
                         // Same handling as the port 9 branch: an empty list ends in
                         // IllegalStateException.
                         LoggerApp.throwAsException(iterator.next())
                     }
                     error("Internal error: Can't throw exception for error list $errors")
                 }
             }
         }
     }

    public companion object {
        /**
         * Maps a Contact to its network model, turning empty name, surname, phone and email into
         * null; id and ownerService are copied. The phone is normalized first, so " +7 900 123 "
         * becomes "+7900123" and "  " becomes "", then null.
         */
        @JvmStatic
        public fun convert(contact: Contact) : ContactDto {
            return ContactDto(
               id = contact.id,
               ownerService = contact.ownerService,
               firstName = contact.name.nullIfEmpty(),
               lastName = contact.surname.nullIfEmpty(),
               phoneNumber = contact.phone?.firstBNormedPhone().nullIfEmpty(),
               email = contact.email.nullIfEmpty()
            )
        }

        /**
         * Copies the fields positionally with no trimming or null handling, so values that convert
         * turned into null stay null.
         */
        @JvmStatic
        public fun reverse(contact: ContactDto) : BaseContact {
            return BaseContact(
                contact.id,
                contact.ownerService,
                contact.firstName,
                contact.lastName,
                contact.email,
                contact.phoneNumber
            )
        }

        /**
         * trim() strips whitespace at both ends, but inside the number only plain spaces go;
         * dashes, brackets and tabs stay.
         */
        private fun String.firstBNormedPhone() = trim().replace(" ", "")

        /**
         * Treats both null and "" as absent; whitespace-only strings are kept.
         */
        private fun String?.nullIfEmpty(): String? {
            if(isNullOrEmpty()) return null
            return this
        }
    }

    // Turns a caught throwable into the exception to surface: known data-layer errors become
    // Passport exceptions, and anything unmatched is returned unchanged. Branches are tested top
    // to bottom, so a throwable matching several types takes the first. Every omitted default is
    // built on each call, even when the matching branch ignores it.
    operator fun invoke(
        throwable: Throwable,
        trackId: String = "-1",
        backendError: Exception = PassportIOException(throwable),
        tokenError: PassportException = PassportRuntimeUnknownException(throwable),
        invalidTokenError: PassportException = PassportAccountNotAuthorizedException(),
        failedResponseError: PassportException = PassportIOException(throwable)
    ): Throwable {
        // For example, a plain IOException yields a new PassportIOException even if backendError
        // was passed, while a BackendErrorException yields the given backendError; a
        // PollingException with a null message gives the text "null".
        return when (throwable) {
            is InvalidTrackException -> PassportEsiaException("The specified trackId '$trackId' is invalid.")
            is FailedToAddAccountException -> PassportRuntimeUnknownException(throwable)
            is PassportAutoLoginImpossibleException -> PassportAutoLoginImpossibleException(
                throwable.message.toString()
            )

            is PollingException -> PassportEsiaException(throwable.message.toString())

            is IOException, is JSONException, is SerializationException -> PassportIOException(
                throwable,
            )

            is BackendErrorException -> backendError

            is TokenResponseException -> tokenError

            is InvalidTokenException -> invalidTokenError

            is FailedResponseException -> failedResponseError

            is DeviceValidationException -> PassportEsiaException("Wrong value for Service or Brand")

            else -> throwable
        }
    }

}
