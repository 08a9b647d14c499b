// Stand-in for the browser engine's Promise..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.base;

public class Promise$$ExternalSyntheticLambda0 implements org.chromium.base.Callback {
    public Promise$$ExternalSyntheticLambda0() {
    }

    public Promise$$ExternalSyntheticLambda0(int p0) {
    }

    public void onResult(Object p0) {
    }
}
