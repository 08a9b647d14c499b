// Stand-in for the browser engine's WebauthnLogger (its native library is not available).
package org.chromium.components.webauthn;

public class WebauthnLogger {
}
