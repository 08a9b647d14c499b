// Stand-in for the browser engine's mojo Authenticator_Internal.AuthenticatorMakeCredentialParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorMakeCredentialParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public Authenticator_Internal$AuthenticatorMakeCredentialParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public org.chromium.blink.mojom.PublicKeyCredentialCreationOptions options;

    public static org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorMakeCredentialParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
