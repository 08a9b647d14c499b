// Stand-in for the browser engine's TextFragmentReceiver_Internal.TextFragmentReceiverRequestSelectorResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver_Internal$TextFragmentReceiverRequestSelectorResponseParams {
    public Object error;

    public Object readyStatus;

    public String selector;

    public static org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverRequestSelectorResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
