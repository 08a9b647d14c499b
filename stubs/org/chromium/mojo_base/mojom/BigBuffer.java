// Stand-in for the browser engine's BigBuffer (its native library is not available).
package org.chromium.mojo_base.mojom;

public class BigBuffer {
    /** Which member is set: 0 for inline bytes, otherwise the shared-memory region. */
    public int b;

    public byte[] mBytes;

    public BigBufferSharedMemoryRegion mSharedMemory;

    public static org.chromium.mojo_base.mojom.BigBuffer decode(org.chromium.mojo.bindings.Decoder p0, int p1) {
        return null;
    }
}
