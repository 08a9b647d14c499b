// Stand-in for the browser engine's Authenticator_Internal.AuthenticatorGetClientCapabilitiesResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$AuthenticatorGetClientCapabilitiesResponseParams {
    public Object capabilities;

    public static org.chromium.blink.mojom.Authenticator_Internal$AuthenticatorGetClientCapabilitiesResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
