// Stand-in for the browser engine's WebauthnLogger (its native library is not available).
package org.chromium.components.webauthn;

public class WebauthnLogger {
    public static void log(String p0, String p1) {
    }

    public static void logError(String p0, String p1, Exception p2) {
    }
}
