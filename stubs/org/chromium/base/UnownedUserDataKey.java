// Stand-in for the browser engine's UnownedUserDataKey (its native library is not available).
package org.chromium.base;

public class UnownedUserDataKey {
    /** Objects attached under this key, one per host; a host that is collected drops its entry. */
    private final java.util.Map<Object, Object> mAttached = new java.util.WeakHashMap<>();

    public UnownedUserDataKey() {
    }

    public UnownedUserDataKey(Class p0) {
    }

    public void attachToHost(Object host, Object object) {
        mAttached.put(host, object);
    }

    public Object retrieveDataFromHost(Object host) {
        return mAttached.get(host);
    }

    public void detachFromHost(Object host) {
        mAttached.remove(host);
    }
}
