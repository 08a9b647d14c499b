/*
 * Validates a contact against a list of required fields. Each field goes to the email or phone
 * validator, and the failures are collected into a single Validation result. The run method does
 * not switch context itself, so the exposed default dispatcher is what callers wrap it in.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.`FieldValidationStatus$Error`
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.models.contacts.Validation
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.CoroutineDispatcher

class ValidateContactUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase
) {

    /**
     * Callers use this with withContext; run itself executes on whatever dispatcher the caller is
     * already on.
     */
    val dispatcher: CoroutineDispatcher = dispatchers.default

    /**
     * An empty requiredFields list gives no failures and so Success; for [EMAIL, PHONE] with only
     * the phone invalid, the result is Error holding the phone validator's single
     * failedValidation.
     */
    suspend fun run(contact: Contact, requiredFields: List<Field>): Validation {
        val failedFields = getFailedFields(contact, requiredFields)
        return Validation(
            if (failedFields.isEmpty()) ValidationStatus.Success
            else ValidationStatus.Error(failedFields)
        )
    }

    /**
     * Fields are checked one after another in list order, and non-error statuses are dropped; a
     * duplicated field runs its validator twice and can report the same failure twice.
     */
    private suspend fun getFailedFields(contact: Contact, requiredFields: List<Field>) =
        requiredFields.map { field ->
            when (field) {
                Field.EMAIL -> validateEmailUseCase.execute(contact)
                Field.PHONE -> validatePhoneUseCase.execute(contact)
            }
        }.filterIsInstance<`FieldValidationStatus$Error`>().map { it.failedValidation }
}
