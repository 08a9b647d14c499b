// Stand-in for the browser engine's PowerMonitor..ExternalSyntheticLambda4 (its native library is not available).
package org.chromium.base;

public class PowerMonitor$$ExternalSyntheticLambda4 implements java.lang.Runnable {
    public PowerMonitor$$ExternalSyntheticLambda4() {
    }

    public PowerMonitor$$ExternalSyntheticLambda4(Object p0, int p1) {
    }

    public PowerMonitor$$ExternalSyntheticLambda4(int p0) {
    }

    public void run() {
    }
}
