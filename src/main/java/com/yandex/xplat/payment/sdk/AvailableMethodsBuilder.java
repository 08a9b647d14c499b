package com.yandex.xplat.payment.sdk;

import java.util.List;

public final class AvailableMethodsBuilder {
    public boolean isApplePayAvailable;
    public Object paymentMethods;
    public boolean isGooglePayAvailable;
    public boolean isSpbQrAvailable;
    public boolean isNewSbpTokenAvailable;
    public boolean isCashAvailable;

    public AvailableMethodsBuilder() {
    }

    // The expand controller's change-tracker role (_access$notifyAboutChanges) moved to
    // com.yandex.omnibarmenu.sliding.MenuExpandController$ChangeTracker.

    /**
     * paymentMethods must be a List. Flags are read as they stand.
     */
    public AvailableMethods build() {
        return new AvailableMethods((List) this.paymentMethods, this.isApplePayAvailable, this.isGooglePayAvailable, this.isSpbQrAvailable, this.isNewSbpTokenAvailable, this.isCashAvailable);
    }
}
