// Stand-in for the browser engine's mojo Blob_Internal.Proxy (its native library is not available).
package org.chromium.blink.mojom;

public class Blob_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {

    // --- kept ---
    public Blob_Internal$Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder receiver) {
        super(core, receiver);
    }
    // --- end kept ---
    public Object readAll(Object p0, Object p1) {
        return null;
    }
}
