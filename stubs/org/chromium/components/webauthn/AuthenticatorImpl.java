// Stand-in for the browser engine's AuthenticatorImpl (its native library is not available).
package org.chromium.components.webauthn;

public class AuthenticatorImpl implements org.chromium.mojo.bindings.Interface {
    public AuthenticatorImpl() {
    }

    public AuthenticatorImpl(android.content.Context context, org.chromium.content_public.browser.WebContents webContents,
            WindowIntentSender intentSender, org.chromium.content_public.browser.RenderFrameHost renderFrameHost,
            org.chromium.url.Origin topOrigin) {
        mContext = context;
        mWebContents = webContents;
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
