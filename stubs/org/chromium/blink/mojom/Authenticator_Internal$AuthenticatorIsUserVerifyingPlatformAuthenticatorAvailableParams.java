// Stand-in for the browser engine's mojo Authenticator_Internal.AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams {
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};
}
