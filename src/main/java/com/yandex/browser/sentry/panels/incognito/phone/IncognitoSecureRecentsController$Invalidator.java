/*
 * Forwards activation progress, activation and deactivation ends, and tab changes to the
 * controller's invalidate. One instance is registered with both the Activator and the TabManager,
 * so any of these events makes the controller check the secure flag again.
 */
package com.yandex.browser.sentry.panels.incognito.phone;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.tabs.ITabManagerListener;

public final class IncognitoSecureRecentsController$Invalidator extends SimpleActivationListener
        implements ITabManagerListener {

    public final IncognitoSecureRecentsController controller;

    public IncognitoSecureRecentsController$Invalidator(final IncognitoSecureRecentsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onActivationUpdate(final ActivationInfo from, final ActivationInfo to) {
        controller.invalidate();
    }

    @Override
    public final void onActivationFinish() {
        controller.invalidate();
    }

    @Override
    public final void onDeactivationFinish() {
        controller.invalidate();
    }

    @Override
    public final void onTabsChanged() {
        controller.invalidate();
    }

}
