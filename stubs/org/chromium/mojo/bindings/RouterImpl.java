// Stand-in for the browser engine's RouterImpl (its native library is not available).
package org.chromium.mojo.bindings;

public class RouterImpl {
    public RouterImpl() {
    }

    /** The router reads its messages through a connector over the given pipe. */
    public RouterImpl(org.chromium.mojo.system.MessagePipeHandle p0) {
        mConnector.mMessagePipeHandle = p0;
    }

    public final Connector mConnector = new Connector();

    public Object mIncomingMessageReceiver;

    public void start() {
    }
}
