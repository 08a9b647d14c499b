// Stand-in for the browser engine's IsUvpaaResponseCallback (its native library is not available).
package org.chromium.components.webauthn;

public class IsUvpaaResponseCallback {
}
