// Stand-in for the browser engine's TextFragmentReceiver_Internal.TextFragmentReceiverExtractFirstFragmentRectParams (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectParams extends org.chromium.mojo.bindings.Struct {
    public TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectParams() {
    }

    public TextFragmentReceiver_Internal$TextFragmentReceiverExtractFirstFragmentRectParams(int p0, int p1) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
