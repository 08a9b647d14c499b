// Stand-in for the browser engine's SideEffectFreeCloseable (its native library is not available).
package org.chromium.mojo.bindings;

public class SideEffectFreeCloseable {
    public int elementsOrVersion;

    public org.chromium.mojo.system.Core mCore;

    public long mRequestId;

    public Object selectors;

    public Object text;

    public Object uniqueFontNames;

    public boolean accept(org.chromium.mojo.bindings.Message p0) {
        return false;
    }
}
