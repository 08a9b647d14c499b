/*
 * Gathers what the menu's power-saving widget needs: the activity, its callback dispatcher, the
 * menu theme controller, the show-in-menu preference taken from the preferences manager, and lazy
 * holders for the mode controller, battery monitor, estimation and feature adapter. The
 * constructor also creates a menu item view provider for the activity and attaches a listener
 * built from this object. It then registers an observer on menu events.
 */
package com.yandex.browser.menu.widget;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.menu.MenuControllerEvents;
import com.yandex.browser.menu.items.onelogin.MenuItemViewProvider;
import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class PowerSavingModeWidget {
    public final Activity mActivity;
    public final ActivityCallbackDispatcher mCallbackDispatcher;
    /**
     * Held as Lazy, so the constructor stores these dependencies without resolving them.
     */
    public final Lazy mModeController;
    public final Lazy mBatteryMonitor;
    public final Lazy mPowerSavingModeEstimation;
    public final Lazy mFeatureAdapter;
    public final PreferenceHolder mShowWidgetInMenuPreference;
    public final MenuThemeController mThemeController;
    public final MenuItemViewProvider mInflateViewProvider;

    /**
     * Not final and not set by the constructor, so it is null after construction and any reader
     * must allow for that.
     */
    public PowerSavingModeWidget$WidgetController mWidgetController;

    public PowerSavingModeWidget(YandexBrowserMainActivity activity,
                                 ActivityCallbackDispatcher activityCallbackDispatcher,
                                 PreferencesManager preferencesManager,
                                 Lazy featureAdapter,
                                 Lazy modeController,
                                 Lazy batteryMonitor,
                                 Lazy powerSavingModeEstimation,
                                 MenuThemeController themeController,
                                 MenuControllerEvents menuControllerEvents) {
        // The preference holder is read from the manager once and kept for the lifetime of this
        // object.
        PreferenceHolder showWidgetInMenuPreference = preferencesManager.powerSavingShowWidgetInMenu;
        mThemeController = themeController;

        mInflateViewProvider = new MenuItemViewProvider(activity, 2);

        mActivity = activity;
        mCallbackDispatcher = activityCallbackDispatcher;
        mModeController = modeController;
        mBatteryMonitor = batteryMonitor;
        mPowerSavingModeEstimation = powerSavingModeEstimation;
        // The assignments below run after this call, so mFeatureAdapter and
        // mShowWidgetInMenuPreference are still null at this point.
        mInflateViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(this, 8));
        mFeatureAdapter = featureAdapter;
        mShowWidgetInMenuPreference = showWidgetInMenuPreference;

        // Refreshes the widget texts and colors and reports its state each time the menu is shown.
        menuControllerEvents.addObserver(new PowerSavingModeWidget$1(this, 0));
    }
}
