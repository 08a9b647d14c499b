/*
 * Gives the current payment account, and isLoggedIn treats a null account info as logged out.
 */
package com.yandex.browser.payment;

public interface BroPaymentAccountProvider {
    PaymentAccountInfo getAccountInfo();

    default boolean isLoggedIn() {
        return getAccountInfo() != null;
    }
}
