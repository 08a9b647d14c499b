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

    /** Writes a credential request into the parcel sent to the platform's security-key service. */
    public interface Calls {
        void getAssertion(org.chromium.blink.mojom.PublicKeyCredentialRequestOptions options, android.net.Uri origin,
                byte[] clientDataHash, android.os.ResultReceiver resultReceiver, android.os.Parcel parcel);

        void makeCredential(org.chromium.blink.mojom.PublicKeyCredentialCreationOptions options, android.net.Uri origin,
                byte[] clientDataHash, android.os.Bundle browserOptions, android.os.ResultReceiver resultReceiver,
                android.os.Parcel parcel);
    }
}
