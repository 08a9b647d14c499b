/*
 * Forwards screen rotation changes of a window's display to native code as degrees. At
 * construction the listener registers itself as an observer of the window's DisplayAndroid and
 * posts a task for the initial rotation. Each rotation callback then converts the Surface rotation
 * constant to degrees and calls native, but only while the native pointer is non-zero.
 */
package org.chromium.chrome.browser.yandex.extensions;

import org.chromium.base.task.PostTask;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.display.DisplayAndroid;

import yads.mx$$ExternalSyntheticLambda0;

public class OrientationListener implements DisplayAndroid.DisplayAndroidObserver {
    /**
     * Non-zero while native code still wants updates; onRotationChanged sends nothing once it is
     * zero.
     */
    public long mNativePtr;
    public final DisplayAndroid mDisplayAndroid;

    public static OrientationListener create(long nativePtr, WindowAndroid windowAndroid) {
        return new OrientationListener(nativePtr, windowAndroid);
    }

    public OrientationListener(long nativePtr, WindowAndroid windowAndroid) {
        mNativePtr = nativePtr;
        DisplayAndroid displayAndroid = windowAndroid.mDisplayAndroid;
        mDisplayAndroid = displayAndroid;
        // Registering here means DisplayAndroid starts calling onRotationChanged as soon as the
        // object is constructed.
        displayAndroid.mObservers.put(this, null);
        // The starting rotation is delivered by a posted task rather than during construction.
        PostTask.postTask(new OrientationListenerInitialRotationTask(this), 7);
    }

    private static native void nativeOnScreenOrientationChanged(long nativePtr, int degrees);

    private void destroy() {
        mNativePtr = 0;
        mDisplayAndroid.mObservers.remove(this);
    }

    @Override
    public final void onDIPScaleChanged(float dipScale) {
    }

    @Override
    public final void onRotationChanged(int rotation) {
        // The pointer is read once, so the check and the native call use the same value.
        long nativePtr = mNativePtr;
        if (nativePtr != 0) {
            // Surface.ROTATION_* constant to degrees.
            int degrees;
            if (rotation == 0) {
                degrees = 0;
            } else if (rotation == 1) {
                degrees = 90;
            } else if (rotation == 2) {
                degrees = 180;
            } else if (rotation != 3) {
                // Any value outside 0 to 3 goes only to this helper with a message; native gets
                // nothing for it.
                mx$$ExternalSyntheticLambda0.m$2("Display.getRotation() shouldn't return that value");
                return;
            } else {
                // Rotation 3 is reported as -90 rather than 270; for example, 1 maps to 90 and 2
                // to 180.
                degrees = -90;
            }
            nativeOnScreenOrientationChanged(nativePtr, degrees);
        }
    }
}
