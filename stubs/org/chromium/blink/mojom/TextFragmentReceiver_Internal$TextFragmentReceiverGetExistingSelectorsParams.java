// Stand-in for the browser engine's TextFragmentReceiver_Internal.TextFragmentReceiverGetExistingSelectorsParams (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsParams extends org.chromium.mojo.bindings.Struct {
    public TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsParams() {
    }

    public TextFragmentReceiver_Internal$TextFragmentReceiverGetExistingSelectorsParams(int p0, int p1) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
