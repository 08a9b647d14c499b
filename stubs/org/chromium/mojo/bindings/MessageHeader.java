// Stand-in for the browser engine's mojo MessageHeader (its native library is not available).
package org.chromium.mojo.bindings;

public class MessageHeader {

    // --- kept ---
    public final int mType;
    public final int mFlags;
    public final long mRequestId;

    public MessageHeader(int type) {
        this(type, 0, 0L);
    }

    public MessageHeader(int type, int flags, long requestId) {
        mType = type;
        mFlags = flags;
        mRequestId = requestId;
    }

    public boolean hasFlag(int flag) {
        return (mFlags & flag) == flag;
    }

    public boolean validateHeader(int expectedFlags) {
        return (mFlags & ~4) == (expectedFlags & ~4);
    }

    public boolean validateHeader(int expectedType, int expectedFlags) {
        return mType == expectedType && validateHeader(expectedFlags);
    }
    // --- end kept ---
}
