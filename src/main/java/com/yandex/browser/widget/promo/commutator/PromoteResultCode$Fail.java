/*
 * Result for a failed promote attempt that keeps only an integer inner code.
 */
package com.yandex.browser.widget.promo.commutator;

public final class PromoteResultCode$Fail implements PromoteResultCode {
    public final int innerCode;

    public PromoteResultCode$Fail(String message, int innerCode) {
        this.innerCode = innerCode;
    }
}
