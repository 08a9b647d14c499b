// Stand-in for the browser engine's DisplayAndroid (its native library is not available).
package org.chromium.ui.display;

public class DisplayAndroid {
    public float mDipScale;

    // Used as a set: the observers are the keys, the values null.
    public final java.util.WeakHashMap<DisplayAndroidObserver, Object> mObservers = new java.util.WeakHashMap<>();

    public int mWidth;

    // A Surface.ROTATION_* value; the engine that would update it is not available.
    public int mRotation;

    public int getRotation() {
        return mRotation;
    }

    public static Object getNonMultiDisplay(android.content.Context p0) {
        return null;
    }

    public interface DisplayAndroidObserver {
        default void onRotationChanged(int rotation) {
        }

        default void onDIPScaleChanged(float dipScale) {
        }
    }
}
