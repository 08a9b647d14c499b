// Stand-in for the browser engine's Fido2CredentialRequest..ExternalSyntheticLambda13 (its native library is not available).
package org.chromium.components.webauthn;

public class Fido2CredentialRequest$$ExternalSyntheticLambda13 {
}
