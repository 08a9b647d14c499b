// Stand-in for the browser engine's mojo Interface.AbstractProxy.HandlerImpl (its native library is not available).
package org.chromium.mojo.bindings;

public class Interface$AbstractProxy$HandlerImpl {
    // --- kept ---
    public final org.chromium.mojo.system.Core mCore;
    public final MessageReceiverWithResponder mMessageReceiver;

    public Interface$AbstractProxy$HandlerImpl(org.chromium.mojo.system.Core core, MessageReceiverWithResponder receiver) {
        mCore = core;
        mMessageReceiver = receiver;
    }
    // --- end kept ---
}
