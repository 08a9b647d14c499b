/*
 * Success screen state that holds one flag, isPaying, set at construction and never changed.
 */
package com.yandex.payment.sdk.ui.preselect.newbind;

public final class PreselectNewBindViewModel$ScreenState$Success extends PreselectNewBindViewModel$ScreenState {
    public final boolean isPaying;

    public PreselectNewBindViewModel$ScreenState$Success(boolean isPaying) {
        this.isPaying = isPaying;
    }
}
