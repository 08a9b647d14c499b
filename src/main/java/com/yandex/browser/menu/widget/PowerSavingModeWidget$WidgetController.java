/*
 * Keeps a menu widget's switch and its three status texts in step with the power-saving mode and
 * the battery's charging state, but only while a show-widget preference is true. The constructor
 * looks up the views and builds the observers. It then applies the current preference value and
 * subscribes to preference changes and to activity destruction. A true value syncs the switch and
 * texts and registers observers with the mode controller and battery monitor, and any other value
 * unregisters them. On a mode change the controller is read again and the switch is updated with
 * its listener detached, and activity destruction drops all three registrations.
 */
package com.yandex.browser.menu.widget;

import com.yandex.browser.tabs.PreferenceChangeAdapter;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.Chip$$ExternalSyntheticLambda0;
import com.yandex.browser.jetweb.PreloadActivationManager$$ExternalSyntheticLambda0;
import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.browser.powersavingmode.BatteryMonitor;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.powersavingmode.PowerSavingModeBatteryObserver;
import com.yandex.browser.powersavingmode.PowerSavingModeEstimation;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

public final class PowerSavingModeWidget$WidgetController implements ActivityDestroy {
    public final Activity mActivity;
    public final PowerSavingModeController mModeController;
    public final BatteryMonitor mBatteryMonitor;
    public final MenuThemeController mThemeController;
    public final TextView mTitle;
    public final TextView mAdditionalTextOn;
    public final TextView mAdditionalTextOff;
    public final TextView mAdditionalTextOffCharging;
    public final SwitchCompat mSwitchButton;
    /**
     * Installed as the switch's checked-change listener and detached briefly in onModeChanged
     * while the switch is set from code.
     */
    public final Chip$$ExternalSyntheticLambda0 mCheckedChangeListener;
    /**
     * Registered with the mode controller only while the preference is true, and removed on a
     * false value or on activity destruction.
     */
    public final PreloadActivationManager$$ExternalSyntheticLambda0 mModeControllerObserver;
    /**
     * Registered with the battery monitor on the same terms as the mode observer above.
     */
    public final PowerSavingModeBatteryObserver mBatteryObserver;
    public final PreferenceHolder mShowWidgetInMenuPreference;
    public final PreferenceChangeAdapter mPreferenceChangeListener;
    public final PowerSavingModeEstimation mPowerSavingModeEstimation;

    /**
     * The given view must contain every widget id looked up here, because each found view is kept
     * in a final field and used without a null check.
     */
    public PowerSavingModeWidget$WidgetController(Activity activity,
                                                  View view,
                                                  ActivityCallbackDispatcher activityCallbackDispatcher,
                                                  PreferenceHolder showWidgetInMenuPreference,
                                                  PowerSavingModeController modeController,
                                                  BatteryMonitor batteryMonitor,
                                                  MenuThemeController themeController,
                                                  PowerSavingModeEstimation powerSavingModeEstimation) {
        mActivity = activity;
        mShowWidgetInMenuPreference = showWidgetInMenuPreference;
        mThemeController = themeController;
        mPowerSavingModeEstimation = powerSavingModeEstimation;
        mSwitchButton = view.findViewById(R.id.bro_menu_power_saving_mode_widget_switch);
        mModeController = modeController;
        mBatteryMonitor = batteryMonitor;
        mModeControllerObserver = new PreloadActivationManager$$ExternalSyntheticLambda0(this, 1);
        mBatteryObserver = new PowerSavingModeBatteryObserver(this, 1);
        mCheckedChangeListener = new Chip$$ExternalSyntheticLambda0(this, 2);
        // Clicks anywhere on the widget root go to a separate click listener that is built with
        // this controller.
        view.findViewById(R.id.bro_menu_power_saving_mode_widget_root).setOnClickListener(new PowerSavingModeWidget$WidgetClickListener(this));
        mTitle = view.findViewById(R.id.bro_menu_power_saving_mode_widget_text_view);
        mAdditionalTextOn = view.findViewById(R.id.bro_menu_power_saving_mode_widget_additional_text_view_on);
        mAdditionalTextOff = view.findViewById(R.id.bro_menu_power_saving_mode_widget_additional_text_view_off);
        mAdditionalTextOffCharging = view.findViewById(R.id.bro_menu_power_saving_mode_widget_additional_text_view_off_charging);
        // Applies the stored value right away, before the change listener is created, so the
        // widget starts from the current setting; a null or false value only runs the removal
        // calls.
        onPreferenceChanged((Boolean) showWidgetInMenuPreference.retrieve());
        mPreferenceChangeListener = new PreferenceChangeAdapter(this, 6);
        showWidgetInMenuPreference.addChangeListener(mPreferenceChangeListener);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        // Undoes each registration so the mode controller, battery monitor and preference holder
        // stop calling into this widget once the activity is gone.
        mModeController.removeObserver(mModeControllerObserver);
        mBatteryMonitor.removeObserver(mBatteryObserver);
        mShowWidgetInMenuPreference.removeChangeListener(mPreferenceChangeListener);
    }

    public final void onModeChanged() {
        // Detach the listener so that syncing the switch does not toggle the mode again.
        this.mSwitchButton.setOnCheckedChangeListener(null);
        boolean enabled = this.mModeController.isEnabled();
        this.mSwitchButton.setChecked(enabled);
        this.mSwitchButton.setOnCheckedChangeListener(this.mCheckedChangeListener);
        // The charging state is read fresh from the battery monitor, since a mode change carries
        // no battery information.
        updateAdditionalText(enabled, this.mBatteryMonitor.getBatteryStatus().charging);
    }

    public final void onPreferenceChanged(Boolean show) {
        // Boolean.TRUE.equals treats null like false, so a missing value unregisters the observers
        // instead of failing on unboxing.
        if (Boolean.TRUE.equals(show)) {
            boolean charging = this.mBatteryMonitor.getBatteryStatus().charging;
            // The switch cannot be toggled while the device is charging.
            this.mSwitchButton.setEnabled(!charging);
            updateAdditionalText(this.mModeController.isEnabled(), charging);
            onModeChanged();
            this.mModeController.addObserver(this.mModeControllerObserver);
            this.mBatteryMonitor.addObserver(this.mBatteryObserver);
            return;
        }
        this.mModeController.removeObserver(this.mModeControllerObserver);
        this.mBatteryMonitor.removeObserver(this.mBatteryObserver);
    }

    /**
     * Shows at most one text, and charging takes priority over the mode: charging=true shows only
     * the charging text, while charging=false shows the on text for enabled=true and the off text
     * for enabled=false. Hidden texts use INVISIBLE, so they keep their space in the layout.
     */
    public final void updateAdditionalText(boolean enabled, boolean charging) {
        boolean showCharging = false;
        mAdditionalTextOn.setVisibility(enabled && !charging ? View.VISIBLE : View.INVISIBLE);
        mAdditionalTextOff.setVisibility(!enabled && !charging ? View.VISIBLE : View.INVISIBLE);
        TextView textView = mAdditionalTextOffCharging;
        if (charging) {
            showCharging = true;
        }
        textView.setVisibility(showCharging ? View.VISIBLE : View.INVISIBLE);
    }
}
