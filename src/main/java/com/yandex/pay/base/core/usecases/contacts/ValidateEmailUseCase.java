/*
 * Checks a contact's email and returns either the shared success instance or an error that names
 * the EMAIL field together with a reason code.
 */
package com.yandex.pay.base.core.usecases.contacts;

import android.util.Patterns;

import com.galraro.cookies.domain.UseCase;
import kotlin.coroutines.Continuation;
import com.yandex.pay.base.core.models.contacts.Contact;
import com.yandex.pay.base.core.models.contacts.FailedValidation;
import com.yandex.pay.base.core.models.contacts.Field;
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus$Error;
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus$Success;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ValidateEmailUseCase extends UseCase {
   public ValidateEmailUseCase(CoroutineDispatcher coroutineDispatcher, int kind) {
      super(coroutineDispatcher);
   }

   @Override
   public final Object run(Object param, Continuation continuation) {
      String email = ((Contact) param).getEmail();
      Field field = Field.EMAIL;
      Object status;
      // A null email counts as empty and gets the same code 1 as a zero-length one.
      if (email != null && email.length() != 0) {
         if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            status = FieldValidationStatus$Success.INSTANCE;
         } else {
            // 2: value has an invalid format
            status = new FieldValidationStatus$Error(new FailedValidation(field, 2));
         }
      } else {
         // 1: value is empty
         status = new FieldValidationStatus$Error(new FailedValidation(field, 1));
      }

      return status;
   }
}
