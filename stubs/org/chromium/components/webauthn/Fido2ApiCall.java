// Stand-in for the browser engine's Fido2ApiCall: the platform's FIDO2 service (Play Services) is not available here, so every call fails.
package org.chromium.components.webauthn;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Fido2ApiCall {
    public static final Fido2ApiCall$Fido2ApiCallParams PERSISTENT_API = new Fido2ApiCall$Fido2ApiCallParams();

    public Fido2ApiCall(android.content.Context context, Fido2ApiCall$Fido2ApiCallParams params) {
    }

    public <T> Task<T> run(int methodId, int apiCode, android.os.Parcel args, Fido2ApiCall$PendingIntentResult result) {
        args.recycle();
        return Tasks.forException(new UnsupportedOperationException("FIDO2 service not available"));
    }

    public android.os.Parcel start() {
        return android.os.Parcel.obtain();
    }
}
