// Stand-in for the browser engine's Fido2ApiCall (its native library is not available).
package org.chromium.components.webauthn;

public class Fido2ApiCall {
    public Fido2ApiCall() {
    }

    public Fido2ApiCall(android.content.Context p0, Object p1) {
    }

    public static Object PERSISTENT_API;

    public Object run(Object p0, int p1, android.os.Parcel p2, org.chromium.components.webauthn.Fido2ApiCall$PendingIntentResult p3) {
        return null;
    }

    public Object run(int p0, int p1, android.os.Parcel p2, org.chromium.components.webauthn.Fido2ApiCall$PendingIntentResult p3) {
        return null;
    }

    public android.os.Parcel start() {
        return null;
    }
}
