// Stand-in for the browser engine's InterfaceRequest (its native library is not available).
package org.chromium.mojo.bindings;

public class InterfaceRequest {
    public org.chromium.mojo.system.MessagePipeHandle mHandle;

    public void close() {
    }
}
