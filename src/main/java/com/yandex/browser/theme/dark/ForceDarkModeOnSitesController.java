/*
 * Keeps forced dark mode for web sites in line with two inputs: the dark theme's web contents
 * setting and the force-dark-on-sites preference. The constructor computes the state once, then
 * subscribes to the dark theme, the preference and browser loading events, and registers for
 * activity destruction, where the preference and loading listeners are removed.
 * updateDarkModeState does nothing until the browser process is ready. It then compares the wanted
 * state with the one read back, and only when they differ does it push the new state and notify
 * the registered ForceDarkModeObserver instances.
 */
package com.yandex.browser.theme.dark;

import J.N;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.Iterator;

public final class ForceDarkModeOnSitesController implements TabDependenciesCreateWithNative, ActivityDestroy,
        Observable {

    public final DarkTheme darkTheme;

    public final BrowserLoadingController browserLoadingController;

    public final PreferenceHolder preference;

    public final PreferenceHolder$ChangeListener preferenceListener;

    public final ForceDarkModeOnSitesController$BrowserLoadingListener browserLoadingListener;

    /**
     * Holds ForceDarkModeObserver instances. addObserver and removeObserver cast their argument,
     * so any other type fails with a ClassCastException.
     */
    public final SingleIteratorObserverList observers;

    public ForceDarkModeOnSitesController(
            DarkTheme darkTheme,
            BrowserLoadingController browserLoadingController,
            PreferencesManager preferencesManager,
            ActivityCallbackDispatcher activityCallbackDispatcher
    ) {
        this.darkTheme = darkTheme;
        this.browserLoadingController = browserLoadingController;
        preference = preferencesManager.getForceDarkModeOnSitesEnabled();
        // A toggle of the preference is applied at once.
        preferenceListener = newValue -> updateDarkModeState();
        browserLoadingListener = new ForceDarkModeOnSitesController$BrowserLoadingListener(this);
        observers = new SingleIteratorObserverList();
        // Runs before any listener is attached, so the first state is set right away. If the
        // browser process is not ready yet, the call returns without effect and a later call has
        // to apply the state.
        updateDarkModeState();
        darkTheme.addObserver(
                new DarkThemeImplObserver(this, 9)
        );
        preference.addChangeListener(preferenceListener);
        browserLoadingController.addLoadingListener(browserLoadingListener);
        activityCallbackDispatcher.addListener(this);
    }

    public final void updateDarkModeState() {
        // Until the browser process is ready, nothing is read, pushed or notified.
        if (!browserLoadingController.isBrowserProcessReady()) {
            return;
        }
        boolean darkModeState = getDarkModeEnabled();
        boolean shouldEnableDarkMode = darkTheme.isEnabledForWebContents()
                && (Boolean) preference.retrieve();
        // Example: the theme is enabled for web contents and the preference is true, so the wanted
        // value is true. If the native side already reports true, nothing is pushed and no
        // observer hears about it.
        if (darkModeState == shouldEnableDarkMode) return;

        // Pushes the new forced dark mode state to the native side.
        N.MesaNHav(shouldEnableDarkMode);
        // Observers are notified only after the new state has been pushed.
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
            ((ForceDarkModeObserver) iterator.next()).onStateChanged();
        }
    }

    public final boolean getDarkModeEnabled() {
        // The && short-circuits, so N.MJZ8iQ84 is never called before the browser process is
        // ready, and false is returned in that case.
        return browserLoadingController.isBrowserProcessReady()
                && N.MJZ8iQ84();
    }

    @Override
    public void onTabDependenciesCreateWithNative() { }

    @Override
    public void onActivityDestroy() {
        // Detaches the preference and loading listeners, so later changes to either one no longer
        // trigger updates.
        preference.removeChangeListener(preferenceListener);
        browserLoadingController.removeLoadingListener(browserLoadingListener);
    }

    @Override
    public void addObserver(Object o) {
        ForceDarkModeObserver observer = (ForceDarkModeObserver) o;
        observers.addObserver(observer);
    }

    @Override
    public void removeObserver(Object o) {
        ForceDarkModeObserver observer = (ForceDarkModeObserver) o;
        observers.removeObserver(observer);
    }
}
