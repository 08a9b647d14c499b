// Stand-in for the browser engine's mojo Authenticator_Internal.AuthenticatorIsConditionalMediationAvailableParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorIsConditionalMediationAvailableParams {
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};
}
