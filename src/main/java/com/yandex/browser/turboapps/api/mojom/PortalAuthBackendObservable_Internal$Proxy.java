/*
 * Turns calls on PortalAuthBackendObservable into one-way mojo messages. Each method fills a
 * params struct and serializes it behind a message header whose number picks the method. It then
 * hands the message to the handler's receiver, and nothing waits for a reply.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

/**
 * Client side of PortalAuthBackendObservable. Both calls are one-way: 0 onObserverRegistered,
 * 1 onObserverUnregistered.
 */
public final class PortalAuthBackendObservable_Internal$Proxy extends Interface$AbstractProxy implements PortalAuthBackendObservable {

    public PortalAuthBackendObservable_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return mHandler;
    }

    @Override
    public final void onObserverRegistered(PortalAuthBackendObserver_Internal$Proxy observer) {
        // Version 0 is the only layout the params struct knows.
        PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverRegisteredParams params = new PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverRegisteredParams(0);
        params.observer = observer;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // serializeWithHeader writes the header and then the struct's 16 bytes as one message, and
        // accept sends it on.
        handler.mMessageReceiver.accept(params.serializeWithHeader(handler.mCore, new MessageHeader(0)));
    }

    @Override
    public final void onObserverUnregistered() {
        PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverUnregisteredParams params = new PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverUnregisteredParams(0);
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // This takes the same path with an 8-byte body that holds only the header.
        handler.mMessageReceiver.accept(params.serializeWithHeader(handler.mCore, new MessageHeader(1)));
    }
}
