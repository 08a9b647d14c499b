/*
 * Disabled main button state, told apart only by its type; its text id and sums go unchanged to
 * the base.
 */
package com.yandex.payment.sdk.ui.preselect.newbind;

public final class PreselectNewBindViewModel$ButtonState$Disabled extends PreselectNewBindViewModel$ButtonState {
    public PreselectNewBindViewModel$ButtonState$Disabled(int textResId, Double total, Double subTotal) {
        super(textResId, total, subTotal);
    }
}
