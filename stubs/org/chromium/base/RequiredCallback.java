// Stand-in for the browser engine's RequiredCallback (its native library is not available).
package org.chromium.base;

public class RequiredCallback {
    public RequiredCallback() {
    }

    public RequiredCallback(org.chromium.base.Callback p0, int p1) {
    }

    public void onResult(Boolean p0) {
    }

    public void onResult(boolean p0) {
    }
}
