// Stand-in for the browser engine's TextFragmentReceiver_Internal.TextFragmentReceiverExtractTextFragmentsMatchesResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesResponseParams {
    public TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesResponseParams() {
    }

    public TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesResponseParams(int p0) {
    }

    public String[] text;

    /**
     * Gives null rather than decoding the message as the engine's generated method does.
     */
    public static org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverExtractTextFragmentsMatchesResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

    public org.chromium.mojo.bindings.ServiceMessage serializeWithHeader(Object p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
