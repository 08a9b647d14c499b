/*
 * Pauses page rotation when a gesture on the pager starts and resumes it when the gesture ends.
 */
package com.yandex.browser.tutorial.pages;

public final class TutorialPagerRotationGestureListener implements TutorialPagerView.PageGestureListener {
    public final TutorialPagerRotationController rotationController;

    public TutorialPagerRotationGestureListener(final TutorialPagerRotationController controller) {
        rotationController = controller;
    }

    @Override
    public void onGestureStart() {
        rotationController.pauseRotation();
    }

    @Override
    public void onGestureEnd() {
        // It resumes only if paused, and runRotation can still refuse while the pager is fake
        // dragging or not yet laid out.
        if (!rotationController.isRotationPaused) {
            return;
        }
        rotationController.runRotation();
    }
}
