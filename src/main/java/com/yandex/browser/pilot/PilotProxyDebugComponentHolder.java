/*
 * Holds a component built lazily by a ComponentInitializer that is given this holder, so creation
 * waits until the Lazy value is first read.
 */
package com.yandex.browser.pilot;

import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.push.inapp.data.ComponentInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PilotProxyDebugComponentHolder {

    public final Lazy component;

    public PilotProxyDebugComponentHolder(PaymentKitFactory kitFactory){

        this.component = LazyKt.lazy(new ComponentInitializer(this));

    }


}
