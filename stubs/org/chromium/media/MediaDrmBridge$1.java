// Stand-in for the browser engine's MediaDrmBridge.1 (its native library is not available).
package org.chromium.media;

public class MediaDrmBridge$1 implements java.lang.Runnable {
    public MediaDrmBridge$1() {
    }

    public MediaDrmBridge$1(Object p0, int p1) {
    }

    public Object this$0;

    public void run() {
    }
}
