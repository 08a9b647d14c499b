/*
 * Welcome popup for the floating button, using the bro_fab_permission_explain layout and
 * FabPopupLayout and reporting feature code 0. Its show condition consumes the denial flag set by
 * FabController and allows the popup at most once.
 */
package com.yandex.browser.overlaywindow.fab;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.overlaywindow.OverlayWindowPopupLayout;
import com.yandex.browser.overlaywindow.OverlayWindowWelcomePopup;
import com.yandex.browser.popup.PopupViewControllerFactory;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.ui.OrientationController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.onboarding.DisablePopupsHelper;

public final class FabWelcomePopup extends OverlayWindowWelcomePopup {
    public final PreferencesManager mPreferencesManager;

    public FabWelcomePopup(YandexBrowserMainActivity yandexBrowserMainActivity, PopupViewControllerFactory popupViewControllerFactory, Activator activator, OrientationController orientationController, PreferencesManager preferencesManager, DisablePopupsHelper disablePopupsHelper, ActivityCallbackDispatcher activityCallbackDispatcher) {
        super(yandexBrowserMainActivity, popupViewControllerFactory, activator, orientationController, activityCallbackDispatcher, disablePopupsHelper, R.layout.bro_fab_permission_explain);
        this.mPreferencesManager = preferencesManager;
    }

    @Override
    public final OverlayWindowPopupLayout getLayout() {
        return new FabPopupLayout();
    }

    @Override
    public final boolean haveToShow() {
        // Reading the flag clears it, so one recorded denial leads to at most one check; a later
        // show() with no new denial returns false.
        boolean permissionDenied = CommonPreferences.getBoolean("fab_permission_denied", false);
        if (permissionDenied) {
            CommonPreferences.setBoolean("fab_permission_denied", false);
        }
        // Needs both a recorded denial and the fabEnabled preference; the denial flag has already
        // been cleared even when fabEnabled is false.
        if (!permissionDenied || !((Boolean) this.mPreferencesManager.fabEnabled.retrieve()).booleanValue()) {
            return false;
        }
        // The shown flag is set before show() displays anything, so later calls return false
        // whatever happens to this display.
        if (CommonPreferences.getBoolean("fab_welcome_popup_shown", false)) {
            return false;
        }
        CommonPreferences.setBoolean("fab_welcome_popup_shown", true);
        return true;
    }

    @Override
    public final int requestingFeature() {
        // This code is passed as the second argument of the Cell built when the popup view
        // inflates.
        return 0;
    }
}
