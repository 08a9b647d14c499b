// Stand-in for the browser engine's AuthenticatorImpl (its native library is not available).
package org.chromium.components.webauthn;

public class AuthenticatorImpl {
    public AuthenticatorImpl() {
    }

    public AuthenticatorImpl(Object p0, Object p1, Object p2, Object p3, Object p4) {
    }

    public android.content.Context mContext;

    public org.chromium.content_public.browser.WebContents mWebContents;

    public static Object createWebAuthnClientCapability(Object p0, Object p1) {
        return null;
    }

    /** Passkeys need the platform's security-key service, which this stand-in doesn't reach: not supported. */
    public boolean couldSupportConditionalMediation() {
        return false;
    }

    public boolean couldSupportUvpaa() {
        return false;
    }
}
