// Stand-in for the browser engine's UnownedUserDataKey (its native library is not available).
package org.chromium.base;

public class UnownedUserDataKey {
    public UnownedUserDataKey() {
    }

    public UnownedUserDataKey(Class p0) {
    }

    public void detachFromHost(Object p0) {
    }
}
