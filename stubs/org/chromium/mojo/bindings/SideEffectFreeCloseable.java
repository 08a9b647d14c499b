// Stand-in for the browser engine's SideEffectFreeCloseable (its native library is not available).
package org.chromium.mojo.bindings;

public class SideEffectFreeCloseable {
    public Object elementsOrVersion;

    public Object mCore;

    public Object mRequestId;

    public Object selectors;

    public Object text;

    public Object uniqueFontNames;

    public boolean accept(org.chromium.mojo.bindings.Message p0) {
        return false;
    }
}
