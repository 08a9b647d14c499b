/*
 * Wraps a session-scoped dependency component so a payment session can reach its injected objects.
 */
package com.yandex.pay;

import com.yandex.pay.di.sdk.DaggerSdkComponent$SessionComponentImpl;

public final class BoltPaymentSession {

    public final DaggerSdkComponent$SessionComponentImpl sessionComponent;

    public BoltPaymentSession(final DaggerSdkComponent$SessionComponentImpl sessionComponent) {
        this.sessionComponent = sessionComponent;
    }

}
