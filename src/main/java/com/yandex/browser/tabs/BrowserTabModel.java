/*
 * Connects a browser tab model to a native bridge for the life of an activity, and maps one flat
 * tab index onto tab lists that may be split into groups. The constructor stores the injected
 * collaborators and picks a fixed default group unless TAB_GROUPS is enabled. It then creates the
 * bridge, calls native at once if the session was already restored, and registers for activity
 * callbacks. Activity destruction releases the bridge once and clears it. getTabByIndex reads the
 * fixed group directly, or else walks every group and subtracts each group's size from the index.
 */
package com.yandex.browser.tabs;

import J.N;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.tabs.navigation.ExternalAppController;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Iterator;
import java.util.Objects;

public final class BrowserTabModel implements ActivityCreateWithNative, ActivityDestroy {
    /**
     * Null when TAB_GROUPS is enabled, which makes getTabByIndex search across all groups instead
     * of reading one.
     */
    @Nullable
    public final DefaultTabGroupId mTabGroupId;

    /**
     * Set to null on activity destroy, so the native release call runs at most once.
     */
    @Nullable
    public BrowserTabModelBridge mBrowserTabModelBridge;

    @NonNull
    public final Activity mActivity;

    @NonNull
    public final Activator mActivator;

    @NonNull
    public final TabModelObservableAdapter mTabModelObservable;

    @NonNull
    public final TabModelAdapter mTabModel;

    @NonNull
    public final ActiveTabHolder mActiveTab;

    @NonNull
    public final WebTabControllerFactory mWebTabControllerFactory;

    @NonNull
    public final TabManager mTabManager;

    @NonNull
    public final UrlLoader mUrlLoader;

    @NonNull
    public final ExternalAppController mExternalAppController;

    @NonNull
    public final ActiveTabGroupId mActiveTabGroupId;

    @NonNull
    public final Lazy mIntentHandler;

    @NonNull
    public final Lazy mActivationResultController;

    @NonNull
    public final Lazy mTabControllerFactory;

    @NonNull
    public final Optional mEcomSplitFlowStateProvider;


    public BrowserTabModel(@NonNull YandexBrowserMainActivity activity,
                           @NonNull Activator activator,
                           @NonNull Lazy activationResultController,
                           @NonNull TabModelObservableAdapter tabModelObservable,
                           @NonNull TabModelAdapter tabModel,
                           @NonNull ActiveTabHolder activeTabHolder,
                           @NonNull WebTabControllerFactory webTabControllerFactory,
                           @NonNull TabManager tabManager,
                           @NonNull SimpleUrlLoader urlLoader,
                           @NonNull ExternalAppController externalAppController,
                           @NonNull ActiveTabGroupController activeTabGroupController,
                           @NonNull Lazy intentHandler,
                           @NonNull Lazy tabControllerFactory,
                           @NonNull ActivityCallbackDispatcher callbackDispatcher) {
        mActivity = activity;
        mActivator = activator;
        mActivationResultController = activationResultController;
        mTabModelObservable = tabModelObservable;
        mTabModel = tabModel;
        mActiveTab = activeTabHolder;
        mWebTabControllerFactory = webTabControllerFactory;
        mTabManager = tabManager;
        mUrlLoader = urlLoader;
        mExternalAppController = externalAppController;
        mActiveTabGroupId = activeTabGroupController;
        mIntentHandler = intentHandler;
        mTabControllerFactory = tabControllerFactory;

        // The feature flag is read only here, so this instance keeps the group mode chosen at
        // construction.
        if (Features.TAB_GROUPS.isEnabled()) {
            mTabGroupId = null;
        } else {
            mTabGroupId = DefaultTabGroupId.INSTANCE;
        }

        // Set to Optional.Empty here rather than taken from an injected value.
        mEcomSplitFlowStateProvider = Optional.Empty;

        mBrowserTabModelBridge = new BrowserTabModelBridge(this);
        if (mTabModelObservable.underlying.mIsSessionRestored) {
            // The session is already restored, so the native bridge is told right away.
            N.MCU1ioPG(mBrowserTabModelBridge.mNativeBrowserTabModelBridge, mBrowserTabModelBridge);
        }
        // Registration comes after the bridge is created, so the destroy callback always finds a
        // bridge to release the first time it runs.
        callbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroy() {
        // The null check makes a second destroy callback a no-op.
        if (mBrowserTabModelBridge != null) {
            // Releases the native side of the bridge.
            N.MjvlQ77v(mBrowserTabModelBridge.mNativeBrowserTabModelBridge, mBrowserTabModelBridge);
            mBrowserTabModelBridge = null;
        }
    }

    /**
     * In single-group mode the model's result is returned as is and may be null; in multi-group
     * mode a miss throws instead.
     */
    @Nullable
    public final TabController getTabByIndex(int index) {
        TabController result;
        if (mTabGroupId != null) {
            result = mTabModel.tabByIndex(mTabGroupId, index);
        } else {
            result = null;
            // A negative index never starts the search, so result stays null and the check below
            // throws.
            boolean seek = index >= 0;
            Iterator<TabGroupId> it = mTabModel.allGroupIdsWithTabLists().iterator();
            while (it.hasNext()) {
                TabGroupId tabGroupId = it.next();
                // Once the tab is found, seek turns false and the remaining groups are iterated
                // but skipped.
                if (seek) {
                    int size = mTabModel.tabCount(tabGroupId);
                    // Example: with groups of sizes 3 and 2 and index 4, the first group gives 4
                    // >= 3, so index becomes 1; in the second group 1 < 2, so its tab at position
                    // 1 is returned.
                    if (index >= size) {
                        index -= size;
                    } else {
                        result = mTabModel.tabByIndex(tabGroupId, index);
                        seek = false;
                    }
                }
            }
            // Throws NullPointerException when the index is negative, is at least the total tab
            // count, or when the model returns no tab for the position it found.
            Objects.requireNonNull(result);
        }
        return result;
    }
}
