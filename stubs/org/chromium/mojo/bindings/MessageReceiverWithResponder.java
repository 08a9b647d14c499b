// Stand-in for the browser engine's mojo MessageReceiverWithResponder (its native library is not available).
package org.chromium.mojo.bindings;

public interface MessageReceiverWithResponder extends MessageReceiver {

    // --- kept ---
    boolean acceptWithResponder(Message message, MessageReceiver responder);
    // --- end kept ---
}
