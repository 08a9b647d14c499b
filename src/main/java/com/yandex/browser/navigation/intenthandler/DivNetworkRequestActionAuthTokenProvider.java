/*
 * Single-method contract that supplies a token string on request.
 */
package com.yandex.browser.navigation.intenthandler;

public interface DivNetworkRequestActionAuthTokenProvider {
    String getToken();
}
