// Stand-in for the browser engine's MediaDrmBridge.KeyStatusChangeListener.1 (its native library is not available).
package org.chromium.media;

public class MediaDrmBridge$KeyStatusChangeListener$1 implements java.lang.Runnable {
    public void run() {
    }
}
