package com.yandex.payment.sdk.ui.preselect.newbind;

/**
 * The main button of the preselect bind screen: its text, and the sums it shows when paying (null
 * when none).
 */
public abstract class PreselectNewBindViewModel$ButtonState {
    public final int textResId;
    public final Double total;
    public final Double subTotal;

    protected PreselectNewBindViewModel$ButtonState(int textResId, Double total, Double subTotal) {
        this.textResId = textResId;
        this.total = total;
        this.subTotal = subTotal;
    }
}
