// Stand-in for the browser engine's mojo AutoCloseableRouter: with no message pipe behind it, it delivers nothing (its native library is not available).
package org.chromium.mojo.bindings;

public class AutoCloseableRouter implements MessageReceiverWithResponder {
    // --- kept ---
    public boolean accept(Message message) {
        return false;
    }

    public boolean acceptWithResponder(Message message, MessageReceiver responder) {
        return false;
    }
    // --- end kept ---
}
