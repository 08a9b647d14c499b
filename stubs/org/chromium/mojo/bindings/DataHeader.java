// Stand-in for the browser engine's mojo DataHeader (its native library is not available).
package org.chromium.mojo.bindings;

public class DataHeader {

    // --- kept ---
    public final int size;
    public final int elementsOrVersion;

    public DataHeader(int size, int elementsOrVersion) {
        this.size = size;
        this.elementsOrVersion = elementsOrVersion;
    }
    // --- end kept ---
}
