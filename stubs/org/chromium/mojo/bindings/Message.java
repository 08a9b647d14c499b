// Stand-in for the browser engine's mojo Message (its native library is not available).
package org.chromium.mojo.bindings;

public class Message {
    public java.nio.ByteBuffer mBuffer;

    // --- kept ---
    public ServiceMessage asServiceMessage() {
        return this instanceof ServiceMessage ? (ServiceMessage) this : new ServiceMessage(new MessageHeader(0), this);
    }
    // --- end kept ---
}
