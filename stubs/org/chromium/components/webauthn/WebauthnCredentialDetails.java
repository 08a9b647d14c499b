// Stand-in for the browser engine's WebauthnCredentialDetails (its native library is not available).
package org.chromium.components.webauthn;

public class WebauthnCredentialDetails {
}
