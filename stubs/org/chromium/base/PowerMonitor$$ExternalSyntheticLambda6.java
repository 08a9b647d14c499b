// Stand-in for the browser engine's PowerMonitor..ExternalSyntheticLambda6 (its native library is not available).
package org.chromium.base;

public class PowerMonitor$$ExternalSyntheticLambda6 {
    public PowerMonitor$$ExternalSyntheticLambda6() {
    }

    public PowerMonitor$$ExternalSyntheticLambda6(int p0) {
    }
}
