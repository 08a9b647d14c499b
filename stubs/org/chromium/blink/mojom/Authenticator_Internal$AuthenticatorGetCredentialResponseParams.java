// Stand-in for the browser engine's Authenticator_Internal.AuthenticatorGetCredentialResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorGetCredentialResponseParams {
    public Authenticator_Internal$AuthenticatorGetCredentialResponseParams() {
    }

    public Authenticator_Internal$AuthenticatorGetCredentialResponseParams(int p0) {
    }

    public static Object VERSION_ARRAY;

    public Object response;
}
