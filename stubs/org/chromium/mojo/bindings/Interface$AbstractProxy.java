// Stand-in for the browser engine's mojo Interface.AbstractProxy (its native library is not available).
package org.chromium.mojo.bindings;

public class Interface$AbstractProxy implements Interface {

    // --- kept ---
    public final Interface$AbstractProxy$HandlerImpl mHandler;

    protected Interface$AbstractProxy() {
        this(null, null);
    }

    public Interface$AbstractProxy(org.chromium.mojo.system.Core core, MessageReceiverWithResponder receiver) {
        mHandler = new Interface$AbstractProxy$HandlerImpl(core, receiver);
    }

    public Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return mHandler;
    }
    // --- end kept ---
    public void close() {
    }

    public void updateCursorAnchorInfo(org.chromium.blink.mojom.InputCursorAnchorInfo p0) {
    }
}
