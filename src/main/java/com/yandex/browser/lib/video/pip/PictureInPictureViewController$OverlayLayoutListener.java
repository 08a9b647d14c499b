package com.yandex.browser.lib.video.pip;

import J.N;

import android.view.View;

/**
 * Forwards the compositor view's new size to the native overlay window while picture-in-picture runs.
 */
public final class PictureInPictureViewController$OverlayLayoutListener implements View.OnLayoutChangeListener {
    public final PictureInPictureViewController controller;

    public PictureInPictureViewController$OverlayLayoutListener(PictureInPictureViewController controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PictureInPictureViewController pictureInPictureViewController = this.controller;
        long nativeOverlayWindow = pictureInPictureViewController.mNativeOverlayWindowAndroid;
        // A zero native handle means there is nothing to update. Zero-width or zero-height
        // layouts are also skipped.
        if (nativeOverlayWindow != 0L && top != bottom && left != right) {
            int overlayWidth = right - left;
            // Widths above mMaxWidth are not forwarded at all. They are not clamped.
            if (overlayWidth <= pictureInPictureViewController.mMaxWidth) {
                pictureInPictureViewController.mPictureInPictureBridge.getClass();
                N.MLM3OS4j(nativeOverlayWindow, overlayWidth, bottom - top);
            }
        }
    }
}
