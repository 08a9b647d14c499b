/*
 * Checks a contact's phone in three steps. A null or empty value gives error code 1, and a number
 * accepted by PhoneNumberUtils.isGlobalPhoneNumber passes at once. Any other value passes only if
 * it holds 11 or 12 digits.
 */
package com.yandex.pay.base.core.usecases.contacts;

import android.telephony.PhoneNumberUtils;

import com.galraro.cookies.domain.UseCase;
import kotlin.coroutines.Continuation;
import com.yandex.pay.base.core.models.contacts.Contact;
import com.yandex.pay.base.core.models.contacts.FailedValidation;
import com.yandex.pay.base.core.models.contacts.Field;
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus$Error;
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus$Success;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ValidatePhoneUseCase extends UseCase {
    public ValidatePhoneUseCase(CoroutineDispatcher dispatchers, int kind) {
        super(dispatchers);
    }

    @Override
    public final Object run(Object contact, Continuation continuation) {
        final String phone = ((Contact) contact).getPhone();
        final Field field = Field.PHONE;
        if (phone == null || phone.length() == 0) {
            return new FieldValidationStatus$Error(
                    new FailedValidation(
                            field,
                            1
                    )
            );
        }
        if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            return FieldValidationStatus$Success.INSTANCE;
        }

        // Fallback for formatted numbers the platform check rejects: only digit characters are
        // counted and every other symbol is ignored, so "8 (912) 345-67-89" counts 11 digits and
        // passes.
        int digitsCount = 0;
        for (char symbol : phone.toCharArray()) {
            if (Character.isDigit(symbol)) {
                digitsCount++;
            }
        }

        // The accepted range is 11 to 12 digits inclusive; 10 or 13 digits give code 2.
        if (digitsCount < 11 || digitsCount >= 13) {
            return new FieldValidationStatus$Error(
                    new FailedValidation(
                            field,
                            2
                    )
            );
        }

        return FieldValidationStatus$Success.INSTANCE;
    }
}
