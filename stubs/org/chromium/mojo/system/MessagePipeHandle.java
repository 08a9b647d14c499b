// Stand-in for the browser engine's MessagePipeHandle (its native library is not available).
package org.chromium.mojo.system;

public class MessagePipeHandle {
    private long mNativeHandle;

    /** Moves the native handle to a new object; this one is left without it. */
    public MessagePipeHandle pass() {
        MessagePipeHandle handle = new MessagePipeHandle();
        handle.mNativeHandle = releaseNativeHandle();
        return handle;
    }

    /** Gives up the native handle to the caller; this object no longer holds it. */
    public long releaseNativeHandle() {
        long nativeHandle = mNativeHandle;
        mNativeHandle = 0;
        return nativeHandle;
    }

    public org.chromium.mojo.system.Core getCore() {
        return null;
    }

    /** Flags for creating a message pipe; only the empty set is used. */
    public static class CreateFlags {
        public static final CreateFlags NONE = new CreateFlags();
    }
}
