// Stand-in for the browser engine's Callback..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.base;

public class Callback$$ExternalSyntheticLambda0 implements java.lang.Runnable {
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    public Callback$$ExternalSyntheticLambda0() {
        this(null, null, null);
    }

    public Callback$$ExternalSyntheticLambda0(Object p0, Object p1, Object p2) {
        f$0 = p0;
        f$1 = p1;
        f$2 = p2;
    }

    /** Kind 0 hands the result to the callback when run (posted by its callers); kind 5's body is in no file. */
    @SuppressWarnings("unchecked")
    public void run() {
        if (Integer.valueOf(0).equals(f$0)) {
            ((Callback<Object>) f$1).onResult(f$2);
        }
    }
}
