// Stand-in for the browser engine's Fido2CredentialRequest..ExternalSyntheticLambda2 (its native library is not available).
package org.chromium.components.webauthn;

public class Fido2CredentialRequest$$ExternalSyntheticLambda2 {
    public Fido2CredentialRequest$$ExternalSyntheticLambda2() {
    }

    public Fido2CredentialRequest$$ExternalSyntheticLambda2(Object p0, Object p1, Object p2, Object p3, Object p4, int p5) {
    }
}
