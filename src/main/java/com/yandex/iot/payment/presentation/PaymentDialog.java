/*
 * Bundles a coroutine scope, a payment dialog interface and two suspend consumers, and on
 * construction installs on that interface a result callback built from this object, so the
 * callback can reach the fields stored here.
 */
package com.yandex.iot.payment.presentation;

import com.yandex.browser.iot.ui.IotPaymentDialogInterface;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.interfaces.SuspendConsumer;

public final class PaymentDialog {
   public final UiCoroutineScope activityCoroutineScope;
   public final IotPaymentDialogInterface paymentDialogInterface;
   public final SuspendConsumer dismissDialogConsumer;
   public final SuspendConsumer finishAddCardActionConsumer;

   public PaymentDialog(
      UiCoroutineScope activityCoroutineScope,
      IotPaymentDialogInterface paymentDialogInterface,
      SuspendConsumer dismissDialogConsumer,
      SuspendConsumer finishAddCardActionConsumer
   ) {
      // All four fields are assigned before the callback is created with this, so the callback
      // never sees them unset; construction replaces any callback the interface already held.
      this.activityCoroutineScope = activityCoroutineScope;
      this.paymentDialogInterface = paymentDialogInterface;
      this.dismissDialogConsumer = dismissDialogConsumer;
      this.finishAddCardActionConsumer = finishAddCardActionConsumer;
      // Receives the result of the payment dialog
      paymentDialogInterface.callback = new PaymentDialogResultCallback(this);
   }
}
