/*
 * Progress controller for tablet and custom-tab screens. It passes all six dependencies straight
 * to GenericProgressController and, unlike the phone controller, registers no visibility listeners
 * of its own.
 */
package com.yandex.browser.progress;

import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.tabs.ProgressManager;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.div.DivBaseBlock;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class TabletAndCustomTabProgressController extends GenericProgressController {
    public TabletAndCustomTabProgressController(ProgressManager progressManager, DivBaseBlock progressBar, TitleHolder tabTitleHolder, ActivityCallbackDispatcher dispatcher, FullscreenState fullscreenState, SwitchThemeController themeController) {
        super(progressManager, progressBar, tabTitleHolder, dispatcher, fullscreenState, themeController);
    }
}
