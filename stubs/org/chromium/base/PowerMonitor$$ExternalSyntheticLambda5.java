// Stand-in for the browser engine's PowerMonitor..ExternalSyntheticLambda5 (its native library is not available).
package org.chromium.base;

public class PowerMonitor$$ExternalSyntheticLambda5 {
    public PowerMonitor$$ExternalSyntheticLambda5() {
    }

    public PowerMonitor$$ExternalSyntheticLambda5(Object p0, int p1, int p2) {
    }
}
