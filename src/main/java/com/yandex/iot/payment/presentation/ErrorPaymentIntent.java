/*
 * Finish intent that carries a card-adding error. Its equality, hash and text depend only on that
 * error.
 */
package com.yandex.iot.payment.presentation;

import com.yandex.iot.interfaces.payment.AddPaymentCardError;

public final class ErrorPaymentIntent implements FinishPaymentIntent {
   /**
    * Must not be null, because equals and hashCode call methods on it.
    */
   public final AddPaymentCardError addPaymentCardError;

   public ErrorPaymentIntent(AddPaymentCardError addPaymentCardError) {
      this.addPaymentCardError = addPaymentCardError;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Two intents are equal exactly when their errors are equal, which is why hashCode reuses
         // the error's hash.
         return !(other instanceof ErrorPaymentIntent) ? false : this.addPaymentCardError.equals(((ErrorPaymentIntent)other).addPaymentCardError);
      }
   }

   @Override
   public final int hashCode() {
      return this.addPaymentCardError.hashCode();
   }

   @Override
   public final String toString() {
      String className = "ErrorPaymentIntent";
      return className + "(addPaymentCardError=" + this.addPaymentCardError + ")";
   }
}
