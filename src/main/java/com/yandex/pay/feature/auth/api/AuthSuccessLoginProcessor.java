/*
 * Declares one callback with no arguments or result for reacting to a successful login.
 */
package com.yandex.pay.feature.auth.api;

public interface AuthSuccessLoginProcessor {

    void onSuccessLogin();
}
