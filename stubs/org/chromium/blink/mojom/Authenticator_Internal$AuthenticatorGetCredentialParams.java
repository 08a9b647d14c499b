// Stand-in for the browser engine's mojo Authenticator_Internal.AuthenticatorGetCredentialParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorGetCredentialParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public Authenticator_Internal$AuthenticatorGetCredentialParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public org.chromium.blink.mojom.GetCredentialOptions options;

    public static org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorGetCredentialParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
