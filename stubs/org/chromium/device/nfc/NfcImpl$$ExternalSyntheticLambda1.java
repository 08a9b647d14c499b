// Stand-in for the browser engine's NfcImpl..ExternalSyntheticLambda1 (its native library is not available).
package org.chromium.device.nfc;

public class NfcImpl$$ExternalSyntheticLambda1 {
}
