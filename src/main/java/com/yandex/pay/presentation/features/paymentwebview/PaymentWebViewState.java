/*
 * Empty marker interface implemented by every payment web view state.
 */
package com.yandex.pay.presentation.features.paymentwebview;

public interface PaymentWebViewState {}
