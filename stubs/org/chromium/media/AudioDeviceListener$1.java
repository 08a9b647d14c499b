// Stand-in for the browser engine's AudioDeviceListener.1 (its native library is not available).
package org.chromium.media;

public class AudioDeviceListener$1 {
    public AudioDeviceListener$1() {
    }

    public AudioDeviceListener$1(Object p0) {
    }
}
