// Stand-in for the browser engine's mojo ServiceMessage: a header and the payload it carries (its native library is not available).
package org.chromium.mojo.bindings;

public class ServiceMessage extends Message {

    // --- kept ---
    public final MessageHeader mHeader;
    private final Message mPayload;

    public ServiceMessage(MessageHeader header, Message payload) {
        mHeader = header;
        mPayload = payload;
    }

    public Message getPayload() {
        return mPayload;
    }
    // --- end kept ---
}
