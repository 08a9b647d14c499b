// Stand-in for the browser engine's mojo Interface.Stub (its native library is not available).
package org.chromium.mojo.bindings;

public class Interface$Stub implements MessageReceiverWithResponder {

    // --- kept ---
    public final org.chromium.mojo.system.Core mCore;
    public final Interface mImpl;

    public Interface$Stub(org.chromium.mojo.system.Core core, Interface impl) {
        mCore = core;
        mImpl = impl;
    }

    public boolean accept(Message message) {
        return false;
    }

    public boolean acceptWithResponder(Message message, MessageReceiver responder) {
        return false;
    }
    // --- end kept ---
}
