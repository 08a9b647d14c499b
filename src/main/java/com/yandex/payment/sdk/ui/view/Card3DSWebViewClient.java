package com.yandex.payment.sdk.ui.view;

/**
 * Has no members. It is only the parameter type of Card3DSWebView.setWebViewClient.
 */
public interface Card3DSWebViewClient {
}
