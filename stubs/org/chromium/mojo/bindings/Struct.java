// Stand-in for the browser engine's mojo Struct (its native library is not available).
package org.chromium.mojo.bindings;

public class Struct {

    // --- kept ---
    protected Struct() {
    }

    public Struct(int size, int version) {
    }

    public void encode(Encoder encoder) {
    }

    public ServiceMessage serializeWithHeader(org.chromium.mojo.system.Core core, MessageHeader header) {
        return new ServiceMessage(header, new Message());
    }
    // --- end kept ---
    public Object mSource;

    public Object setOpenInNewTab() {
        return null;
    }
}
