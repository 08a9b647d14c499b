/*
 * Keeps the yw3 instance it is given and builds a WebSearcher from the activity, dark theme,
 * display info and external optional, storing it as menuController. The constructor does no other
 * work.
 */
package com.yandex.browser.lib.slowvideo;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.browser.utils.ExternalOptional;

import yads.yw3;

public final class SlowVideoNotificationController {
    public final yw3 controller;
    public final WebSearcher menuController;

    public SlowVideoNotificationController(yw3 controller, BaseBrowserActivity baseBrowserActivity, DarkTheme darkTheme, DisplayInfo displayInfo, ExternalOptional externalOptional) {
        this.controller = controller;
        this.menuController = new WebSearcher(baseBrowserActivity, darkTheme, displayInfo, externalOptional);
    }
}
