/*
 * Drives the scroll fab on ordinary tabs, following whichever WebContents is currently active. The
 * constructor registers it with the activity callback dispatcher. Once native tab dependencies
 * exist, it listens to the show-scroll-fab preference and subscribes to content state only if that
 * preference is true. Subscribing and unsubscribing also attach and detach an observer on
 * ActiveWebContents. On activity destroy, the preference listener and all subscriptions are
 * released.
 */
package com.yandex.browser.tabs.fab.scroll;

import com.yandex.browser.autohide.AutohideLockController;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.alicereader.AliceReaderInitHelper$2;
import com.yandex.browser.tabs.fab.container.FabContainerOnTabViewTouchController;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import org.chromium.content_public.browser.WebContents;

/**
 * Show scroll fab on normal tabs.
 */
public final class FabOnTabScrollController extends FabScrollController
        implements TabDependenciesCreateWithNative, ActivityDestroy {
    /**
     * Observer created with this and 4; it is added in subscribeToContentState and removed in
     * unsubscribeFromContentState, so the same instance must be used for both calls.
     */
    public final AliceReaderInitHelper$2 activeWebContentObserver =
            new AliceReaderInitHelper$2(this, 4);
    public final ActiveWebContents activeWebContents;

    public FabOnTabScrollController(
            final ActiveWebContents activeWebContents,
            final Lazy tabOverviewManager,
            final Lazy searchEngineManager,
            final Lazy searchEngineHackManager,
            final OmniboxCollapseController omniboxCollapseController,
            final AutohideLockController autohideLockController,
            final DisplayInfo displayInfo,
            final FabContainerOnTabViewTouchController fabTouchController,
            final TabNavigationEvents tabNavigationEvents,
            final PreferencesManager preferencesManager,
            final SwitchThemeController switchThemeController,
            final ActivityCallbackDispatcher activityCallbackDispatcher) {
        // Unlike the new-tab-page variant, the omnibox, autohide and navigation collaborators are
        // present here and are wrapped in Optional.
        super(tabOverviewManager, searchEngineManager, searchEngineHackManager,
                new Optional(omniboxCollapseController), new Optional(autohideLockController),
                displayInfo, fabTouchController, new Optional(tabNavigationEvents),
                preferencesManager, switchThemeController);
        this.activeWebContents = activeWebContents;
        // Registering in the constructor lets onActivityDestroy undo the setup done in
        // onTabDependenciesCreateWithNative.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final WebContents getActiveWebContents() {
        // Delegates to ActiveWebContents, so the result follows tab switches.
        return activeWebContents.getActiveWebContents();
    }

    @Override
    public final void onActivityDestroy() {
        // Mirrors the addChangeListener call in onTabDependenciesCreateWithNative.
        mPreferencesManager.mShowScrollFab.removeChangeListener(settingStateListener);
        unsubscribeFromContentState();
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        PreferencesManager preferencesManager = mPreferencesManager;
        // The listener is attached before the current value is read, so later toggles of the
        // setting go through settingStateListener.
        preferencesManager.mShowScrollFab.addChangeListener(settingStateListener);
        // With the setting off, nothing is subscribed until the preference changes.
        if ((Boolean) preferencesManager.mShowScrollFab.retrieve()) {
            subscribeToContentState(getActiveWebContents());
        }
    }

    @Override
    public final void subscribeToContentState(WebContents webContents) {
        // Base subscription happens first, then the active-contents observer is added.
        super.subscribeToContentState(webContents);
        activeWebContents.addObserver(activeWebContentObserver);
    }

    @Override
    public final void unsubscribeFromContentState() {
        super.unsubscribeFromContentState();
        // Teardown follows the same order as subscribeToContentState: base first, then the
        // observer.
        activeWebContents.removeObserver(activeWebContentObserver);
    }
}
