/*
 * Acts as a pass-through QR text formatter, converts contacts between the domain and network
 * models, and turns lower-level passport, network and parsing failures into passport API
 * exceptions. The formatter methods keep no state and accept any text unchanged. The companion
 * helpers are static conversions, and invoke is a standalone error mapper that shares nothing with
 * the rest of the class, so no call order is required.
 */
package com.yandex.iot.qr.di

import com.yandex.iot.qr_multiple.ui.usecase.QrDataFormatingUseCase
import com.yandex.iot.qr_multiple.ui.usecase.ValidationResult
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException
import com.yandex.passport.api.exception.PassportEsiaException
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.data.exceptions.BackendErrorException
import com.yandex.passport.data.exceptions.DeviceValidationException
import com.yandex.passport.data.exceptions.FailedResponseException
import com.yandex.passport.data.exceptions.InvalidTrackException
import com.yandex.passport.data.exceptions.TokenResponseException
import com.yandex.passport.internal.core.accounts.FailedToAddAccountException
import com.yandex.passport.internal.link_auth.PollingException
import com.yandex.pay.base.core.models.contacts.BaseContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.core.network.models.ContactDto
import java.io.IOException
import kotlinx.serialization.SerializationException
import org.json.JSONException
import com.yandex.iot.qr_multiple.ui.usecase.`ValidationResult$Success`

// [port] is the kind its creator gives.
public class QrJsApiModule public constructor(@JvmField val port: Int) : QrDataFormatingUseCase
{
    // There is no length cap: Int.MAX_VALUE lets input of any length through.
    final override fun getMaxLength(): Int = Int.MAX_VALUE

    final override fun filter(text: String): String = text

    override fun transform(text: String): String = text

    // Validation never fails, so every text, including an empty one, yields the shared Success
    // instance.
    override fun isCorrect(text: String): ValidationResult = `ValidationResult$Success`.INSTANCE

    // The passport requests' transformers (ports 8 to 11: transformResponse, transformResult) moved
    // to com.yandex.passport.data.network.core.PassportRequestTransformer, bodies unchanged.

    public companion object {
        @JvmStatic
        public fun convert(contact: Contact) : ContactDto {
            // Empty or null fields become null in the DTO. For example, a phone of " +7 999 12 "
            // is trimmed and has all spaces removed to give "+799912", while a phone of "   "
            // becomes "" and then null.
            return ContactDto(
               id = contact.id,
               ownerService = contact.ownerService,
               firstName = contact.name.nullIfEmpty(),
               lastName = contact.surname.nullIfEmpty(),
               phoneNumber = contact.phone?.firstBNormedPhone().nullIfEmpty(),
               email = contact.email.nullIfEmpty()
            )
        }

        @JvmStatic
        public fun reverse(contact: ContactDto) : BaseContact {
            // Arguments are positional, so their order must match the BaseContact constructor.
            // Values are copied as they are, with no empty-to-null or phone normalisation step in
            // this direction.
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
         * Removes only plain space characters, so tabs or other whitespace inside the number
         * remain.
         */
        private fun String.firstBNormedPhone() = trim().replace(" ", "")

        private fun String?.nullIfEmpty(): String? {
            if(isNullOrEmpty()) return null
            return this
        }
    }

    // Any default error the caller omits is built on every call, wrapping the given throwable
    // where it takes one, even when its branch is not the one taken.
    operator fun invoke(
        throwable: Throwable,
        trackId: String = "-1",
        backendError: Exception = PassportIOException(throwable),
        tokenError: PassportException = PassportRuntimeUnknownException(throwable),
        invalidTokenError: PassportException = PassportAccountNotAuthorizedException(),
        failedResponseError: PassportException = PassportIOException(throwable)
    ): Throwable {
        // The first matching branch wins, so a throwable that fits several branches maps by the
        // earliest one. Unrecognised throwables are returned unchanged rather than wrapped.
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
