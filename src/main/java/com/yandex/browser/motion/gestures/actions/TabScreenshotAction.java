/*
 * Gesture action with the id "tab_screenshot" that, when triggered, asks the screenshot controller
 * to share a screenshot of the active tab.
 */
package com.yandex.browser.motion.gestures.actions;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.screenshots.TabScreenshotController;

public final class TabScreenshotAction implements MotionGestureAction {
    public final Lazy tabScreenshotController;

    public TabScreenshotAction(Lazy provider) {
        this.tabScreenshotController = provider;
    }

    @Override // com.yandex.browser.motion.gestures.actions.MotionGestureAction
    public final String getId() {
        return "tab_screenshot";
    }

    /**
     * The controller is pulled from the Lazy only here, on each trigger, not at construction.
     */
    @Override // com.yandex.browser.motion.gestures.actions.MotionGestureAction
    public final void trigger() {
        ((TabScreenshotController) this.tabScreenshotController.get()).shareActiveTabScreenshot();
    }
}
