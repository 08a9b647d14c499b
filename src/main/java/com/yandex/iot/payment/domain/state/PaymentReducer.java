package com.yandex.iot.payment.domain.state;

import com.galraro.time.TimeKt;

import kotlin.NoWhenBranchMatchedException;

import org.zaldaren.compound.Action;
import org.zaldaren.compound.Reducer;
import org.zaldaren.compound.State;

/**
 * State transition for the payment flow. Each action produces a new state object.
 */
public final class PaymentReducer implements Reducer {
   @Override
   public final State reduce(State state, Action unknownAction) {
      // Casts assume only PaymentState and PaymentAction arrive here. Any other type throws
      // ClassCastException.
      PaymentState previous = (PaymentState)state;
      PaymentAction action = (PaymentAction)unknownAction;
      if (action instanceof PaymentAction$Dismiss) {
         // Dismiss and both finish actions keep the promise from the previous state. Only
         // ShowDialog supplies a new one.
         return new PaymentState$Dismiss(TimeKt.getPromise(previous));
      } else if (action instanceof PaymentAction$ShowDialog) {
         return new PaymentState$Render(
            ((PaymentAction$ShowDialog)action).regionId,
            ((PaymentAction$ShowDialog)action).theme,
            ((PaymentAction$ShowDialog)action).promise
         );
      } else if (action instanceof PaymentAction$FinishPayment) {
         return new PaymentState$SuccessFinish(
            TimeKt.getPromise(previous),
            ((PaymentAction$FinishPayment)action).cardId
         );
      } else if (action instanceof PaymentAction$FinishPaymentWithError) {
         return new PaymentState$ErrorFinish(
            ((PaymentAction$FinishPaymentWithError)action).addPaymentCardError,
            TimeKt.getPromise(previous)
         );
      } else {
         // Any other action type throws, so a new action needs its own branch here.
         throw new NoWhenBranchMatchedException();
      }
   }
}
