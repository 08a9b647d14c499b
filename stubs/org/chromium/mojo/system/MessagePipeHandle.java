// Stand-in for the browser engine's MessagePipeHandle (its native library is not available).
package org.chromium.mojo.system;

public class MessagePipeHandle {
    public org.chromium.mojo.system.Core getCore() {
        return null;
    }

    /** Flags for creating a message pipe; only the empty set is used. */
    public static class CreateFlags {
        public static final CreateFlags NONE = new CreateFlags();
    }
}
