// Stand-in for the browser engine's Promise (its native library is not available).
package org.chromium.base;

public class Promise<T> {
    public Promise() {
    }

    public static org.chromium.base.Promise fulfilled(Boolean p0) {
        return null;
    }

    public Object reject(Object p0) {
        return null;
    }

    public org.chromium.base.Promise then(Object p0, Object p1) {
        return null;
    }

    public org.chromium.base.Promise then(Object p0) {
        return null;
    }
}
