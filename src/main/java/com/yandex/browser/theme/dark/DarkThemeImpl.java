/*
 * Implements DarkTheme on top of a DarkThemeStateControllerImpl, which holds the numeric state and
 * the cached enabled flag. Controller notifications reach this object's observer list through a
 * kind-0 DarkThemeObserverDispatcher. A kind-0 configuration listener keeps both the controller
 * flag and the system night-mode flag current. When setState or switchTheme changes the theme, it
 * sets the dark_theme_was_switched preference, updates the controller and sends an analytics
 * event.
 */
package com.yandex.browser.theme.dark;

import android.content.Context;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.LifecycleCallbackDispatcher;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.mt.collections.Lists;

public final class DarkThemeImpl implements DarkTheme, ActivityDestroy {
    public final Context mContext;
    public final DarkThemeStateControllerImpl mDarkThemeState;
    public final DarkThemeReporter mReporter;
    /**
     * Last night-mode value read from the application context. The configuration listener compares
     * against it and notifies mObservers only when the new value differs.
     */
    public boolean mSystemDarkThemeIsEnabled;
    /**
     * Observers added through addObserver. They hear controller changes via mThemeStateObserver
     * and night-mode changes from the configuration listener.
     */
    public final ObserverList mObservers = new ObserverList();
    /**
     * Kind-0 dispatcher: when the controller notifies it, it calls every observer in mObservers.
     */
    public final DarkThemeObserverDispatcher mThemeStateObserver = new DarkThemeObserverDispatcher(this, 0);
    public final DarkThemePreferences mPreferences;

    public DarkThemeImpl(DarkThemePreferences darkThemePreferences, DarkThemeReporter darkThemeReporter, Context context, LifecycleCallbackDispatcher lifecycleCallbackDispatcher, DarkThemeStateControllerImpl darkThemeStateControllerImpl) {
        this.mPreferences = darkThemePreferences;
        this.mReporter = darkThemeReporter;
        this.mContext = context;
        this.mDarkThemeState = darkThemeStateControllerImpl;
        // The listener repeats the enabled-flag sync below, and the night-mode comparison, on each
        // activity configuration change.
        lifecycleCallbackDispatcher.addListener(new DarkThemeImpl$ConfigurationChangeListener(this, 0));
        this.mSystemDarkThemeIsEnabled = Lists.inNightMode(context.getApplicationContext());
        // This first sync runs before mThemeStateObserver is added, so a flip here reaches only
        // observers already on the controller. This object's own list is still empty at this
        // point.
        boolean checkIsEnabled = darkThemeStateControllerImpl.checkIsEnabled();
        if (darkThemeStateControllerImpl._enabled != checkIsEnabled) {
            darkThemeStateControllerImpl._enabled = checkIsEnabled;
            Iterator it = darkThemeStateControllerImpl.observers.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                if (!observerListIterator.hasNext()) {
                    break;
                } else {
                    ((DarkTheme$Observer) observerListIterator.next()).onDarkThemeStateChanged();
                }
            }
        }
        // From here on, controller changes are forwarded to mObservers until onActivityDestroy
        // removes the dispatcher.
        darkThemeStateControllerImpl.addObserver(this.mThemeStateObserver);
        lifecycleCallbackDispatcher.addListener(this);
    }

    @Override
    public final void addObserver(DarkTheme$Observer darkTheme$Observer) {
        this.mObservers.addObserver(darkTheme$Observer);
    }

    @Override
    public final int getState() {
        return this.mDarkThemeState.state;
    }

    /**
     * Returns the cached flag, not a fresh checkIsEnabled() result. This class refreshes it in the
     * constructor and the configuration listener refreshes it on each configuration change.
     */
    @Override
    public final boolean isEnabled() {
        return this.mDarkThemeState._enabled;
    }

    /**
     * Returns the same value as isEnabled().
     */
    @Override
    public final boolean isEnabledForWebContents() {
        Config.isBrowser();
        return this.mDarkThemeState._enabled;
    }

    /**
     * After this, controller changes stop reaching mObservers. The configuration listener's
     * night-mode branch notifies mObservers directly, not through this dispatcher.
     */
    @Override
    public final void onActivityDestroy() {
        this.mDarkThemeState.removeObserver(this.mThemeStateObserver);
    }

    @Override
    public final void removeObserver(DarkTheme$Observer darkTheme$Observer) {
        this.mObservers.removeObserver(darkTheme$Observer);
    }

    /**
     * If the new state equals the current one, it returns early: no preference write, no
     * controller update and no report. Otherwise it sets the was-switched flag, then the
     * controller state, and then reports the change with the caller's source.
     */
    @Override
    public final void setState(int state, String source) {
        DarkThemeStateControllerImpl darkThemeStateControllerImpl = this.mDarkThemeState;
        if (state == darkThemeStateControllerImpl.state) {
            return;
        }
        DarkThemePreferences darkThemePreferences = this.mPreferences;
        darkThemePreferences.getClass();
        CommonPreferences.setBoolean("dark_theme_was_switched", true);
        darkThemeStateControllerImpl.setState(state);
        this.mReporter.reportThemeStateChanged(state, source);
    }

    /**
     * Toggles from the cached enabled flag rather than the numeric state. If enabled, it moves to
     * state 0 and reports enabled=false; if disabled, it moves to state 1 and reports
     * enabled=true. The was-switched flag is written first, and the event goes straight to the
     * "main" reporter with source "welcome popup".
     */
    @Override
    public final void switchTheme() {
        DarkThemePreferences darkThemePreferences = this.mPreferences;
        darkThemePreferences.getClass();
        CommonPreferences.setBoolean("dark_theme_was_switched", true);
        DarkThemeStateControllerImpl darkThemeStateControllerImpl = this.mDarkThemeState;
        boolean enabled = darkThemeStateControllerImpl._enabled;
        DarkThemeReporter darkThemeReporter = this.mReporter;
        if (enabled) {
            darkThemeStateControllerImpl.setState(0);
            darkThemeReporter.getClass();
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            AbstractReporter reporter = ReportManager.getReporter("main");
            ReportEventBuilder event = new ReportEventBuilder(reporter, "dark theme enabling");
            event.addParameter("enabled", false);
            event.addParameter("source", "welcome popup");
            event.send();
            return;
        }
        darkThemeStateControllerImpl.setState(1);
        darkThemeReporter.getClass();
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        AbstractReporter reporter = ReportManager.getReporter("main");
        ReportEventBuilder event = new ReportEventBuilder(reporter, "dark theme enabling");
        event.addParameter("enabled", true);
        event.addParameter("source", "welcome popup");
        event.send();
    }

    /**
     * Defaults to false. This class sets the flag in switchTheme and in setState when the state
     * actually changes.
     */
    @Override
    public final boolean wasSwitched() {
        DarkThemePreferences darkThemePreferences = this.mPreferences;
        darkThemePreferences.getClass();
        return CommonPreferences.getBoolean("dark_theme_was_switched", false);
    }
}
