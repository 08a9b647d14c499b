/*
 * Immutable holder of the single denyUntilTS string, stored as passed in.
 */
package com.yandex.xplat.payment.sdk;

public final class SmsCodeResendInfo {
    public final String denyUntilTS;

    public SmsCodeResendInfo(String denyUntilTS) {
        this.denyUntilTS = denyUntilTS;
    }
}
