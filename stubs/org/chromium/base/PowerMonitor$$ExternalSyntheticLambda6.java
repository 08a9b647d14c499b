// Stand-in for the browser engine's PowerMonitor..ExternalSyntheticLambda6 (its native library is not available).
package org.chromium.base;

public class PowerMonitor$$ExternalSyntheticLambda6 implements java.util.function.Consumer<Object> {
    public PowerMonitor$$ExternalSyntheticLambda6() {
    }

    public PowerMonitor$$ExternalSyntheticLambda6(int p0) {
    }

    /** The per-observer bodies (cases 1-7) are in no file: nothing is called on the observer. */
    @Override
    public void accept(Object observer) {
    }
}
