// Stand-in for the browser engine's Fido2CredentialRequest..ExternalSyntheticLambda2 (its native library is not available).
package org.chromium.components.webauthn;

public class Fido2CredentialRequest$$ExternalSyntheticLambda2 {
}
