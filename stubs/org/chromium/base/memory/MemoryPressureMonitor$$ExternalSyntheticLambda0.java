// Stand-in for the browser engine's MemoryPressureMonitor..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.base.memory;

public class MemoryPressureMonitor$$ExternalSyntheticLambda0 implements java.lang.Runnable {
    public MemoryPressureMonitor$$ExternalSyntheticLambda0() {
    }

    public MemoryPressureMonitor$$ExternalSyntheticLambda0(org.chromium.base.memory.MemoryPressureMonitor p0, int p1) {
    }

    public void run() {
    }
}
