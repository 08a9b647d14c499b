// Stand-in for the browser engine's ExclusiveAudioInput.1 (its native library is not available).
package org.chromium.media;

public class ExclusiveAudioInput$1 implements java.lang.Runnable {
    public ExclusiveAudioInput$1() {
    }

    public ExclusiveAudioInput$1(com.yandex.browser.morda.NetworkRequest p0, boolean p1, int p2) {
    }

    public void run() {
    }
}
