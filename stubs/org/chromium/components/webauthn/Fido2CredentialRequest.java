// Stand-in for the browser engine's Fido2CredentialRequest (its native library is not available).
package org.chromium.components.webauthn;

public class Fido2CredentialRequest {
    public static Object getBarrierMode() {
        return null;
    }
}
