// Stand-in for the browser engine's Fido2Api (its native library is not available).
package org.chromium.components.webauthn;

public class Fido2Api {
    public static Object sParcelUsesLengthPrefixes;

    public static Object appendBrowserGetAssertionOptionsToParcel(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return null;
    }

    public static Object appendMakeCredentialOptionsToParcel(Object p0, Object p1, Object p2) {
        return null;
    }

    public static Object writeHeader(Object p0, Object p1) {
        return null;
    }

    public static Object writeLength(Object p0, Object p1) {
        return null;
    }
}
