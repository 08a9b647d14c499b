package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error`
import com.yandex.pay.core.mvi.usecases.converter.UseCaseErrorMapper
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.response.error.ContactValidationError

/** Maps the backend's contact validation errors to contact-change error states. */
class ContactValidationErrorMapper : UseCaseErrorMapper {

    // 1 marks an invalid e-mail, 2 an invalid phone, 3 any other failure.
    override fun map(e: Throwable): `ContactSubmitChangesState$Error` {
        // Any other exception, and any API error without a recognised status, maps to kind 3.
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
}
