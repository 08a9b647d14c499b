/*
 * Client end of a portal account observer; the registered-params struct stores it and encodes it
 * as an interface at offset 8.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

/**
 * Client side of the portal account observer; callers send onAccountChanged (ordinal 0) through
 * its handler.
 */
public final class PortalAuthBackendObserver_Internal$Proxy extends Interface$AbstractProxy {

    public PortalAuthBackendObserver_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        // Gives callers the handler, whose core and receiver every message send goes through.
        return mHandler;
    }
}
