// Stand-in for the browser engine's Authenticator_Internal.AuthenticatorReportResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorReportResponseParams {
    public Object domExceptionDetails;

    public Object status;

    public static org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorReportResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
