// Stand-in for the browser engine's mojo Authenticator_Internal.AuthenticatorReportParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorReportParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public Authenticator_Internal$AuthenticatorReportParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public org.chromium.blink.mojom.PublicKeyCredentialReportOptions options;

    public static org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorReportParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
