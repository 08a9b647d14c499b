// Stand-in for the browser engine's mojo NfcProvider_Internal.NfcProviderGetNfcForHostParams (its native library is not available).
package org.chromium.device.mojom;

public class NfcProvider_Internal$NfcProviderGetNfcForHostParams extends org.chromium.mojo.bindings.Struct {
    public int hostId;

    public org.chromium.mojo.bindings.InterfaceRequest receiver;

    public static NfcProvider_Internal$NfcProviderGetNfcForHostParams deserialize(org.chromium.mojo.bindings.Message message) {
        return null;
    }
}
