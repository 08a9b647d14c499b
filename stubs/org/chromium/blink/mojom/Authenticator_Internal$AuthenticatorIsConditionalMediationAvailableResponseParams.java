// Stand-in for the browser engine's Authenticator_Internal.AuthenticatorIsConditionalMediationAvailableResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorIsConditionalMediationAvailableResponseParams {
    public Authenticator_Internal$AuthenticatorIsConditionalMediationAvailableResponseParams() {
    }

    public Authenticator_Internal$AuthenticatorIsConditionalMediationAvailableResponseParams(int p0) {
    }

    public static Object VERSION_ARRAY;

    public Object available;
}
