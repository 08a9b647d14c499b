/*
 * Screen state for a failed payment or bind. It holds the reported error and whether it happened
 * while paying; continuePaying's failure callback builds it with isPaying true.
 */
package com.yandex.payment.sdk.ui.preselect.newbind;

import com.yandex.payment.sdk.core.data.PaymentKitError;

public final class PreselectNewBindViewModel$ScreenState$Error extends PreselectNewBindViewModel$ScreenState {
    public final PaymentKitError error;
    public final boolean isPaying;

    public PreselectNewBindViewModel$ScreenState$Error(boolean isPaying, PaymentKitError error) {
        this.isPaying = isPaying;
        this.error = error;
    }
}
