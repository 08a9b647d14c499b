// Stand-in for the browser engine's Authenticator_Internal.AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams {
    public Authenticator_Internal$AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams() {
    }

    public Authenticator_Internal$AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams(int p0) {
    }

    public static Object VERSION_ARRAY;

    public Object available;
}
