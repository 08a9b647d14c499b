/*
 * A state subtype with three separate shared instances; it keeps Object's identity equals, so each
 * instance equals only itself.
 */
package com.yandex.payment.divkit.cvv_confirm;

public final class CvvConfirmState$Back extends CvvConfirmState {

    public static final CvvConfirmState$Back INSTANCE = new CvvConfirmState$Back();

    public static final CvvConfirmState$Back SECOND_INSTANCE = new CvvConfirmState$Back();

    public static final CvvConfirmState$Back THIRD_INSTANCE = new CvvConfirmState$Back();
}
