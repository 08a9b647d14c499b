// Stand-in for the browser engine's DisplayAndroid (its native library is not available).
package org.chromium.ui.display;

public class DisplayAndroid {
    public float mDipScale;

    public Object mObservers;

    public static Object getNonMultiDisplay(android.content.Context p0) {
        return null;
    }

    public interface DisplayAndroidObserver {
    }
}
