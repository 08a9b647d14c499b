// Stand-in for the browser engine's DisplayAndroid (its native library is not available).
package org.chromium.ui.display;

public class DisplayAndroid {
    public interface DisplayAndroidObserver {
    }
}
