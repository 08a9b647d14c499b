// Stand-in for the browser engine's Promise (its native library is not available).
package org.chromium.base;

public class Promise<T> {
    public static org.chromium.base.Promise fulfilled(Boolean p0) {
        return null;
    }

    public Object reject(Object p0) {
        return null;
    }

    public Object then(Object p0, Object p1) {
        return null;
    }

    public void then(Object p0) {
    }
}
