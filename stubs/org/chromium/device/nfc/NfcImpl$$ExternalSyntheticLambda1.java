// Stand-in for the browser engine's NfcImpl..ExternalSyntheticLambda1 (its native library is not available).
package org.chromium.device.nfc;

public class NfcImpl$$ExternalSyntheticLambda1 implements org.chromium.base.Callback {
    public NfcImpl$$ExternalSyntheticLambda1() {
    }

    public NfcImpl$$ExternalSyntheticLambda1(Object p0, int p1) {
    }

    public void onResult(Object p0) {
    }
}
