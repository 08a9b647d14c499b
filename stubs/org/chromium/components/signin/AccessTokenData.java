// Stand-in for the browser engine's AccessTokenData (its native library is not available).
package org.chromium.components.signin;

public class AccessTokenData {
    public AccessTokenData() {
    }

    public AccessTokenData(Object p0) {
    }

    public Object mToken;
}
