// Stand-in for the browser engine's SharedBufferHandle: a handle over a block of memory (its native library is not available).
package org.chromium.mojo.system;

import java.nio.ByteBuffer;

public class SharedBufferHandle {
    public static class MapFlags {
        public static final MapFlags NONE = new MapFlags();
    }

    private final ByteBuffer mMemory;

    public SharedBufferHandle(ByteBuffer memory) {
        mMemory = memory;
    }

    /** Maps the first numBytes bytes of the block. */
    public ByteBuffer map(int numBytes) {
        ByteBuffer view = mMemory.duplicate();
        view.position(0).limit(numBytes);
        return view.slice();
    }
}
