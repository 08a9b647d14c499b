// Stand-in for the browser engine's TextFragmentReceiver_Internal.TextFragmentReceiverRemoveFragmentsParams (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver_Internal$TextFragmentReceiverRemoveFragmentsParams {
}
