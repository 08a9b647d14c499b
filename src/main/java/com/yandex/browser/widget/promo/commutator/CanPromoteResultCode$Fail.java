/*
 * Result for a failed can-promote check that keeps only an integer inner code.
 */
package com.yandex.browser.widget.promo.commutator;

public final class CanPromoteResultCode$Fail implements CanPromoteResultCode {
    public final int innerCode;

    public CanPromoteResultCode$Fail(String message, int innerCode) {
        this.innerCode = innerCode;
    }
}
