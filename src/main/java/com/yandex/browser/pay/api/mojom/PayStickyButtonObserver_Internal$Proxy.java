/*
 * Client-side proxy for the observer interface, built from a core and a receiver; it adds no calls
 * of its own and only hands back its handler. Mount params decode the observer into this type.
 */
package com.yandex.browser.pay.api.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class PayStickyButtonObserver_Internal$Proxy extends Interface$AbstractProxy implements Interface {
    public PayStickyButtonObserver_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return this.mHandler;
    }
}
