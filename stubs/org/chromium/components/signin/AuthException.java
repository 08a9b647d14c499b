// Stand-in for the browser engine's AuthException (its native library is not available).
package org.chromium.components.signin;

public class AuthException {
    public AuthException() {
    }

    public AuthException(Object p0, Object p1) {
    }
}
