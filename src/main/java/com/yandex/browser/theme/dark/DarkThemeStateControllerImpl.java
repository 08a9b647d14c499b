/*
 * Holds the dark theme state mirrored from the stored preference and tells observers when it
 * changes. The constructor reads the preference, computes whether dark theme is in effect, and
 * subscribes so later preference writes flow into setState. setState ignores repeated values,
 * recomputes the enabled flag and notifies every observer once. It then posts a task to the UI
 * thread.
 */
package com.yandex.browser.theme.dark;

import android.app.Application;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.pay.base.api.YPay;

import org.chromium.base.ObserverList;

import ru.yandex.mt.collections.Lists;

public final class DarkThemeStateControllerImpl implements DarkThemeStateController {

    public final ObserverList<DarkTheme$Observer> observers;

    public final PreferenceHolder darkThemeStatePref;

    public volatile int state;

    public final Application context;

    /**
     * Cached result of checkIsEnabled, compared in setState to detect a flip between enabled and
     * disabled.
     */
    public boolean _enabled;

    public DarkThemeStateControllerImpl(Application context, PreferencesManager preferencesManager) {
        this.context = context;
        observers = new ObserverList<>();
        darkThemeStatePref = preferencesManager.mDarkThemeState;
        state = ((Number) (darkThemeStatePref.retrieve())).intValue();
        _enabled = checkIsEnabled();
        // Added only after state and _enabled are initialised, because setState compares against
        // both.
        darkThemeStatePref.addChangeListener(newValue -> setState(((Number) newValue).intValue()));
    }

    @Override
    public final void addObserver(Object o) {
        DarkTheme$Observer observer = (DarkTheme$Observer) o;
        observers.addObserver(observer);
    }

    // State 1 forces the dark theme, state 2 follows the system night mode.
    public final boolean checkIsEnabled() {
        if (state == 1) {
            return true;
        } else {
            boolean enabledBySystem = Lists.inNightMode(context);
            // Any other state, such as 0, gives false even in system night mode. For example,
            // state 2 with night mode on gives true, and with it off gives false.
            return state == 2 && enabledBySystem;
        }
    }

    @Override
    public final void removeObserver(Object o) {
        DarkTheme$Observer observer = (DarkTheme$Observer) o;
        observers.removeObserver(observer);
    }

    public final void setState(int state) {
        // A repeated value causes no notification and no UI task.
        if (this.state == state) {
            return;
        }
        this.state = state;
        boolean isEnabled = checkIsEnabled();
        boolean enabledNotChanged = isEnabled == _enabled;
        // This branch and the next exclude each other, so observers hear exactly one notification
        // per change. For example, switching from 1 to 2 while the system is dark keeps _enabled
        // true and still notifies through this branch.
        if (enabledNotChanged) {
            for (DarkTheme$Observer observer : observers) {
                observer.onDarkThemeStateChanged();
            }
        }
        if (_enabled != isEnabled) {
            _enabled = isEnabled;
            for (DarkTheme$Observer observer : observers) {
                observer.onDarkThemeStateChanged();
            }
        }
        // Runs on every effective state change, after observers have been notified.
        YPay.runOnUiThread(
                new TabLoadHandlerRunnable(this, 28), 6
        );
    }
}
