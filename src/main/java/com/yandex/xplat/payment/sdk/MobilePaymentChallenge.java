/*
 * Base challenge description that holds only its method string.
 */
package com.yandex.xplat.payment.sdk;

public class MobilePaymentChallenge {
    public final String method;

    public MobilePaymentChallenge(String method) {
        this.method = method;
    }
}
