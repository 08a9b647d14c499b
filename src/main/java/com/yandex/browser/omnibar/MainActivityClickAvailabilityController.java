/*
 * Connects the omnibar click lock to activator and tab-switcher events by registering one listener
 * on each in the constructor, both built around this controller. Registration happens at
 * construction time; onActivityCreate is empty and adds no further setup.
 */
package com.yandex.browser.omnibar;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.menu.BrowserMenuTabSwitcherListener;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.tabs.TabManager;

public final class MainActivityClickAvailabilityController implements ActivityCreate {
    public final OmnibarClickLock mOmnibarClickLock;

    public MainActivityClickAvailabilityController(OmnibarClickLock omnibarClickLock, Activator activator, TabManager tabManager) {
        this.mOmnibarClickLock = omnibarClickLock;
        activator.addActivationListener(new NtpObserverService$1(this, 23));
        tabManager.addTabSwitcherListener(new BrowserMenuTabSwitcherListener(this, 4));
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }
}
