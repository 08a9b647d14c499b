// Stand-in for the browser engine's Fido2ApiCall.PendingIntentResult: the binder a FIDO2 call's answer comes back on.
package org.chromium.components.webauthn;

public class Fido2ApiCall$PendingIntentResult extends android.os.Binder {
    public String mCallbackDescriptor;

    public Fido2ApiCall$PendingIntentResult() {
    }

    public Fido2ApiCall$PendingIntentResult(String callbackDescriptor) {
        mCallbackDescriptor = callbackDescriptor;
    }
}
