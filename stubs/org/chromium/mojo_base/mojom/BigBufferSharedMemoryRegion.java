// Stand-in for the browser engine's BigBufferSharedMemoryRegion (its native library is not available).
package org.chromium.mojo_base.mojom;

public class BigBufferSharedMemoryRegion {
    public org.chromium.mojo.system.SharedBufferHandle bufferHandle;

    public int size;
}
