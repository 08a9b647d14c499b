/*
 * Builds a proxy for the interface by passing a Core and a message receiver to the AbstractProxy
 * base. getProxyHandler returns the handler that the base class holds.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class NeuroEditor_Internal$Proxy extends Interface$AbstractProxy implements Interface {
    public NeuroEditor_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
        super(core, messageReceiver);
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        // mHandler is inherited from the base proxy; this class declares no handler of its own.
        return mHandler;
    }
}
