/*
 * Bundles the activity-scoped services that each InsideContent and its delegates read. The
 * constructor takes concrete types such as YandexBrowserMainActivity, ActiveTabGroupController,
 * IntentHandlerImpl and YandexWindow, and stores them as the broader field types, so readers
 * depend only on those.
 */
package com.yandex.browser.inside.content;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.YandexWindow;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.navigation.intenthandler.IntentHandler;
import com.yandex.browser.navigation.intenthandler.IntentHandlerImpl;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabs.WebContextMenuControllerFactory;
import com.yandex.browser.tabs.navigation.ExternalAppController;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.utils.SystemClock;

import org.chromium.ui.base.WindowAndroid;

public final class InsideContentDependenciesHolder {

    public final Activity activity;
    /**
     * Its getValue() result is passed with every new tab opened from inside content.
     */
    public final ActiveTabGroupId activeTabGroupId;
    /**
     * Used in tryOverrideNavigation together with activity and intentHandler.
     */
    public final ExternalAppController externalAppController;
    public final IntentHandler intentHandler;
    /**
     * Passed to setDelegates when the web contents is wired, and to LinkToTextCoordinator by
     * InsideContentLazy.
     */
    public final WindowAndroid windowAndroid;
    public final WebContextMenuControllerFactory menuControllerFactory;
    public final SearchEnginesManagerWrapper searchEnginesManagerWrapper;
    /**
     * While isActive() returns true, manageContentFocus changes nothing.
     */
    public final Activator activator;
    /**
     * Read through getNotIncognitoValue and cast to BaseTabController for focus handling,
     * navigation override and InsideContentBridge.getCurrentTab; a null value means there is no
     * tab.
     */
    public final ActiveTabHolder activeTab;
    /**
     * Passed only to LinkToTextCoordinator in InsideContentLazy.
     */
    public final SystemClock clock;

    public InsideContentDependenciesHolder(
            YandexBrowserMainActivity activity,
            ActiveTabGroupController activeTabGroupId,
            ExternalAppController externalAppController,
            IntentHandlerImpl intentHandler,
            YandexWindow windowAndroid,
            WebContextMenuControllerFactory menuControllerFactory,
            SearchEnginesManagerWrapper searchEnginesManagerWrapper,
            ActiveTabHolder activeTabHolder,
            Activator activator,
            SystemClock clock
    ) {
        this.activity = activity;
        this.activeTabGroupId = activeTabGroupId;
        this.externalAppController = externalAppController;
        this.intentHandler = intentHandler;
        this.windowAndroid = windowAndroid;
        this.menuControllerFactory = menuControllerFactory;
        this.searchEnginesManagerWrapper = searchEnginesManagerWrapper;
        this.activator = activator;
        this.activeTab = activeTabHolder;
        this.clock = clock;
    }
}
