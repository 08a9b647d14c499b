/*
 * Carries no data, so one shared INSTANCE serves as the Hide screen state.
 */
package com.yandex.payment.sdk.ui.preselect.newbind;

public final class PreselectNewBindViewModel$ScreenState$Hide extends PreselectNewBindViewModel$ScreenState {
    public static final PreselectNewBindViewModel$ScreenState$Hide INSTANCE = new PreselectNewBindViewModel$ScreenState$Hide();
}
