/*
 * Reports the payment lifecycle: start, success with a product id, and failure with an error, plus
 * showing a web view, with or without a trusted URL list, and hiding it.
 */
package com.yandex.payment.common.interfaces;

import com.yandex.payment.sdk.core.data.PaymentKitError;

import java.util.List;

public interface PayCallbacks {
    void onPaySuccess(int productId);

    void onPayFailure(PaymentKitError errorType);

    void showWebView(String url, List<String> trustedUrls);

    void showWebView(String url);

    void hideWebView();

    void onPayStart();
}
