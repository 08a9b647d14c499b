// Stand-in for the browser engine's mojo BlobReaderClient_Internal.Proxy (its native library is not available).
package org.chromium.blink.mojom;

public class BlobReaderClient_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy implements org.chromium.blink.mojom.BlobReaderClient {

    // --- kept ---
    public BlobReaderClient_Internal$Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder receiver) {
        super(core, receiver);
    }
    // --- end kept ---
}
