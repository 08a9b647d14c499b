/*
 * Reacts to a fullscreen cover. It tells the controller's active tab helper, when there is one, to
 * ignore cutouts, and puts a status bar override built from 0 under the FULLSCREEN_COVER source.
 * It then lays out the compositor again and requests a render.
 */
package com.yandex.browser.render.cutouts;

import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.render.UniRenderView;

public final class DisplayCutoutsControllerReadinessObserver {
    public final DisplayCutoutsController controller;

    public DisplayCutoutsControllerReadinessObserver(DisplayCutoutsController controller) {
        this.controller = controller;
    }

    public final void onCover() {
        DisplayCutoutsController controller = this.controller;
        CutoutsTabHelper activeTabHelper = controller.mActiveTabHelper;
        if (activeTabHelper != null) {
            activeTabHelper.ignoreCutouts();
        }

        StatusBarManager manager = (StatusBarManager)controller.mStatusBarManager.get();
        StatusBarColorOverride override = new StatusBarColorOverride(0);
        manager.putOverride(0, StatusBarColorSource.FULLSCREEN_COVER, override);
        // Layout and render are requested only after the override is in place.
        UniRenderView view = (UniRenderView)controller.mUniRenderView.get();
        view.onCompositorLayout();
        view.requestRender();
    }
}
