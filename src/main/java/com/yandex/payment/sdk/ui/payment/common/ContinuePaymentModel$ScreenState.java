package com.yandex.payment.sdk.ui.payment.common;

/**
 * The base of the continue-payment screen states; ContinuePaymentModel$ScreenState$Error extends it.
 */
public abstract class ContinuePaymentModel$ScreenState {
}
