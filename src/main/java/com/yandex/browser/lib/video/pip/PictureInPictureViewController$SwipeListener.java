package com.yandex.browser.lib.video.pip;

import com.yandex.overlayview.OverlaySwipeViewController$OnSwipeListener;

/**
 * A swipe on the picture-in-picture overlay destroys the controller (not from native). Moved out
 * of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 25) and the swipe role of
 * PopupWindow$$ExternalSyntheticLambda0 (its kind 8), bodies unchanged.
 */
public final class PictureInPictureViewController$SwipeListener implements OverlaySwipeViewController$OnSwipeListener {
    private final PictureInPictureViewController controller;

    public PictureInPictureViewController$SwipeListener(PictureInPictureViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSwipe() {
        this.controller.destroy(false);
    }
}
