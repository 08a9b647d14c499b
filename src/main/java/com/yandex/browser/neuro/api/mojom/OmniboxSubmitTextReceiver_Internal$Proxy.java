/*
 * Proxy for the submit-text receiver interface, built from a core and a message receiver and
 * exposing the inherited handler; ProvideSubmitTextReceiverParams casts the interface it decodes
 * to this type.
 */
package com.yandex.browser.neuro.api.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class OmniboxSubmitTextReceiver_Internal$Proxy extends Interface$AbstractProxy implements Interface {
    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return this.mHandler;
    }

    public OmniboxSubmitTextReceiver_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }
}
