// Stand-in for the browser engine's TextFragmentReceiver_Internal.TextFragmentReceiverCancelParams (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver_Internal$TextFragmentReceiverCancelParams extends org.chromium.mojo.bindings.Struct {
    public TextFragmentReceiver_Internal$TextFragmentReceiverCancelParams() {
    }

    public TextFragmentReceiver_Internal$TextFragmentReceiverCancelParams(int p0, int p1) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
