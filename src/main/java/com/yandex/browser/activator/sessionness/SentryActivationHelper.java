/*
 * Responds to a sessionness event by activating the default tab group through the activator and
 * reporting a group switch when the previously active group differed. It then cancels any open
 * context menu and dismisses tab group bottom sheets. Under a welcome tab feature flag, it posts a
 * welcome tab check that restarts the app when the check returns false. All fields are set once in
 * the constructor, and both lazies are resolved only inside onSessionness.
 */
package com.yandex.browser.activator.sessionness;

import android.app.Activity;
import android.os.Handler;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Features;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.tab.group.TabGroupsReporter;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.sessionness.SessionnessObserver;
import com.yandex.browser.tabs.group.TabGroupBottomSheetCloser;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.ui.popup.menu.base.ContextMenuController;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class SentryActivationHelper implements SessionnessObserver {

    public final Activity mActivity;

    public final Lazy mActivator;

    public final Handler mHandler;

    public final Lazy mContextMenuController;

    public final Optional<TabGroupBottomSheetCloser> mTabGroupBottomSheetCloser;

    public final Optional<WelcomeTabHandler> mWelcomeTabHandler;

    public final Optional<TabGroupsReporter> mTabGroupsReporter;

    public final ActiveTabGroupId mActiveTabGroupId;

    public final IncognitoGuardImpl mIncognitoGuard;

    public SentryActivationHelper(
            final YandexBrowserMainActivity activity,
            final Lazy activator,
            final ActivityHandlerImpl activityHandler,
            final Lazy contextMenuController,
            final Optional<TabGroupBottomSheetCloser> tabGroupBottomSheetCloser,
            final Optional<WelcomeTabHandler> welcomeTabHandler,
            final Optional<TabGroupsReporter> tabGroupsReporter,
            final ActiveTabGroupController activeTabGroupId,
            final IncognitoGuardImpl incognitoGuard) {
        mActivity = activity;
        mActivator = activator;
        // Only the handler is kept from the activity handler, for posting work back later.
        mHandler = activityHandler.mHandler;
        mContextMenuController = contextMenuController;
        mTabGroupBottomSheetCloser = tabGroupBottomSheetCloser;
        mWelcomeTabHandler = welcomeTabHandler;
        mTabGroupsReporter = tabGroupsReporter;
        mActiveTabGroupId = activeTabGroupId;
        mIncognitoGuard = incognitoGuard;
    }

    @Override
    public void onSessionness() {
        // Read before activation, so the report names the group that was active before this call.
        TabGroupId fromGroupId = mActiveTabGroupId.getValue();
        mIncognitoGuard.isIncognitoSupported();
        DefaultTabGroupId toGroupId = DefaultTabGroupId.INSTANCE;
        ((Activator) mActivator.get()).activate(ActivationEntry.SESSIONNESS, toGroupId);
        // Reports only on a real change: if the default group was already active, nothing is
        // reported.
        if (!fromGroupId.equals(toGroupId)) {
            // The reporter is optional, and an absent value is null, so the report is skipped
            // without it.
            TabGroupsReporter tabGroupsReporter = mTabGroupsReporter.value;
            if (tabGroupsReporter != null) {
                tabGroupsReporter.reportTabGroupSwitched(
                        "sessionness",
                        fromGroupId, toGroupId);
            }
        }
        // The controller may hold no menu, so cancel is called only when one is set.
        AbstractContextMenu contextMenu = ((ContextMenuController) mContextMenuController.get()).mContextMenu;
        if (contextMenu != null) {
            contextMenu.cancel();
        }
        // Like the reporter, the closer is optional and skipped when absent.
        TabGroupBottomSheetCloser tabGroupBottomSheetCloser = mTabGroupBottomSheetCloser.value;
        if (tabGroupBottomSheetCloser != null) {
            tabGroupBottomSheetCloser.tabGroupBottomSheetController.dismissAll();
        }

        // The check runs only when all three hold: a welcome tab handler is bound, the feature is
        // enabled, and its intercept_sessionness parameter is true.
        if (mWelcomeTabHandler.isPresent()
                && Features.WELCOME_TAB_FEATURE.isEnabled()
                && Features.WELCOME_TAB_FEATURE.getBooleanParam(
                "intercept_sessionness")) {
            // Posting defers the check until after onSessionness returns, so it runs after the
            // activation and cleanup steps above.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    WelcomeTabHandler welcomeTabHandler = mWelcomeTabHandler.value;
                    // Presence was checked before posting, so the value is expected to be non-null
                    // here.
                    assert welcomeTabHandler != null;
                    // A false result from the handler falls back to restarting the app from this
                    // activity.
                    if (!welcomeTabHandler.afterSessionNessRecreate()) {
                        LibBroStatics.restartApp(mActivity);
                    }
                }
            });
        }
    }
}
