/*
 * Picks, at activity creation with native code, how to prelaunch a renderer from the launch
 * intent. A view intent or a MAIN launch that opens with a tab or in suggest uses the active tab's
 * WebContents. Such work runs at once if tab navigation is ready, else it goes to a
 * TabNavigationObserver. Other MAIN launches queue an idle task, and any other intent reports
 * onStartOther. The constructor registers with the callback dispatcher, and destroy detaches the
 * zygote-ready observer.
 */
package com.yandex.browser.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.bootstrap.BrowserBootstrapState;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.loader.RendererZygoteOnReadyAction$$ExternalSyntheticLambda0;
import com.yandex.browser.media.MediaSessionStatusObserver$1;
import com.yandex.browser.BrowserProvider$1;
import com.yandex.browser.offline.RunnableIdleTask;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.TabNavigationObserver;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import io.ktor.utils.io.internal.UtilsKt;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.yandex.RendererPrelauncherUtils;
import org.chromium.content_public.browser.WebContents;

public final class RendererPrelauncherStartupController implements ActivityCreateWithNative, ActivityDestroy {
    /**
     * Reporter whose stored observer is removed on destroy; null means there is nothing to detach.
     */
    public DivErrorsReporterImpl mOnZygoteReady;
    public final Activity mActivity;
    public final Activator mActivator;
    public final BrowserBootstrapState mBrowserBootstrapState;
    public final TabNavigationEvents mTabNavigationEvents;
    public final TabNavigationController mTabNavigationController;
    public final ActiveTabHolder mActiveTab;
    public final ActivityIdleTaskScheduler mIdleTaskScheduler;

    public RendererPrelauncherStartupController(YandexBrowserMainActivity activity, Activator activator, BrowserBootstrapState browserBootstrapState, TabNavigationEvents tabNavigationEvents, ActiveTabHolder activeTab, TabNavigationController tabNavigationController, ActivityIdleTaskScheduler idleTaskScheduler, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mActivity = activity;
        this.mActivator = activator;
        this.mBrowserBootstrapState = browserBootstrapState;
        this.mTabNavigationEvents = tabNavigationEvents;
        this.mTabNavigationController = tabNavigationController;
        this.mActiveTab = activeTab;
        this.mIdleTaskScheduler = idleTaskScheduler;
        // Registering here is what lets both onActivityCreateWithNative and onActivityDestroy
        // reach this object.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle bundle) {
        Runnable runnable;
        Activity activity = this.mActivity;
        // View intents are checked first, so a view intent never reaches the MAIN branch below.
        if (DaggerKt.isViewIntent(activity.getIntent())) {
            runnable = this::prelaunchForViewIntent;
            // When navigation is ready, the runnable runs synchronously; otherwise it is handed to
            // a TabNavigationObserver added to mTabNavigationEvents.
            if (this.mTabNavigationController.mIsReady) {
                runnable.run();
                return;
            } else {
                this.mTabNavigationEvents.addObserver(new TabNavigationObserver(this, runnable), true);
                return;
            }
        }
        Intent intent = activity.getIntent();
        // A null intent or a non-MAIN action falls through to onStartOther.
        if (intent != null && "android.intent.action.MAIN".equals(intent.getAction())) {
            BrowserBootstrapState browserBootstrapState = this.mBrowserBootstrapState;
            // Either flag selects the active-tab prelaunch, with the same readiness check as the
            // view-intent path.
            if (browserBootstrapState.mIsBrowserOpenWithTab || browserBootstrapState.mIsBrowserOpenInSuggest) {
                runnable = this::prelaunchForActiveTab;
                if (this.mTabNavigationController.mIsReady) {
                    runnable.run();
                    return;
                } else {
                    this.mTabNavigationEvents.addObserver(new TabNavigationObserver(this, runnable), true);
                    return;
                }
            }
            // A MAIN launch with neither flag set queues its work as an idle task instead of
            // running it during creation.
            this.mIdleTaskScheduler.addTask(new RunnableIdleTask(new BrowserProvider$1(this, 28)));
            return;
        }
        RendererPrelauncherUtils.onStartOther();
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        DivErrorsReporterImpl divErrorsReporterImpl = this.mOnZygoteReady;
        if (divErrorsReporterImpl != null) {
            RendererZygoteOnReadyAction$$ExternalSyntheticLambda0 observer = (RendererZygoteOnReadyAction$$ExternalSyntheticLambda0) divErrorsReporterImpl.reporter;
            if (observer != null) {
                // The shared list is created if absent, so removeObserver never runs on null.
                if (UtilsKt.mObservers == null) {
                    UtilsKt.mObservers = new ObserverList();
                }
                UtilsKt.mObservers.removeObserver(observer);
                // Clearing both the reporter and mOnZygoteReady makes a second destroy call do
                // nothing.
                divErrorsReporterImpl.reporter = null;
            }
            this.mOnZygoteReady = null;
        }
    }

    /**
     * With no active tab or no WebContents, only onStartOther is reported.
     */
    private void prelaunchForViewIntent() {
        BaseTabController tab = this.mActiveTab.value;
        WebContents webContents = null;
        if (tab != null) {
            webContents = tab.getWebContents();
        }
        if (webContents != null) {
            // A page that is already loading reports onStartWithUrlIntent; otherwise a
            // MediaSessionStatusObserver$1 is built for the WebContents and not kept by this
            // class.
            if (webContents.isLoading()) {
                RendererPrelauncherUtils.onStartWithUrlIntent();
            } else {
                new MediaSessionStatusObserver$1(this, webContents);
            }
        } else {
            RendererPrelauncherUtils.onStartOther();
        }
    }

    /**
     * Unlike the view-intent path, the load state is not checked here: any WebContents is passed
     * straight to onStartWithTab.
     */
    private void prelaunchForActiveTab() {
        BaseTabController tab = this.mActiveTab.value;
        WebContents webContents = null;
        if (tab != null) {
            webContents = tab.getWebContents();
        }
        if (webContents != null) {
            RendererPrelauncherUtils.onStartWithTab(webContents);
        } else {
            RendererPrelauncherUtils.onStartOther();
        }
    }
}
