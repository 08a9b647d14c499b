package org.chromium.chrome.browser.yandex.extensions;

/**
 * Posted when the listener is created: the display's current rotation is reported once, since the
 * display only tells its observers about later changes.
 */
final class OrientationListenerInitialRotationTask implements Runnable {
    private final OrientationListener mListener;

    OrientationListenerInitialRotationTask(OrientationListener listener) {
        mListener = listener;
    }

    @Override
    public void run() {
        mListener.onRotationChanged(mListener.mDisplayAndroid.getRotation());
    }
}
