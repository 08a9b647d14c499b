// Stand-in for the browser engine's MemoryPressureUma (its native library is not available).
package org.chromium.base.memory;

public class MemoryPressureUma implements android.content.ComponentCallbacks {
    public MemoryPressureUma() {
    }

    public MemoryPressureUma(Object p0, Object p1) {
    }

    public void onConfigurationChanged(android.content.res.Configuration p0) {
    }

    public void onLowMemory() {
    }
}
