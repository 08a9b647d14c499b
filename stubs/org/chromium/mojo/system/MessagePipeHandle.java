// Stand-in for the browser engine's MessagePipeHandle (its native library is not available).
package org.chromium.mojo.system;

public class MessagePipeHandle {
    public org.chromium.mojo.system.Core getCore() {
        return null;
    }
}
