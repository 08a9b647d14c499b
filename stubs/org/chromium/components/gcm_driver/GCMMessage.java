// Stand-in for the browser engine's GCMMessage (its native library is not available).
package org.chromium.components.gcm_driver;

public class GCMMessage {
    public GCMMessage() {
    }

    public GCMMessage(String p0, android.os.Bundle p1) {
    }
}
