// Stand-in for the browser engine's Promise..ExternalSyntheticLambda1 (its native library is not available).
package org.chromium.base;

public class Promise$$ExternalSyntheticLambda1 implements org.chromium.base.Callback {
    public Promise$$ExternalSyntheticLambda1() {
    }

    public Promise$$ExternalSyntheticLambda1(int p0, Object p1, Object p2) {
    }

    public void onResult(Object p0) {
    }
}
