// Stand-in for the browser engine's mojo NfcProvider (its native library is not available).
package org.chromium.device.mojom;

public interface NfcProvider extends org.chromium.mojo.bindings.Interface {
    public default void getNfcForHost(int hostId, org.chromium.mojo.bindings.InterfaceRequest receiver) {
    }

    public default Object resumeNfcOperations() {
        return null;
    }

    public default Object suspendNfcOperations() {
        return null;
    }
}
