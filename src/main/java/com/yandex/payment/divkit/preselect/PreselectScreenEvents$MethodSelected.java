/*
 * A preselect screen event that carries one PaymentMethod, fixed when the event is built.
 */
package com.yandex.payment.divkit.preselect;

import com.yandex.payment.sdk.core.data.PaymentMethod;

public final class PreselectScreenEvents$MethodSelected extends PreselectScreenEvents {
    public final PaymentMethod method;

    public PreselectScreenEvents$MethodSelected(PaymentMethod paymentMethod) {
        this.method = paymentMethod;
    }
}
