// Stand-in for the browser engine's Authenticator_Internal.AuthenticatorMakeCredentialResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorMakeCredentialResponseParams {
    public Object credential;

    public Object domExceptionDetails;

    public Object status;

    public static org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorMakeCredentialResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
