// Stand-in for the browser engine's TextFragmentReceiver.RequestSelector_Response (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver$RequestSelector_Response {
    public void call(Object p0, Object p1, String p2) {
    }
}
