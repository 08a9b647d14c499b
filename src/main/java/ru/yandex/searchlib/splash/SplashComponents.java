/*
 * Records which splash parts are in use, a bar and a widget, with one BarSplashComponent per
 * requested part and null for the other. It also holds the application context and the two
 * preference objects. Whether a part is needed is read from whether its component is non-null.
 * Equality, hashing and the text form depend only on those two flags.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

public final class SplashComponents {
    public final BarSplashComponent mBar;
    public final BarSplashComponent mWidget;

    public SplashComponents(Context context, NotificationPreferences notificationPreferences, LocalPreferencesHelper localPreferencesHelper, boolean isBarNeeded, boolean isWidgetNeeded) {
        BarSplashComponent bar = null;
        // Both parts use BarSplashComponent. Each is built only when its flag is set, so a false
        // flag leaves that field null.
        if (isBarNeeded) {
            bar = new BarSplashComponent(context);
        }
        BarSplashComponent widget = null;
        if (isWidgetNeeded) {
            widget = new BarSplashComponent(context);
        }
        // The application context is stored instead of the given one, though the given context
        // still reaches the component constructors.
        mAppContext = context.getApplicationContext();
        mNotificationPreferences = notificationPreferences;
        mLocalPreferencesHelper = localPreferencesHelper;
        mBar = bar;
        mWidget = widget;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal whenever both flags match, whatever their contexts or
        // preferences; two widget-only instances, for example, are equal.
        if (obj instanceof SplashComponents) {
            SplashComponents splashComponents = (SplashComponents) obj;
            if (splashComponents.isBarNeeded() == isBarNeeded() && splashComponents.isWidgetNeeded() == isWidgetNeeded()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isWidgetNeeded() {
        return mWidget != null;
    }

    public final boolean isBarNeeded() {
        return mBar != null;
    }

    @Override
    public final String toString() {
        // Bar and widget give SplashComponents{BarWidget}; neither gives SplashComponents{}.
        StringBuilder str = new StringBuilder("SplashComponents{");
        str.append(isBarNeeded() ? "Bar" : "");
        str.append(isWidgetNeeded() ? "Widget" : "");
        str.append('}');
        return str.toString();
    }

    @Override
    public final int hashCode() {
        // Example: bar only gives 31, widget only 1, both 32, neither 0. Equal instances share
        // both flags and so share the code.
        int i = (isBarNeeded() ? 1 : 0) * 31;
        return (isWidgetNeeded() ? 1 : 0) + i;
    }

    public final Context mAppContext;
    public final NotificationPreferences mNotificationPreferences;
    public final LocalPreferencesHelper mLocalPreferencesHelper;
}
