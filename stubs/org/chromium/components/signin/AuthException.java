// Stand-in for the browser engine's AuthException (its native library is not available).
package org.chromium.components.signin;

public class AuthException {
}
