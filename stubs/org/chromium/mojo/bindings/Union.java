// Stand-in for the browser engine's mojo Union (its native library is not available).
package org.chromium.mojo.bindings;

/** Base of mojom unions: tag says which variant is set. */
public abstract class Union {
    public int tag;

    public abstract void encode(Encoder encoder, int offset);
}
