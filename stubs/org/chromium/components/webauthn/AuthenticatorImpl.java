// Stand-in for the browser engine's AuthenticatorImpl (its native library is not available).
package org.chromium.components.webauthn;

public class AuthenticatorImpl {
    public android.content.Context mContext;

    public Object mWebContents;

    public static Object createWebAuthnClientCapability(Object p0, Object p1) {
        return null;
    }
}
