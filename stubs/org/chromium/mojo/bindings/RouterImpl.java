// Stand-in for the browser engine's RouterImpl (its native library is not available).
package org.chromium.mojo.bindings;

public class RouterImpl {
    public RouterImpl() {
    }

    public RouterImpl(org.chromium.mojo.system.MessagePipeHandle p0) {
    }

    public Object mConnector;

    public Object mIncomingMessageReceiver;

    public void start() {
    }
}
