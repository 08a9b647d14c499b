/*
 * Keeps the current polling state, which starts at the shared Idle instance, plus a completion
 * object constructed with a reference to this holder.
 */
package com.yandex.payment.sdk.model;

import com.yandex.div.DivTabsBlock;

public final class PaymentPollingHolder {

    public final DivTabsBlock.Item.Title baseCompletion = new DivTabsBlock.Item.Title(this);

    public PaymentContinueHelper state = PaymentPollingHolder$PollingState$Idle.INSTANCE;
}
