/*
 * Keeps the application-wide RT environment in step with this activity's active tab. The
 * constructor registers with the activity callback dispatcher. On activity creation it adds three
 * listeners: activation, tab navigation (only when that dependency is bound) and active-tab URL
 * changes. On destruction it removes them again. Every listener path ends in updateActiveTab. That
 * method writes the tab type under "scp" in the shared map only while this activity is the last
 * resumed one, and always reports the tab URL for this activity.
 */
package com.yandex.browser.rt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yandex.browser.tabs.controls.TabTypeResolver;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.tabs.ActiveTab;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.tabs.TitleHolder$TabUrlChangeListener;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ActivityRTEnvironmentEnricher implements ActivityCreate, ActivityDestroy {
    @NonNull
    public final ApplicationRTEnvironment rtEnvironment;
    @NonNull
    public final Activity activity;
    @NonNull
    public final Activator activator;
    @NonNull
    public final TitleHolder titleHolder;
    @NonNull
    public final Optional<TabNavigationEvents> tabNavigationEvents;
    @NonNull
    public final Optional<ActiveTab> activeTab;

    /**
     * Created once per enricher, so the same instance that onActivityCreate adds is the one
     * onActivityDestroy removes.
     */
    @NonNull
    public final TabModelObserver tabModelObserver = new ActivityRTEnvironmentEnricher$TabObserver(this);
    @NonNull
    public final TitleHolderObserver titleUrlObserver = new TitleHolderObserver();
    /**
     * The adapter holds the enricher only through a WeakReference, so the activator's reference to
     * the listener does not by itself keep the enricher reachable.
     */
    public final Activator.ActivationListener activationListener = new ActivationListenerAdapter(this);

    /**
     * Set to true on activation start and to false on deactivation finish by the activation
     * adapter.
     */
    public boolean isActive;

    public ActivityRTEnvironmentEnricher(@NonNull ApplicationRTEnvironment rtEnvironment,
                                  @NonNull BaseBrowserActivity activity,
                                  @NonNull Activator activator,
                                  @NonNull TitleHolder titleHolder,
                                  @NonNull Optional<TabNavigationEvents> tabNavigationEvents,
                                  @NonNull Optional<ActiveTab> activeTab,
                                  @NonNull ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.rtEnvironment = rtEnvironment;
        this.activity = activity;
        this.activator = activator;
        this.titleHolder = titleHolder;
        this.tabNavigationEvents = tabNavigationEvents;
        this.activeTab = activeTab;
        // Registering here is what makes the dispatcher deliver onActivityCreate and
        // onActivityDestroy to this object.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle bundle) {
        activator.addActivationListener(activationListener);
        // An empty Optional yields null here, and then tab activation events are simply not
        // observed.
        TabNavigationEvents tabNavigationEvents = this.tabNavigationEvents.value;
        if (tabNavigationEvents != null) {
            tabNavigationEvents.addObserver(tabModelObserver, false);
        }
        titleHolder.addUrlChangeListener(titleUrlObserver);
    }

    @Override
    public void onActivityDestroy() {
        // Mirrors the registrations in onActivityCreate, removing the URL listener through the
        // holder's observer list.
        titleHolder.mTabUrlChangeListeners.removeObserver(titleUrlObserver);
        TabNavigationEvents tabNavigationEvents = this.tabNavigationEvents.value;
        if (tabNavigationEvents != null) {
            tabNavigationEvents.removeObserver(tabModelObserver);
        }
        activator.removeActivationListener(activationListener);
    }

    /**
     * Accepts a null tab, which is passed on to the type resolver, and reports a null URL for it.
     */
    public final void updateActiveTab(@Nullable BaseTabController tab) {
        String tabType = TabTypeResolver.resolveTabType(tab).name();

        // The "scp" entry lives in a map shared by all activities. For example, with activities A
        // and B where B was resumed last, a tab change in A leaves "scp" untouched but still
        // reports A's URL.
        if (rtEnvironment.lastResumedActivity == activity) {
            Map<String, String> environment = rtEnvironment.environment;
            if (tabType == null) {
                environment.remove("scp");
            } else {
                environment.put("scp", tabType);
            }
        } else if (Log.isEnabled()) {
            activity.getLocalClassName();
        }

        // A missing tab or a missing URL both become a null Uri rather than a parse of null.
        String url = tab != null ? tab.getUrl() : null;
        rtEnvironment.reportUrl(activity, url != null ? Uri.parse(url) : null);
    }

    /**
     * Pushes each newly activated tab, including a null one, straight into updateActiveTab.
     */
    private class TabModelObserver extends com.yandex.browser.tabs.navigation.TabModelObserver {
        @Override
        public void onTabActivated(@Nullable BaseTabController tab, SearchTabArgs searchTabArgs) {
            updateActiveTab(tab);
        }
    }

    private class TitleHolderObserver implements TitleHolder$TabUrlChangeListener {
        @Override
        public void onActiveTabUrlChanged(ITitle title) {
            // Reads the active tab instead of the passed title; with no active tab nothing is
            // updated.
            ActiveTab currentActiveTab = activeTab.value;
            // A null current tab is skipped here, unlike tab activation, which forwards null.
            BaseTabController tab = currentActiveTab != null ? currentActiveTab.getCurrentTab() : null;
            if (tab != null) {
                updateActiveTab(tab);
            }
        }
    }

    /**
     * Static nested class, so it holds no implicit reference to the enricher; it only reaches it
     * through the weak reference.
     */
    private static class ActivationListenerAdapter extends SimpleActivationListener {
        private final WeakReference<ActivityRTEnvironmentEnricher> owner;

        ActivationListenerAdapter(ActivityRTEnvironmentEnricher owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onActivationStart(ActivationInfo info) {
            ActivityRTEnvironmentEnricher owner = this.owner.get();
            if (owner != null) {
                owner.isActive = true;

                // On activation the environment is refreshed from the current tab right away,
                // without waiting for the next tab or URL event.
                ActiveTab currentActiveTab = owner.activeTab.value;
                if (currentActiveTab != null) {
                    owner.updateActiveTab(currentActiveTab.getCurrentTab());
                }
            }
        }

        @Override
        public void onDeactivationFinish() {
            ActivityRTEnvironmentEnricher owner = this.owner.get();
            if (owner != null) {
                owner.isActive = false;
            }
        }
    }

}
