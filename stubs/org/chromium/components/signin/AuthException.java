// Stand-in for the browser engine's AuthException (its native library is not available).
package org.chromium.components.signin;

public class AuthException extends Exception {
    /** Whether asking again later may succeed. */
    public final boolean mIsTransientError;

    public AuthException() {
        mIsTransientError = false;
    }

    /** The failure's cause (or its message) and whether it is transient. */
    public AuthException(Object p0, Object p1) {
        super(p0 instanceof Throwable ? ((Throwable) p0).getMessage() : String.valueOf(p0),
                p0 instanceof Throwable ? (Throwable) p0 : null);
        mIsTransientError = Boolean.TRUE.equals(p1);
    }
}
