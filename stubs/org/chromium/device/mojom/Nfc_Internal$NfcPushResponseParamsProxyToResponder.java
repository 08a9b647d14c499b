// Stand-in for the browser engine's Nfc_Internal.NfcPushResponseParamsProxyToResponder (its native library is not available).
package org.chromium.device.mojom;

public class Nfc_Internal$NfcPushResponseParamsProxyToResponder {
}
