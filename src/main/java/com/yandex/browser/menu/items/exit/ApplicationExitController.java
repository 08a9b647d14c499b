/*
 * Carries out the browser's exit command from the menu. It first works out whether ordinary tabs
 * should be closed, reading either the close-unused-tabs preference or the older close-on-exit
 * flag depending on a feature switch, and logs that choice. When recent-page caching is on, the
 * app is sent to the background rather than finished: incognito tabs are closed, the next start or
 * the default tab group is prepared, and each registered observer hooks a store-lock step onto
 * browser loading. Otherwise the tab manager is put into shutdown and the activity finishes.
 */
package com.yandex.browser.menu.items.exit;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.navigation.intenthandler.SearchAppSentryByDefaultController;
import com.yandex.browser.offline.OfflinePageGCTask$$ExternalSyntheticLambda1;
import com.yandex.browser.passman.AtExitStorageLocker;
import com.yandex.browser.passman.AtExitStorageLocker$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.StoreLockController;
import com.yandex.browser.passman.StoreLockController$2;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.closeunused.CloseUnusedTabsMethod;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import org.chromium.base.ObserverList;

public final class ApplicationExitController {
    public final Activity mActivity;
    /**
     * Observers notified on a background exit. Only the caching branch of exit walks this list,
     * and it needs each entry to be an AtExitStorageLocker$$ExternalSyntheticLambda0, since any
     * other type fails the cast with a ClassCastException.
     */
    public final ObserverList mObserverList = new ObserverList();
    public final Optional mActiveTabGroupId;
    public final Lazy mSentryByDefaultController;
    public final TabManager mTabManager;
    public final PreferencesManager mPreferencesManager;

    public ApplicationExitController(final YandexBrowserMainActivity activity,
                                     final TabManager tabManager,
                                     final PreferencesManager preferencesManager,
                                     final Lazy sentryByDefaultController,
                                     final Optional activeTabGroupId) {
        mActivity = activity;
        mTabManager = tabManager;
        mPreferencesManager = preferencesManager;
        mSentryByDefaultController = sentryByDefaultController;
        mActiveTabGroupId = activeTabGroupId;
    }

    public void exit() {
        final boolean closeUsualTabs;
        // With the feature on, the stored string names a CloseUnusedTabsMethod constant and only
        // ON_EXIT closes tabs: a stored "ON_EXIT" gives true, and any other constant gives false.
        // A string that matches no constant makes valueOf throw IllegalArgumentException, so the
        // preference must hold a valid name.
        if (Features.CLOSE_UNUSED_TABS.isEnabled()) {
            CloseUnusedTabsMethod closeUnusedTabs =
                    CloseUnusedTabsMethod.valueOf((String) mPreferencesManager.closeUnusedTabs.retrieve());
            closeUsualTabs = CloseUnusedTabsMethod.ON_EXIT.equals(closeUnusedTabs);
        } else {
            closeUsualTabs = (Boolean) mPreferencesManager.closeTabsOnExit.retrieve();
        }

        // Two events are logged on every exit, before either branch runs: the button press, then
        // whether tabs are kept or closed.
        ReportManager.getReporter("main").logEvent("exit button");
        ReportManager.getReporter("main").logEvent(
                closeUsualTabs ? "exit -> user closes tabs" : "exit -> user keeps tabs");

        if (CompositeConditions.isCacheRecentPagesEnable()) {
            if (closeUsualTabs) {
                mTabManager.closeUsualTabs(DefaultTabGroupId.INSTANCE, "other");
            }
            // Incognito tabs are closed here whatever the close setting is, because on this path
            // the app stays alive in the background instead of finishing.
            mTabManager.closeIncognitoTabs();
            SearchAppSentryByDefaultController sentryController =
                    (SearchAppSentryByDefaultController) mSentryByDefaultController.get();
            // When sessionness is set, the sentry controller is flagged to activate on the next
            // start. Otherwise, if an incognito group is active, the default group is activated so
            // the app does not come back in an incognito group whose tabs were just closed.
            if ((Boolean) sentryController.mPreferencesManager.sessionness.retrieve()) {
                ((SearchAppSentryByDefaultController) mSentryByDefaultController.get()).mActivateOnNextStart = true;
            } else if (mActiveTabGroupId.isPresent()
                    && ((ActiveTabGroupId) mActiveTabGroupId.get()).getValue().isIncognito()) {
                ActiveTabGroupId activeGroupId = (ActiveTabGroupId) mActiveTabGroupId.get();
                activeGroupId.activate(DefaultTabGroupId.INSTANCE, 1);
            }
            // Sends the whole task to the background instead of finishing the activity; the true
            // argument lets this work even when the activity is not the root of its task.
            mActivity.moveTaskToBack(true);

            // For each observer, a lock action on its locker is wrapped in a listener and added to
            // the loading controller, so the storage lock goes through that listener rather than
            // running at once.
            for (final Object observer : mObserverList) {
                AtExitStorageLocker locker = ((AtExitStorageLocker$$ExternalSyntheticLambda0) observer).f$0;
                StoreLockController controller = (StoreLockController) locker.mStoreLockController.get();
                OfflinePageGCTask$$ExternalSyntheticLambda1 lockAction =
                        new OfflinePageGCTask$$ExternalSyntheticLambda1(locker, 13);
                controller.mBrowserLoadingController.addLoadingListener(
                        new StoreLockController$2(0, controller, lockAction));
            }
        } else {
            // Without caching, the tab manager is marked as shutting down first, so the flag is
            // already set while tabs close and the activity finishes.
            mTabManager.mShuttingDown = true;
            if (closeUsualTabs) {
                mTabManager.closeUsualTabs(DefaultTabGroupId.INSTANCE, "other");
            }
            mActivity.finish();
        }
    }
}
