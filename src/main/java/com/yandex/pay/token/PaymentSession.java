/*
 * Holds the session's dependency component; the final field ties one session to one component for
 * its lifetime.
 */
package com.yandex.pay.token;

import com.yandex.pay.token.di.sdk.DaggerSdkComponent$SessionComponentImpl;

public final class PaymentSession {
    public final DaggerSdkComponent$SessionComponentImpl sessionComponent;

    public PaymentSession(DaggerSdkComponent$SessionComponentImpl sessionComponent) {
        this.sessionComponent = sessionComponent;
    }
}
