/*
 * Type of the settings object returned by Card3DSWebView.getSettings; it declares no methods.
 */
package com.yandex.payment.sdk.ui.view;

public interface Card3DSWebSettings {
}
