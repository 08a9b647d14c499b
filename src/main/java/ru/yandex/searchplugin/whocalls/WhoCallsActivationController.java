/*
 * Intercepts tab closing: when the tab being closed is the root of a tab chain, it opens
 * WhoCallsActivity with the whocalls_force_enable extra set to false and reports whether it took
 * over the close. The constructor builds a TabCloseTracker from the factory's activator,
 * navigation events and tab model. interceptTabClose reads that tracker's dialog id provider and
 * silent mode on every call.
 */
package ru.yandex.searchplugin.whocalls;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabChainTracker;
import com.yandex.browser.tabs.navigation.TabCloseTrackerFactory;

import kotlinx.serialization.json.JsonObject$$ExternalSyntheticLambda0;

import ru.yandex.searchplugin.tabs.CloseTabEventHandler;
import ru.yandex.searchplugin.tabs.TabCloseTracker;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.whocalls.calls.WhoCallsActivity;

import yads.TabCloseReason;

public final class WhoCallsActivationController implements CloseTabEventHandler.TabCloseInterceptor {
    public final Activity mActivity;
    public final WhoCallsBridge mWhoCalls;
    public final TabCloseTracker mTabCloseTracker;

    public WhoCallsActivationController(YandexBrowserMainActivity activity, WhoCallsBridge whoCalls, TabCloseTrackerFactory tabCloseTrackerFactory) {
        this.mActivity = activity;
        this.mWhoCalls = whoCalls;
        final JsonObject$$ExternalSyntheticLambda0 trackerCallback = new JsonObject$$ExternalSyntheticLambda0(27);
        this.mTabCloseTracker = new TabCloseTracker(tabCloseTrackerFactory.activator, tabCloseTrackerFactory.tabNavigationEvents, tabCloseTrackerFactory.tabModel, trackerCallback);
    }

    @Override
    public final boolean interceptTabClose(BaseTabController baseTabController, TabCloseReason tabCloseReason) {
        TabCloseTracker tabCloseTracker = this.mTabCloseTracker;
        // The tracker's dialogIdProvider must be a TabChainTracker, or this cast throws.
        if (((TabChainTracker) tabCloseTracker.dialogIdProvider).isChainRoot(baseTabController)) {
            this.mWhoCalls.getClass();
            Activity activity = this.mActivity;
            Intent intent = new Intent(activity, WhoCallsActivity.class);
            intent.putExtra("whocalls_force_enable", false);
            // Starting an activity without an activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Device.startActivity(activity, intent);
            // In silent mode the activity is still started, but false is returned, so the close is
            // not reported as intercepted.
            return !tabCloseTracker.silentMode;
        }
        // Tabs that are not a chain root are never intercepted.
        return false;
    }
}
