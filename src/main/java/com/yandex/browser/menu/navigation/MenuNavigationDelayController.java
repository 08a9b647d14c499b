package com.yandex.browser.menu.navigation;

import com.google.android.play.core.splitinstall.zzw;

/**
 * Contract for postponing menu navigation. The callback passed to delayUntilReady is a Play Core
 * split-install type.
 */
public interface MenuNavigationDelayController {
    public boolean isNeedToDelayNavigation();

    public void clean();

    public void delayUntilReady(zzw callback);
}
