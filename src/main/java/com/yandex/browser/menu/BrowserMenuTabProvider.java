/*
 * Finds the tab the browser menu belongs to and decides whether the menu may be shown for it.
 * getActiveTab wraps the holder's current BaseTabController and caches the wrapper, so the same
 * object comes back until the active controller changes. getActiveTabForMenu adds two vetoes on
 * top: an activator state and a visible tab list. Both methods are marked for the main thread, and
 * the cache has no synchronization.
 */
package com.yandex.browser.menu;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.yatagan.Optional;

import javax.inject.Inject;

public final class BrowserMenuTabProvider implements MenuTabProvider {

    /**
     * Stores last tab controller to provide same controller until dependencies will change.
     */
    @Nullable
    public BrowserMenuTabController mMenuTabController;
    @NonNull
    public final Optional<TabListVisibilityMonitor> mTabListVisibilityMonitor;
    @NonNull
    public final Activator mActivator;
    @NonNull
    public final ActiveTabHolder mActiveTab;

    @Inject
    public BrowserMenuTabProvider(@NonNull Activator activator,
                                  @NonNull ActiveTabHolder activeTab,
                                  @NonNull Optional<TabListVisibilityMonitor> tabListVisibilityMonitor) {
        new BrowserMenuTabProvider$ActiveTabForMenuLiveData(this);
        mActivator = activator;
        mActiveTab = activeTab;
        mTabListVisibilityMonitor = tabListVisibilityMonitor;
    }

    @Override
    @MainThread
    public @Nullable
    BrowserMenuTabController getActiveTab() {
        BaseTabController baseTabController = mActiveTab.value;
        // A null holder value leaves the cached wrapper untouched, so it is reused if the same
        // controller becomes active again.
        if (baseTabController == null) {
            return null;
        }
        // Reuse is decided with equals, not identity, and a new wrapper is always created with
        // kind 0.
        if (mMenuTabController == null
                || !mMenuTabController.mBaseTabController.equals(baseTabController)) {
            mMenuTabController = new BrowserMenuTabController(baseTabController, 0);
        }
        return mMenuTabController;
    }

    @Override
    @MainThread
    public @Nullable
    BrowserMenuTabController getActiveTabForMenu() {
        // The activator is checked first, then the tab list; either one hides the menu by
        // returning null.
        if (isMenuForbiddenByActivator()) {
            return null;
        }
        if (mTabListVisibilityMonitor.isPresent() && mTabListVisibilityMonitor.get().mIsVisible) {
            return null;
        }
        return getActiveTab();
    }

    public boolean isMenuForbiddenByActivator() {
        // An inactive activator never forbids the menu; when it is active, either of the two
        // action flags being enabled does.
        if (!mActivator.isActive()) {
            return false;
        }

        ActivationInfo activationInfo = mActivator.provideActivationInfo();

        return activationInfo.isActionEnabled(1L)
                || activationInfo.isActionEnabled(8388608L);
    }
}
