/*
 * Computes the next payment state from the previous state and an action. ShowDialog starts a
 * Render state carrying the region, theme and promise from the action. Dismiss, FinishPayment and
 * FinishPaymentWithError each end in a final state that keeps the promise taken from the previous
 * state.
 */
package com.yandex.iot.payment.domain.state;

import kotlin.NoWhenBranchMatchedException;

import org.zaldaren.compound.Action;
import org.zaldaren.compound.Reducer;
import org.zaldaren.compound.State;

public final class PaymentReducer implements Reducer {
   @Override
   public final State reduce(State state, Action unknownAction) {
      // The casts throw ClassCastException if the store passes other State or Action types.
      PaymentState previous = (PaymentState)state;
      PaymentAction action = (PaymentAction)unknownAction;
      if (action instanceof PaymentAction.Dismiss) {
         return new PaymentState.Dismiss(PaymentStateKt.getPromise(previous));
      } else if (action instanceof PaymentAction.ShowDialog) {
         return new PaymentState.Render(
            ((PaymentAction.ShowDialog)action).getRegionId(),
            ((PaymentAction.ShowDialog)action).getTheme(),
            ((PaymentAction.ShowDialog)action).getPromise()
         );
      } else if (action instanceof PaymentAction.FinishPayment) {
         return new PaymentState.SuccessFinish(
            PaymentStateKt.getPromise(previous),
            ((PaymentAction.FinishPayment)action).getCardId()
         );
      } else if (action instanceof PaymentAction.FinishPaymentWithError) {
         return new PaymentState.ErrorFinish(
            ((PaymentAction.FinishPaymentWithError)action).getAddPaymentCardError(),
            PaymentStateKt.getPromise(previous)
         );
      } else {
         // A null action or any other PaymentAction subtype ends here, because every instanceof
         // test fails.
         throw new NoWhenBranchMatchedException();
      }
   }
}
