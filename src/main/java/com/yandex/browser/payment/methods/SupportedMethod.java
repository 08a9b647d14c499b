/*
 * Lists the payment method names this module recognises, each paired with an integer scope (2 for
 * the two payment methods, 1 for binding and verification).
 */
package com.yandex.browser.payment.methods;

public enum SupportedMethod {
    PAYMENT(2, "yandex"),
    YANDEX_PAY_PAYMENT(2, "yandexpay"),
    BINDING(1, "yandex-bind"),
    VERIFY(1, "yandex-verify");

    public final String value;
    public final int scope;

    SupportedMethod(int scope, String value) {
        this.value = value;
        this.scope = scope;
    }
}
