// Stand-in for the browser engine's IdentityCredentialsHelper (its native library is not available).
package org.chromium.components.webauthn;

public class IdentityCredentialsHelper {
}
