/*
 * Keeps the tab-swipe setting current and supplies the tab switcher with its list of Chromium
 * tabs. The constructor registers the instance with the activity callback dispatcher, and
 * lifecycle callbacks then arrive through it. On each resume, mIsSwipeEnabled is recomputed from a
 * preference and the gesture-navigation monitor. updateTabs rebuilds the switcher's shared tab
 * list in place, but only while mSurfaceInitialized is true, a flag that onActivityDestroy clears.
 */
package com.yandex.browser.tabs.nativeui;

import android.app.Activity;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.browser.tabs.ChromiumTabs;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.yatagan.Lazy;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Хранит настройку свайпов между вкладками и передаёт список вкладок в UberTabSwitcher.
 */
public final class NativeUiControllerImpl implements ActivityCreateWithNative, ActivityPauseResumeWithNative, ActivityDestroy {

    public final Activity mActivity;
    public final Lazy mRenderView;
    public final PreferencesManager mPreferencesManager;
    public final TabManager mTabManager;
    public final TabModelAdapter mTabModel;

    public final Lazy mSystemNavigationMonitor;
    public final NativeUiDeps mNativeUiDeps;
    public final DoubleCheckProvider mBorderSwipeGestureDetector;

    public final Lazy mFakeBottomControlViewController;

    public final TabSwitcherResourceProvider mTabSwitcherResourceProvider;

    /**
     * Gates updateTabs; while false, the switcher's list is left exactly as it was.
     */
    public boolean mSurfaceInitialized;
    public boolean mNativeInitialized;
    /**
     * Holds the result of the latest resume; it is not updated when the preference or navigation
     * mode changes mid-session.
     */
    public boolean mIsSwipeEnabled;

    public NativeUiControllerImpl(YandexBrowserMainActivity activity,
                                  Lazy renderView,
                                  PreferencesManager preferencesManager,
                                  TabManager tabManager,
                                  TabModelAdapter tabModel,
                                  ActivityCallbackDispatcher activityCallbackDispatcher,
                                  Lazy systemNavigationMonitor,
                                  NativeUiDeps nativeUiDeps,
                                  DoubleCheckProvider borderSwipeGestureDetector,
                                  Lazy fakeBottomControlViewController,
                                  TabSwitcherResourceProvider tabSwitcherResourceProvider) {

        mActivity = activity;
        mRenderView = renderView;
        mPreferencesManager = preferencesManager;
        mTabManager = tabManager;
        mTabModel = tabModel;
        mSystemNavigationMonitor = systemNavigationMonitor;
        mNativeUiDeps = nativeUiDeps;
        mBorderSwipeGestureDetector = borderSwipeGestureDetector;
        mFakeBottomControlViewController = fakeBottomControlViewController;
        mTabSwitcherResourceProvider = tabSwitcherResourceProvider;

        // Registration comes after every field is assigned, so a callback delivered right away
        // does not see unset dependencies.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityCreateWithNative(Bundle bundle) { /* do nothing */ }

    @Override
    public void onActivityDestroy() {
        // Both flags are cleared only together, and only when native initialization was recorded.
        if (!mNativeInitialized) return;
        mSurfaceInitialized = false;
        mNativeInitialized = false;
    }

    @Override
    public void onActivityPauseWithNative() { /* do nothing */ }

    @Override
    public void onActivityResumeWithNative() {
        // Swiping needs the preference on and fully gestural navigation off: true/false gives
        // true, while true/true or false/anything gives false, because system edge gestures take
        // priority.
        mIsSwipeEnabled = ((Boolean) mPreferencesManager.swipeTabSwitch.retrieve()).booleanValue()
                && !((FullyGesturalSystemNavigationMonitor) mSystemNavigationMonitor.get()).mFullyGesturalSystemNavigationValue;
    }

    public void updateTabs() {
        // Returns before touching the switcher's list, so stale contents remain until the surface
        // is ready.
        if (!mSurfaceInitialized) return;

        // Сначала вкладки инкогнито, затем вкладки остальных групп
        ArrayList compileTimeChromiumTabList = new ArrayList();
        Iterator incognitoTabIterator = mTabModel.allTabsSelectedTabOrder(IncognitoTabGroupId.INSTANCE).iterator();
        while (incognitoTabIterator.hasNext()) {
            ChromiumTab chromiumTab = ChromiumTabs.getChromiumTabForController((TabController) incognitoTabIterator.next());
            // Controllers with no matching ChromiumTab are dropped, so the result can be shorter
            // than the model's tab count.
            if (chromiumTab != null) {
                compileTimeChromiumTabList.add(chromiumTab);
            }
        }

        Iterator<TabGroupId> allGroupIdIterator = mTabModel.allGroupIdsWithTabLists().iterator();
        while (allGroupIdIterator.hasNext()) {
            TabGroupId tabGroupId = allGroupIdIterator.next();
            // Incognito groups were already handled above, so they are skipped to avoid adding the
            // same tabs twice; for example, incognito tabs A, B and a regular group holding C give
            // [A, B, C].
            if (!tabGroupId.isIncognito()) {
                Iterator tabControllerIterator = mTabModel.allTabsSelectedTabOrder(tabGroupId).iterator();
                while (tabControllerIterator.hasNext()) {
                    ChromiumTab chromiumTab2 = ChromiumTabs.getChromiumTabForController((TabController) tabControllerIterator.next());
                    if (chromiumTab2 != null) {
                        compileTimeChromiumTabList.add(chromiumTab2);
                    }
                }
            }
        }

        // The switcher's own list object is cleared and refilled rather than replaced, so any
        // holder of that same reference sees the new contents.
        ArrayList mChromiumTabs = mNativeUiDeps.uberTabSwitcher.mChromiumTabs;
        mChromiumTabs.clear();
        mChromiumTabs.addAll(compileTimeChromiumTabList);
    }
}
