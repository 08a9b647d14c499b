package com.yandex.browser.menu.navigation;

/**
 * Contract for postponing menu navigation. The callback passed to delayUntilReady re-runs the
 * postponed request once navigation may go on.
 */
public interface MenuNavigationDelayController {
    public boolean isNeedToDelayNavigation();

    public void clean();

    public void delayUntilReady(Runnable callback);
}
