// Stand-in for the browser engine's GoogleServiceAuthError (its native library is not available).
package org.chromium.google_apis.gaia;

public class GoogleServiceAuthError {
    public GoogleServiceAuthError() {
    }

    public GoogleServiceAuthError(Object p0) {
    }
}
