// Stand-in for the browser engine's TextFragmentReceiver_Internal.TextFragmentReceiverRequestSelectorParams (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver_Internal$TextFragmentReceiverRequestSelectorParams {
    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
