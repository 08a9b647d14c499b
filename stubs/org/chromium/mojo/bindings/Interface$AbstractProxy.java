// Stand-in for the browser engine's mojo Interface.AbstractProxy (its native library is not available).
package org.chromium.mojo.bindings;

public class Interface$AbstractProxy implements Interface {

    // --- kept ---
    public final Interface$AbstractProxy$HandlerImpl mHandler;

    public Interface$AbstractProxy(org.chromium.mojo.system.Core core, MessageReceiverWithResponder receiver) {
        mHandler = new Interface$AbstractProxy$HandlerImpl(core, receiver);
    }

    public Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return mHandler;
    }
    // --- end kept ---
    public Interface$AbstractProxy() {
    }

    public Interface$AbstractProxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageReceiverWithResponder p1) {
    }

    public void close() {
    }

    public void updateCursorAnchorInfo(org.chromium.blink.mojom.InputCursorAnchorInfo p0) {
    }
}
