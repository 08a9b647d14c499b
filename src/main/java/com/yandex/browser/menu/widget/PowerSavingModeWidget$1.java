/*
 * Reacts to the menu being shown, with one observer class serving four owners picked by mKind.
 * Kind 0 refreshes the power-saving widget's subtexts and colors and logs a show event, kind 1
 * hides the find-in-page keyboard of an open custom tab bar, kind 2 exits fullscreen, and any
 * other kind dismisses voice search. mTarget is cast to the type the kind expects, so a target of
 * the wrong type throws a ClassCastException when the menu shows.
 */
package com.yandex.browser.menu.widget;

import android.content.Context;
import android.widget.TextView;


import com.yandex.browser.base.menu.MenuControllerEvents$Observer;
import com.yandex.browser.customtab.CustomTabFindInPageController;
import com.yandex.browser.customtab.CustomTabFindInPageViewController;
import com.yandex.browser.menu.BrowserMenuCloser;
import com.yandex.browser.powersavingmode.PowerSavingModeFeatureAdapter;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.sentry.panels.PhoneVoiceSearchController;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.HashMap;

public final class PowerSavingModeWidget$1 implements MenuControllerEvents$Observer {

    // Selects which owner this observer serves.
    public final int mKind;

    /**
     * Owner passed to the constructor; its expected type depends on mKind, as cast in onMenuShow.
     */
    public final Object mTarget;

    public PowerSavingModeWidget$1(Object obj, int i) {
        this.mKind = i;
        this.mTarget = obj;
    }

    @Override
    public final void onMenuShow() {
        boolean showWidget;
        int i = this.mKind;
        Object obj = this.mTarget;
        switch (i) {
            case 0:
                PowerSavingModeWidget powerSavingModeWidget = (PowerSavingModeWidget) obj;
                // Nothing is refreshed or reported until the owner has assigned its widget
                // controller, so a null controller makes kind 0 a no-op.
                if (powerSavingModeWidget.mWidgetController == null) {
                    return;
                }
                PowerSavingModeFeatureAdapter featureAdapter = (PowerSavingModeFeatureAdapter) powerSavingModeWidget.mFeatureAdapter.get();
                PreferenceHolder preferenceHolder = powerSavingModeWidget.mShowWidgetInMenuPreference;
                // Dereferences the provided adapter, so a null from the provider throws here even
                // though isEnabled is called statically.
                featureAdapter.getClass();
                // The widget counts as shown only when the feature is enabled and the preference
                // holds TRUE; a false or null preference value ends the refresh without logging,
                // just as a disabled feature does.
                if (!PowerSavingModeFeatureAdapter.isEnabled()) {
                    showWidget = false;
                } else {
                    showWidget = Boolean.TRUE.equals(preferenceHolder.retrieve());
                }
                if (!showWidget) {
                    return;
                }
                PowerSavingModeWidget$WidgetController powerSavingModeWidgetController = powerSavingModeWidget.mWidgetController;
                // The estimate is read once and passed as the only format argument to both the on
                // and off subtexts, so both show the same figure, for example 15 in each.
                int savingEstimation = powerSavingModeWidgetController.mPowerSavingModeEstimation.getSavingEstimation();
                TextView textView = powerSavingModeWidgetController.mAdditionalTextOn;
                Context context = powerSavingModeWidgetController.mActivity;
                Object[] objArr = new Object[1];
                objArr[0] = Integer.valueOf(savingEstimation);
                textView.setText(context.getString(R.string.bro_menu_power_saving_mode_widget_subtext_on, objArr));
                TextView textView2 = powerSavingModeWidgetController.mAdditionalTextOff;
                Object[] objArr2 = new Object[1];
                objArr2[0] = Integer.valueOf(savingEstimation);
                textView2.setText(context.getString(R.string.bro_menu_power_saving_mode_widget_subtext_off, objArr2));
                PowerSavingModeWidget$WidgetController powerSavingModeWidgetController2 = powerSavingModeWidget.mWidgetController;
                // The theme color is reapplied on every show, so a theme switch since the last
                // show reaches all four text views, hidden ones included.
                int textColor = powerSavingModeWidgetController2.mThemeController.mCurrentTheme.getTextColor();
                powerSavingModeWidgetController2.mTitle.setTextColor(textColor);
                powerSavingModeWidgetController2.mAdditionalTextOn.setTextColor(textColor);
                powerSavingModeWidgetController2.mAdditionalTextOff.setTextColor(textColor);
                powerSavingModeWidgetController2.mAdditionalTextOffCharging.setTextColor(textColor);
                // The logged switch_state comes from the checked state, on or off, only when the
                // switch is enabled; otherwise it is charging regardless of the checked state.
                if (powerSavingModeWidget.mWidgetController.mSwitchButton.isEnabled()) {
                    boolean isChecked = powerSavingModeWidget.mWidgetController.mSwitchButton.isChecked();
                    HashMap map = new HashMap();
                    map.put("switch_state", isChecked ? "on" : "off");
                    ReportManager.getReporter("main").logEvent("power_widget_show", map);
                    return;
                }
                // The switch is disabled while the device is charging.
                HashMap chargingMap = new HashMap();
                chargingMap.put("switch_state", "charging");
                ReportManager.getReporter("main").logEvent("power_widget_show", chargingMap);
                return;
            case 1:
                CustomTabFindInPageController customTabFindInPageController = (CustomTabFindInPageController) obj;
                // A closed find-in-page bar is left alone.
                if (customTabFindInPageController.mIsOpen) {
                    ((CustomTabFindInPageViewController) customTabFindInPageController.mFindInPageViewControllerLazy.get()).hideKeyboard();
                    return;
                }
                return;
            case 2:
                ((BrowserMenuCloser) obj).mFullscreenController.exitFullscreen();
                return;
            default:
                ((PhoneVoiceSearchController) obj).dismissVoiceSearch();
                return;
        }
    }
}
