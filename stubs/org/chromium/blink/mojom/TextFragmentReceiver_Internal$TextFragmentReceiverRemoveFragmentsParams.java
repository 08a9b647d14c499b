// Stand-in for the browser engine's TextFragmentReceiver_Internal.TextFragmentReceiverRemoveFragmentsParams (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver_Internal$TextFragmentReceiverRemoveFragmentsParams extends org.chromium.mojo.bindings.Struct {
    public TextFragmentReceiver_Internal$TextFragmentReceiverRemoveFragmentsParams() {
    }

    public TextFragmentReceiver_Internal$TextFragmentReceiverRemoveFragmentsParams(int p0, int p1) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
