/*
 * Finish intent for a successful payment, carrying the resulting card id.
 */
package com.yandex.iot.payment.presentation;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class SuccessPaymentIntent implements FinishPaymentIntent {
   /**
    * Must not be null, because equals and hashCode call methods on it. Two intents holding the
    * same id string are equal and hash alike.
    */
   public final String cardId;

   public SuccessPaymentIntent(String cardId) {
      this.cardId = cardId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SuccessPaymentIntent) ? false : this.cardId.equals(((SuccessPaymentIntent)other).cardId);
      }
   }

   @Override
   public final int hashCode() {
      return this.cardId.hashCode();
   }

   @Override
   public final String toString() {
      return TLocalIoTSource$$ExternalSyntheticOutline0.m("SuccessPaymentIntent(cardId=", this.cardId, ")");
   }
}
