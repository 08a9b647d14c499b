// Stand-in for the browser engine's JniOnceCallback (its native library is not available).
package org.chromium.base;

public class JniOnceCallback<T> implements org.chromium.base.Callback {
    public void onResult(Object p0) {
    }
}
