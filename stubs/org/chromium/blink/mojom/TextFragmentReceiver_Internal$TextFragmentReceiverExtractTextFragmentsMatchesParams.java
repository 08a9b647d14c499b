// Stand-in for the browser engine's TextFragmentReceiver_Internal.TextFragmentReceiverExtractTextFragmentsMatchesParams (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesParams extends org.chromium.mojo.bindings.Struct {
    public TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesParams() {
    }

    public TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesParams(int p0, int p1) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
