// Stand-in for the browser engine's Referrer (its native library is not available).
package org.chromium.content_public.common;

public class Referrer {
    public Referrer() {
    }

    public Referrer(Object p0, Object p1) {
    }
}
