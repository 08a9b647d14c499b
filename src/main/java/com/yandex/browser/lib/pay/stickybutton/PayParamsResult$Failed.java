/*
 * Immutable result holder carrying only a message string.
 */
package com.yandex.browser.lib.pay.stickybutton;

public final class PayParamsResult$Failed {
    public final String message;

    public PayParamsResult$Failed(String message) {
        this.message = message;
    }
}
