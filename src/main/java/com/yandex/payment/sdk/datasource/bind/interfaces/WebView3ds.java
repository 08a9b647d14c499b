/*
 * Web view contract taking any WebView3ds$State; CardInputMediator sets Hidden on failure.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public interface WebView3ds {
    void setState(WebView3ds$State state);
}
