// Stand-in for the browser engine's mojo NfcProvider_Internal.NfcProviderResumeNfcOperationsParams (its native library is not available).
package org.chromium.device.mojom;

public class NfcProvider_Internal$NfcProviderResumeNfcOperationsParams {
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};
}
